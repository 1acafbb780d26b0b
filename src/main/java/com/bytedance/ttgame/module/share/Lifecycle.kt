/*
 * On module init, fetches the registered IShareService and passes it the app context and SDK
 * config.
 */
package com.bytedance.ttgame.module.share

import android.content.Context

import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.framework.module.spi.ModuleLifecycle
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.module.share.api.IShareService

class Lifecycle : ModuleLifecycle {

    override fun onInit(app: Context, sdkConfig: SdkConfig) {
        // The cast throws ClassCastException unless the registered service is a ShareService.
        val service = ModuleManager.getService(IShareService::class.java) as ShareService
        service.onInit(app, sdkConfig)
    }
}
