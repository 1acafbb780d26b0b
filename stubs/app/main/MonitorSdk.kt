// Stand-in for the monitor SDK: keeps each aid's settings and builds its reports in memory.
package app.main

import android.content.Context
import org.json.JSONObject

interface IMonitor {
    fun reportEvent(aid: String, event: MonitorEvent?)
    fun configure(context: Context, aid: String, headers: JSONObject?, configUrls: List<String>, reportUrls: List<String>)
    fun sendLog2(event: String?, param: JSONObject?)
    fun log(level: Int, tag: String, msg: String)
}

class MonitorEvent(
    private val serviceName: String, private val status: Int,
    private val category: JSONObject?, private val metric: JSONObject?, private val extraJson: JSONObject?
) {
    fun getServiceName() = serviceName
    fun getStatus() = status
    fun getCategory() = category
    fun getMetric() = metric
    fun getExtraJson() = extraJson
}

class MonitorSdk {
    interface CommonParamsCallback {
        fun getHostPrefix(): String?
        fun getExtraParams(): Map<String, String>
    }
    var configUrls = listOf<String>()
    var reportUrls = listOf<String>()
    var commonParams = JSONObject()
    val reports = mutableListOf<JSONObject>()

    fun monitorStatusAndDuration(serviceName: String, status: Int, duration: JSONObject?, extra: JSONObject?) {
        reports.add(JSONObject(commonParams.toString()).put("service", serviceName).put("status", status)
            .put("duration", duration).put("extra", extra))
    }
}

object MonitorUtils {
    private val monitors = HashMap<String, MonitorSdk>()
    fun getMonitor(aid: String) = monitors.getOrPut(aid) { MonitorSdk() }
    fun setConfigUrls(aid: String, urls: List<String>) { getMonitor(aid).configUrls = urls }
    fun setReportUrls(aid: String, urls: List<String>) { getMonitor(aid).reportUrls = urls }

    fun initMonitor(context: Context, aid: String, commonParams: JSONObject, callback: MonitorSdk.CommonParamsCallback) {
        callback.getExtraParams().forEach { commonParams.put(it.key, it.value) }
        getMonitor(aid).commonParams = commonParams
    }
}

object AppInfoUtils {
    private fun info(context: Context) = context.packageManager.getPackageInfo(context.packageName, 0)
    fun getAppVersionName(context: Context) = info(context).versionName
    fun getAppVersionCode(context: Context) = info(context).longVersionCode
}
