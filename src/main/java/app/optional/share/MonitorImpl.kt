/*
 * Bridges the IMonitor interface onto the monitor SDK's MonitorUtils, the core SDK event sender
 * and LogManager. configure builds common params from the headers plus app version data, sets
 * config and report URLs for an aid, then initialises that aid's monitor with a ParamsProvider.
 * reportEvent later looks the monitor up by the same aid. sendLog2 and log forward straight to the
 * core SDK, with log mapping Android log levels on the way.
 */
package app.optional.share

import android.content.Context
import android.util.Log

import com.bytedance.ttgame.framework.module.util.isI18nFlavor
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData
import com.bytedance.ttgame.sdk.module.core.internal.alog.Level
import com.bytedance.ttgame.sdk.module.core.internal.alog.LogManager
import com.bytedance.ttgame.sdk.module.utils.I18nUtils

import app.main.MonitorSdk
import app.main.MonitorUtils
import app.main.AppInfoUtils
import app.main.IMonitor
import app.main.MonitorEvent

import java.util.LinkedHashMap

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * 业务监控能力实现类
 */
class MonitorImpl : IMonitor {
    private val usBaseUrl = "https://monitor-us.example"
    private val overseaBaseUrl = "https://monitor-intl.example"

    override fun reportEvent(aid: String, event: MonitorEvent?) {
        event ?: return
        // An event's own extra JSON is sent unchanged; only when it is null is a new object built,
        // e.g. category "x" with a null metric gives {"category":"x"}.
        var jsonObject = event.getExtraJson()
        if (null == jsonObject){
            jsonObject = JSONObject()
            try {
                if (event.getCategory() != null) {
                    jsonObject.put("category", event.getCategory())
                }
                if (event.getMetric() != null) {
                    jsonObject.put("metric", event.getMetric())
                }
            } catch (e: JSONException) {
                Timber.e("share config error:" + e.message)
            }
        }

        MonitorUtils.getMonitor(aid).monitorStatusAndDuration(
            event.getServiceName(),
            event.getStatus(),
            null,
            jsonObject
        )
    }

    override fun configure(
        context: Context,
        aid: String,
        headers: JSONObject?,
        configUrls: List<String>,
        reportUrls: List<String>
    ) {
        // A non-null headers object is used directly, so the version keys are written into the
        // caller's own object.
        val commonParams = headers ?: JSONObject()
        try {
            commonParams.put("app_version", AppInfoUtils.getAppVersionName(context))
            commonParams.put("update_version_code", AppInfoUtils.getAppVersionCode(context))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // i18n builds replace the given urls with the regional monitor host
        MonitorUtils.setConfigUrls(
            aid, if (isI18nFlavor()) {
                // America gets usBaseUrl and every other region gets overseaBaseUrl; configUrls is
                // ignored on i18n builds.
                if (I18nUtils.isAmerica()) mutableListOf("$usBaseUrl/monitor/appmonitor/v2/settings") else mutableListOf(
                    "$overseaBaseUrl/monitor/appmonitor/v2/settings"
                )
            } else configUrls
        )

        // Same region choice as the config URLs; reportUrls is ignored on i18n builds.
        MonitorUtils.setReportUrls(
            aid, if (isI18nFlavor()) {
                if (I18nUtils.isAmerica()) mutableListOf("${usBaseUrl}/monitor/collect/") else mutableListOf(
                    "${overseaBaseUrl}/monitor/collect/"
                )
            } else reportUrls
        )

        // Runs only after both URL lists have been set for this aid.
        MonitorUtils.initMonitor(context, aid, commonParams, ParamsProvider())
    }

    override fun sendLog2(event: String?, param: JSONObject?) {
        SdkCoreData.getInstance().sendLog(event, param)
    }

    override fun log(level: Int, tag: String, msg: String) {
        // Levels other than DEBUG to ERROR, VERBOSE included, fall back to DEBUG.
        val logLevel = when (level) {
            Log.DEBUG -> Level.DEBUG
            Log.INFO -> Level.INFO
            Log.WARN -> Level.WARN
            Log.ERROR -> Level.ERROR
            else -> Level.DEBUG
        }
        LogManager.log(logLevel, tag, msg)
    }

    /**
     * Supplies no host prefix and, on each call, a new map holding only oversea set to "0".
     */
    class ParamsProvider : MonitorSdk.CommonParamsCallback{
        override fun getHostPrefix(): String? {
            return null
        }

        override fun getExtraParams(): Map<String, String> {
            val map = LinkedHashMap<String, String>()
            map["oversea"] = "0"
            return map
        }
    }
}
