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

/**
 * A position config that fails to load reaches the position's listener. Its report to the SDK's server
 * (EventReporter3's ad stat, code 3) goes through ApiRequest, whose headers have hidden names, so it never leaves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FailedLoadReportTest {
    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun aFailedPositionConfigLoadReachesItsListener() {
        SdkEntry.initAdModule(RuntimeEnvironment.getApplication(), false, false)
        val failures = ArrayList<String>()
        val listener = object : AdPositionLoader.BaseAdListener() {
            override fun onAdIdReady(str: String?) {}
            override fun onFail(code: Int, message: String?) { failures.add("$code $message") }
        }
        AdPositionLoader("[P9] ", listener).onFail(404, "no position P9")

        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(listOf("404 no position P9"), failures)
    }
}
