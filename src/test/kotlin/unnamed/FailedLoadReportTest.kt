package unnamed

import android.app.Application
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A position config that fails to load is reported to the SDK's server (EventReporter3's ad stat, code 3). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FailedLoadReportTest {
    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun aFailedPositionConfigLoadIsReported() {
        SdkEntry.initAdModule(RuntimeEnvironment.getApplication(), false, false)
        val failures = ArrayList<String>()
        val listener = object : AdPositionLoader.BaseAdListener() {
            override fun onAdIdReady(str: String?) {}
            override fun onFail(code: Int, message: String?) { failures.add("$code $message") }
        }
        AdPositionLoader("[P9] ", listener).onFail(404, "no position P9")

        val end = System.currentTimeMillis() + 5000
        while (server.calls().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(1, server.calls().size)
        assertTrue(server.calls()[0], server.calls()[0].matches(Regex("POST /\\d+ org.json.JSONObject")))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(listOf("404 no position P9"), failures)
    }
}
