package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The SDK's rules around loading: a network's start answers every caller; preloading waits for consent. */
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

    /** The SDK's service preloads ads only once the user has agreed. */
    @Test
    fun preloadingStartsOnlyAfterTheUsersConsent() {
        SdkEntry.init(RuntimeEnvironment.getApplication(), AdConfig3.newBuilder().build())
        val preload = PreLoadManager.getManager()
        SdkEntry.startService()
        assertFalse(preload.isRequesting)
        SdkEntry.setPrivacyConsent(true)
        SdkEntry.startService()
        assertTrue(preload.isRequesting)
    }
}
