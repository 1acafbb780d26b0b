/*
 * Runs under Robolectric and checks MonitorImpl through the in-memory MonitorUtils registry. The
 * tests check that init and configure store URLs and common params for each aid, that events
 * become reports, and that log calls reach android.util.Log. Each test uses its own aid, so
 * entries in the shared registry stay apart.
 */
import app.main.MonitorEvent
import app.main.MonitorUtils.getMonitor
import app.optional.share.MonitorImpl
import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.module.share.Lifecycle
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ShareModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val impl = MonitorImpl()

    @Test
    fun start() {
        // Sets the package's version name through the Robolectric shadow, so the app_version
        // common param can be checked.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.2"
        val urls = listOf("http://localhost/s", "http://localhost/r")
        // The first URL is passed as the config URL and the second as the report URL. The assert
        // below expects both back, in order.
        Lifecycle().onInit(app, SdkConfig("1", urls.take(1), urls.drop(1)))
        val monitor = getMonitor("1")
        println("${monitor.configUrls} ${monitor.reportUrls} ${monitor.commonParams}")
        assertEquals(urls, monitor.configUrls + monitor.reportUrls)
        assertEquals("1.2", monitor.commonParams["app_version"])
        assertEquals(0L, monitor.commonParams["update_version_code"])
    }

    @Test
    fun i18nHostByRegion() {
        val locale = Locale.getDefault()
        // Changes process-wide state, so the finally block restores the flavor property and the
        // default Locale for later tests.
        System.setProperty("sdk.flavor", "i18n")
        try {
            for ((region, host) in listOf(Locale.US to "us", Locale.JAPAN to "intl")) {
                Locale.setDefault(region)
                impl.configure(app, "2", null, listOf("x"), listOf("y"))
                val base = "https://monitor-$host.example/monitor/"
                // Under the i18n flavor, the passed URLs x and y are expected to be replaced: US
                // selects the us host and Japan the intl host.
                assertEquals(listOf(base + "appmonitor/v2/settings", base + "collect/"), getMonitor("2").run { configUrls + reportUrls })
            }
        } finally {
            System.clearProperty("sdk.flavor")
            Locale.setDefault(locale)
        }
    }

    @Test
    fun reportEvent() {
        impl.configure(app, "3", null, listOf(), listOf())
        val extra = JSONObject()
        impl.reportEvent("3", MonitorEvent("a", 1, null, null, extra))
        impl.reportEvent("3", MonitorEvent("b", 0, JSONObject().put("c", 1), JSONObject().put("m", 2), null))
        // A null event is expected to add no report, which is why the size is 2.
        impl.reportEvent("3", null)
        val reports = getMonitor("3").reports
        assertEquals(2, reports.size)
        // An event's own extra is expected to be stored as the same object. When extra is null,
        // category and metric are expected to be wrapped into a new extra.
        assertSame(extra, reports[0]["extra"])
        assertEquals("""{"category":{"c":1},"metric":{"m":2}}""", reports[1]["extra"].toString())
        // With sdk.flavor unset, oversea is expected as the string 0.
        assertEquals("0", reports[0]["oversea"])
    }

    @Test
    fun logs() {
        impl.sendLog2("e", JSONObject().put("p", 1))
        assertEquals("""e {"p":1}""", ShadowLog.getLogsForTag("SdkCoreData").single().msg)
        for (code in 2..7) impl.log(code, "t", "m")
        // Priorities 3 to 6 are expected to keep their level, while 2 and 7 fall back to 3.
        assertEquals(listOf(3, 3, 4, 5, 6, 3), ShadowLog.getLogsForTag("t").map { it.type })
    }
}
