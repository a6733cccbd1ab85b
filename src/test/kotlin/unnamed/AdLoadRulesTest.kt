package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The SDK's rules around loading: a network's start answers every caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdLoadRulesTest {

    @Test
    fun aCallerArrivingAsTheNetworksStartEndsHearsItsResult() {
        val app = RuntimeEnvironment.getApplication()
        var finishRunningStart = false
        val network = object : AdSdkInitializer() {
            // the second caller reads "not started" just as the running start finishes (as on another thread)
            override fun isInitialized(): Boolean {
                val seen = super.isInitialized()
                if (finishRunningStart) {
                    finishRunningStart = false
                    ShadowLooper.idleMainLooper()
                }
                return seen
            }
        }
        val config = AdConfig3.newBuilder().appId("5001").build()
        val heard = ArrayList<Boolean>()
        network.startInit(app, config, null)
        finishRunningStart = true
        network.startInit(app, config) { success, _ -> heard.add(success) }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true), heard)
    }
}
