package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yao.guang.adcore.ad.data.PositionConfigBean
import com.yao.guang.adcore.ad.loader.AdLoader
import com.yao.guang.adcore.global.AdSourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A position's waterfall, built by AdLoadHelper2 from its config: the sources of a tier (same priority) load
 * together; the tier's pick is the loaded source the chain ranks first, a lower tier loads only when every source
 * above failed, and the position hears "loaded" once with the picked source ready to show, or "failed".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WaterfallTest {

    /** A stand-in network: its sources answer after [delays] ms, loaded at their config price or failed. */
    class TestNetwork : AdConfig() {
        override fun getName() = NAME
        override fun createLoader(context: Context, item: PositionConfigBean.PositionConfigItem, listener: AdListener?,
                                  adState: AdState?, label: String?): AdLoader =
            TestLoader(context, this, item, listener, adState, label)

        companion object {
            const val NAME = "TESTNET"
            // Maps adId to answer delay in ms; an adId that is not listed answers after 10 ms.
            val delays = HashMap<String, Long>()
            // adIds in the order showAd was called on them.
            val shown = ArrayList<String>()
        }
    }

    class TestLoader(context: Context, network: AdConfig, item: PositionConfigBean.PositionConfigItem,
                     listener: AdListener?, state: AdState?, label: String?) :
        AdLoader(context, network, item, listener, state, label) {
        /**
         * Posts the answer to the main looper, so nothing resolves until the test idles it; an
         * adId starting with "fail" reports no fill (40001), and any other adId loads.
         */
        override fun loadAd() {
            Handler(Looper.getMainLooper()).postDelayed({
                if (adId.startsWith("fail")) loadFailed(40001, "no fill") else loadSucceed()
            }, TestNetwork.delays[adId] ?: 10L)
        }

        /**
         * Records the adId and reports the show at once; the activity is never used, so tests may
         * pass null.
         */
        override fun showAd(activity: Activity?) {
            TestNetwork.shown.add(adId)
            adCallback?.onAdShown()
        }

        /** The user closes the shown ad. */
        fun close() = adCallback?.onAdClosed()

        override fun getAdSourceType() = AdSourceType.INTERACTION
    }

    private val events = ArrayList<String>()
    /**
     * Records one word per callback, so each test can check that the position heard exactly one
     * outcome.
     */
    private val callback = object : AdCallback {
        override fun onAdLoaded() { events.add("loaded") }
        override fun onAdFailed(message: String?) { events.add("failed") }
        override fun onAdShowed() { events.add("shown") }
    }

    @Before
    fun setUp() {
        SdkEntry.initAdModule(RuntimeEnvironment.getApplication(), false, false)
        SdkEntry.setAppConfig(AdConfig3.newBuilder().build())
        AdSourceManager.getOrCreate(SdkEntry.getAppConfig())
        // Maps TESTNET to TestNetwork, so every source built by source() gets a TestLoader from
        // createLoader.
        AdSourceManager.registerAdapter(TestNetwork.NAME, TestNetwork::class.java)
        // The companion lists outlive each test, so they are cleared here to keep delays and shows
        // from leaking between tests.
        TestNetwork.delays.clear()
        TestNetwork.shown.clear()
    }

    private fun source(adId: String, price: Double, tier: Int) = PositionConfigBean.PositionConfigItem().apply {
        this.adId = adId
        adPlatform = TestNetwork.NAME
        adType = 3
        thirdEcpm = price
        priorityS = tier
    }

    /**
     * Runs a whole waterfall before it returns: 5 s of main-looper time is far beyond the longest
     * delay any test sets (300 ms), so every posted answer and any follow-up tier has fired.
     */
    private fun load(vararg sources: PositionConfigBean.PositionConfigItem): AdLoadManager {
        val config = PositionConfigBean().apply {
            adPosId = "P1"
            adPositionType = 3
            stgId = "s1"
            adConfig = ArrayList(sources.toList())
        }
        val manager = AdLoadManager(RuntimeEnvironment.getApplication(), AdRequest("P1"), AdState(), callback)
        // initialize() marks the manager loading before the position's config arrives and starts the waterfall
        AdLoadManager::class.java.getDeclaredField("loading").apply { isAccessible = true }.setBoolean(manager, true)
        manager.startWaterfall(config)
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        return manager
    }

    @Test
    fun aTierPicksItsHighestPriceAndThePositionShowsIt() {
        // the cheaper source answers first: the tier waits for the dearer one
        TestNetwork.delays["dear"] = 300L
        val manager = load(source("cheap", 10.0, 1), source("dear", 30.0, 1), source("lower", 50.0, 2))
        assertEquals(listOf("loaded"), events)
        // Tier 1 had a loaded source, so tier 2's "lower" at 50.0 does not take over despite its
        // higher price.
        assertEquals("dear", manager.currentLoader.adId)
        manager.showAdWithListener(null, null)
        // shown holds only "dear", so the show went to the picked loader and to no other.
        assertEquals(listOf("dear"), TestNetwork.shown)
    }

    @Test
    fun whileADearerSourceIsLoadingTheTierKeepsTheDearestLoadedOne() {
        // "low" and then "mid" load while "fail-top" still loads; when it fails the tier takes "mid"
        TestNetwork.delays["mid"] = 200L
        TestNetwork.delays["fail-top"] = 300L
        val manager = load(source("fail-top", 30.0, 1), source("mid", 25.0, 1), source("low", 20.0, 1))
        assertEquals(listOf("loaded"), events)
        // The pick goes by price among loaded sources, not by arrival: "low" loaded first at 10 ms
        // but lost to "mid".
        assertEquals("mid", manager.currentLoader.adId)
    }

    @Test
    fun aHigherTierWinsOverALowerTiersHigherPrice() {
        TestNetwork.delays["high"] = 300L
        val manager = load(source("high", 5.0, 1), source("low", 90.0, 2))
        assertEquals(listOf("loaded"), events)
        // Tier 1's "high" at 5.0 is picked over tier 2's "low" at 90.0, even though it answers
        // only after 300 ms.
        assertEquals("high", manager.currentLoader.adId)
    }

    @Test
    fun whenTheDearerSourceFailsTheTierTakesTheCheaperOne() {
        TestNetwork.delays["fail-dear"] = 300L
        val manager = load(source("fail-dear", 30.0, 1), source("cheap", 10.0, 1))
        // A single "loaded" shows the position was told once, after the dearer source's failure
        // settled the tier.
        assertEquals(listOf("loaded"), events)
        assertEquals("cheap", manager.currentLoader.adId)
    }

    @Test
    fun whenATierFailsTheNextTierLoads() {
        // Both tier-1 sources fail after 10 ms, and only then does tier 2's "next" load; its price
        // of 1.0 does not matter.
        val manager = load(source("fail-a", 40.0, 1), source("fail-b", 30.0, 1), source("next", 1.0, 2))
        assertEquals(listOf("loaded"), events)
        assertEquals("next", manager.currentLoader.adId)
    }

    @Test
    fun aShownSourceLoadedAgainIsReadyToShowAgain() {
        val manager = load(source("only", 10.0, 1))
        val loader = manager.currentLoader
        manager.showAdWithListener(null, null)
        // After a show, preload() on the same loader returns true, and once the looper runs its 10
        // ms answer the loader is ready again.
        assertTrue(loader.preload())
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(loader.isReady)
    }

    @Test
    fun whenEverySourceFailsThePositionHearsFailedAndHasNothingToShow() {
        val manager = load(source("fail-a", 40.0, 1), source("fail-b", 3.0, 2))
        // Both tiers fail in turn, so events holds a single "failed" and currentLoader stays null.
        assertEquals(listOf("failed"), events)
        assertNull(manager.currentLoader)
        // With nothing loaded, showing reaches no loader, so shown stays empty.
        manager.showAdWithListener(null, null)
        assertTrue(TestNetwork.shown.isEmpty())
    }

    @Test
    fun aSourcePutInByPriceAfterTheHeadWasDroppedLeadsTheChain() {
        val manager = AdLoadManager(RuntimeEnvironment.getApplication(), AdRequest("P1"), AdState(), callback)
        // Builds a chain runner outside any waterfall, with the manager as its config and a fresh
        // Snapshot.
        val tier = AdChainRunner(AdContext().apply { setConfig(manager); setOptions(AdContext.Snapshot()) })
        val network = TestNetwork()
        fun loader(adId: String, price: Double) =
            network.createLoader(RuntimeEnvironment.getApplication(), source(adId, price, 1), null, null, null)
        val top = loader("top", 30.0)
        tier.addLoaderByPrice(top)
        tier.addLoaderByPrice(loader("mid", 20.0))
        tier.addLoaderByPrice(loader("low", 10.0))
        // Dropping the head leaves mid (20.0) then low (10.0); "new" at 25.0 then goes ahead of
        // mid and becomes the first loader.
        tier.cancelLoader(top, true)
        tier.addLoaderByPrice(loader("new", 25.0))
        // Walks the chain from firstLoader through getNext until it reaches null.
        assertEquals(listOf("new", "mid", "low"), generateSequence(tier.firstLoader) { it.getNext() }.map { it.adId }.toList())
    }

    @Test
    fun manySourcesWithEqualPricesSortDearestFirst() {
        // 32 sources at two prices: enough for the sort to merge runs, where it checks the comparator's contract
        val prices = listOf(1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0)
        // Only the price differs between items; the ids s0 to s31 keep them distinct.
        val items = prices.mapIndexed { i, price -> AdLoadItem().apply { configItem = source("s$i", price.toDouble(), 1) } }
        @Suppress("UNCHECKED_CAST")
        val sorted = AdWaterfallLoader(null, null, null, false)
            .sortByEcpm(items.toMutableList(), AdWaterfallLoader.EcpmComparator() as Comparator<AdLoadItem>)
        // The expected order is the prices sorted high to low, so every 1.0 comes before every
        // 0.0; an inconsistent comparator could make the sort throw instead of returning.
        assertEquals(prices.sortedDescending().map { it.toDouble() }, sorted.map { it.configItem.ecpmPrice })
    }
}
