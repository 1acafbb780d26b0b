/*
 * On init, configures a new MonitorImpl with the SDK config's app id, monitor config URLs and
 * report URLs, and null headers.
 */
package com.bytedance.ttgame.module.share

import android.content.Context

import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.module.share.api.IShareService

import app.optional.share.MonitorImpl

class ShareService : IShareService {

    fun onInit(context: Context, sdkConfig: SdkConfig) {
        MonitorImpl().configure(context, sdkConfig.appId, null, sdkConfig.monitorConfigUrls, sdkConfig.monitorReportUrls)
    }
}
