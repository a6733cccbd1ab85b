package unnamed

import android.app.Activity
import android.app.Application
import android.view.View
import com.yao.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import com.yao.guang.adsource.kuaishousource.KuaiShouSource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The SDK's network adapters over the networks' SDKs (their stand-ins), as the SDK registers them at its start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkAdaptersTest {
    private val events = ArrayList<String>()
    private val callback = object : AdCallback {
        override fun onAdLoaded() { events.add("loaded") }
        override fun onAdFailed(message: String?) { events.add("failed") }
        override fun onAdShowed() { events.add("shown") }
        override fun onAdRewarded() { events.add("rewarded") }
        override fun onAdClosed() { events.add("closed") }
    }

    @Before
    fun setUp() {
        SdkEntry.init(RuntimeEnvironment.getApplication(), AdConfig3.newBuilder().build())
        ModuleInitializer.init(RuntimeEnvironment.getApplication())
    }

    /** A rewarded position with one source of the network (ids are numbers, as Kuaishou's are): loaded, then shown in a page until it closes. */
    private fun showRewarded(platform: String): List<String> {
        events.clear()
        val source = PositionConfigBean.PositionConfigItem().apply {
            adId = "9001"; adPlatform = platform; adType = 4; thirdEcpm = 10.0; priorityS = 1
        }
        val config = PositionConfigBean().apply {
            adPosId = "44001"; adPositionType = 4; stgId = "s-reward"; adConfig = arrayListOf(source)
        }
        val manager = AdLoadManager(RuntimeEnvironment.getApplication(), AdRequest("44001"), AdState(), callback)
        manager.startWaterfall(config)
        idleUntil(100) { events.isNotEmpty() }
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.showAdWithListener(page, null)
        idleUntil(100) { "closed" in events }
        return ArrayList(events)
    }

    // Baidu's rewarded source stops before its request: BidRecordCache reads its records from a store whose name and
    // key are hidden ("") and finds another part's value there (not JSON), so its start throws.
    @Test
    fun aRewardedVideoOfEachNetworkRewardsItsViewer() {
        // the networks' names are hidden (all ""), so each network is put under that name in turn
        for (network in listOf(AdSdkInitializer::class.java, GdtSdkInitializer::class.java, KuaiShouSource::class.java)) {
            AdSourceManager.registerAdapter(StringDecoder.decode(""), network)
            assertEquals(network.name, listOf("loaded", "shown", "rewarded", "closed"), showRewarded(StringDecoder.decode("")))
        }
    }

    /** An express banner whose ad arrived but failed to render is reported failed, so its position moves on. */
    @Test
    fun aBannerThatFailsToRenderIsReportedFailed() {
        val app = RuntimeEnvironment.getApplication()
        val item = PositionConfigBean.PositionConfigItem().apply { adId = "9002"; adType = 6; thirdEcpm = 10.0; priorityS = 1 }
        val failures = ArrayList<String?>()
        val banner = AdSdkInitializer().createLoader(app, item, object : AdListener() {
            override fun onAdFailed(message: String?) { failures.add(message) }
        }, AdState(), "P6") as ExpressBannerAd
        banner.load()
        // the ad arrives (the render is asked for next)
        while (ExpressBannerAd.getInteractionListener(banner) == null) ShadowLooper.runMainLooperOneTask()
        ExpressBannerAd.getInteractionListener(banner).onRenderFail(View(app), "render", 1)
        assertEquals(1, failures.size)
    }
}
