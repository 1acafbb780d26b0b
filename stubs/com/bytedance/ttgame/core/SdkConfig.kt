// Stand-in for the host SDK's config.
package com.bytedance.ttgame.core

class SdkConfig(val appId: String, val monitorConfigUrls: List<String>, val monitorReportUrls: List<String>)
