/*
 * Checks the ad SDK's bookkeeping without any network. setUp initialises SdkEntry with an empty
 * AdConfig3 before each test. Each test then drives one part directly: saved position configs, the
 * fill counter and placement tagger, the copy of an AdState, and a position controller given a
 * null loader result.
 */
package unnamed

import android.app.Activity
import android.app.Application
import com.yao.guang.adcore.ad.data.PositionConfigBean
import com.yao.guang.adcore.ad.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The SDK's bookkeeping of positions and loaders: saved position configs, show counts, placement tags, ad states. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdRulesTest {

    /** A loader of no network: its source config is not set. */
    class SourcelessLoader : AdLoader(RuntimeEnvironment.getApplication(), null,
        PositionConfigBean.PositionConfigItem().apply { adId = "n1"; adType = 3 }, null, AdState(), "P1") {
        // Loading and showing do nothing, so only the loader's config item and its position "P1"
        // matter.
        override fun loadAd() {}
        override fun showAd(activity: Activity?) {}
    }

    @Before
    fun setUp() {
        // Initialises the SDK with an empty config before each test, as the VIP tests do.
        SdkEntry.init(RuntimeEnvironment.getApplication(), AdConfig3.newBuilder().build())
    }

    @Test
    fun aPositionConfigSavedAsyncIsWhatTheNextLoadReturns() {
        // The synchronous save of "old" gives the async save something to replace. Once the main
        // looper is idled, the load must return "new".
        AdConfigCache.savePositionConfig("55001", PositionConfigBean().apply { adPosId = "55001"; stgId = "old" })
        AdConfigCache.savePositionConfigAsync("55001", PositionConfigBean().apply { adPosId = "55001"; stgId = "new" }, Runnable {})
        ShadowLooper.idleMainLooper()
        assertEquals("new", AdConfigCache.loadPositionConfig("55001").stgId)
    }

    @Test
    fun aLoaderWithoutSourceConfigIsCountedAndLeftUntagged() {
        val loader = SourcelessLoader()
        val counter = AdLoadCounter2.getInstance()
        // The counter is a shared instance, so the test compares against the count before the call
        // and not against a fixed number.
        val before = counter.getFillCount(loader.adType)
        counter.recordAdLoad(loader)
        assertEquals(before + 1, counter.getFillCount(loader.adType))

        // The tagger is made for the loader's own position. With no source config, the tag stays
        // null.
        AdPlacementTagger("P1").tagLoader(loader)
        assertNull(loader.placementTag)
    }

    @Test
    fun aCopyOfAFailedStateIsNotValid() {
        val state = AdState()
        // The state is marked ready and then failed, and the copy must keep the failure.
        state.setReady(true)
        state.setFailed(true)
        assertFalse(state.copy().isValid)
    }

    /** A failure reported without its error still ends the position's report (its result is set, nothing throws). */
    @Test
    fun aFailureWithoutItsErrorStillEndsThePositionsReport() {
        // AdSdkConfig.getInstance() is shared across the run, so the flag is set only for this
        // test and cleared in finally.
        AdSdkConfig.getInstance().setLoadStarted(true)
        try {
            val controller = AdPositionController2("P9")
            controller.requestLoad(null)
            val manager = AdLoadManager(RuntimeEnvironment.getApplication(), AdRequest("P9"), AdState(), null)
            // Both the loader and the error are null, yet the position's result code must still be
            // set to -1 without throwing.
            controller.applyLoaderResult(manager, null, null)
            assertEquals(-1, controller.positionState.resultCode)
        } finally {
            AdSdkConfig.getInstance().setLoadStarted(false)
        }
    }
}
