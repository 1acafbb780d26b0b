// Stand-in for the host SDK's module registry: finds services through ServiceLoader.
package com.bytedance.ttgame.framework.module.spi

import android.content.Context
import com.bytedance.ttgame.core.SdkConfig
import java.util.ServiceLoader

interface ModuleLifecycle { fun onInit(app: Context, sdkConfig: SdkConfig) }

object ModuleManager {
    fun <T> getService(type: Class<T>): T = ServiceLoader.load(type).first()
}
