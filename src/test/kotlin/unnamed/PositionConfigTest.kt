package unnamed

import android.app.Application
import com.yao.guang.adcore.ad.data.pb.AdConfigProto
import host.AppHost
import org.junit.After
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
import standin.server.StandInServer
import java.util.concurrent.TimeUnit

/**
 * A position's config: asked from the stand-in server (protobuf, with the position in the request), parsed into
 * the SDK's PositionConfigBean, and the waterfall it describes loaded from the sources the app has.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PositionConfigTest {
    private lateinit var server: StandInServer
    private val events = ArrayList<String>()

    /** A stand-in network under the hidden name the config's sources all give (""), answering with the config price. */
    class Net : AdConfig() { override fun getName() = ""; override fun createLoader(c: android.content.Context, i: com.yao.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem, l: AdListener?, s: AdState?, t: String?) = WaterfallTest.TestLoader(c, this, i, l, s, t) }

    @Before
    fun setUp() {
        server = AppHost.startServer()
        SdkEntry.init(RuntimeEnvironment.getApplication(), AdConfig3.newBuilder().build())
        AdSourceManager.registerAdapter(Net::class.java)
        WaterfallTest.TestNetwork.shown.clear()
    }

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun theInterstitialPositionsConfigComesFromTheServerAndItsBestSourceShows() {
        val manager = AdLoadManager(RuntimeEnvironment.getApplication(), AdRequest("22001"), AdState(), object : AdCallback {
            override fun onAdLoaded() { events.add("loaded") }
            override fun onAdFailed(message: String?) { events.add("failed $message") }
            override fun onAdShowed() { events.add("shown") }
            override fun onAdClosed() { events.add("closed") }
        })
        manager.initialize()
        idleUntil { events.isNotEmpty() }

        assertEquals(listOf("loaded"), events)
        assertTrue(server.calls().any { it.endsWith(AdConfigProto.AdConfigResp::class.java.typeName) })
        // the config's first tier: 28.0 and 25.0 (one network serves all sources)
        assertEquals("gdt-interstitial-1", manager.currentLoader.adId)
        assertEquals(28.0, manager.currentLoader.ecpm, 0.0)
        val picked = manager.currentLoader as WaterfallTest.TestLoader
        manager.showAdWithListener(null, null)
        assertEquals(listOf("gdt-interstitial-1"), WaterfallTest.TestNetwork.shown)
        val shownReports = eventPosts()
        assertTrue("the show is reported", shownReports > 0)
        picked.close()
        idleUntil { eventPosts() > shownReports }
        assertEquals(listOf("loaded", "shown", "closed"), events)
        assertTrue("the close is reported", eventPosts() > shownReports)
    }

    /** The SDK's event posts the server took. */
    private fun eventPosts(): Int {
        idleUntil { false.also { Thread.sleep(200) } || true }
        return server.calls().count { Regex("POST /\\d+ org.json.JSONObject").matches(it) }
    }

    @Test
    fun theConfigParseKeepsPositionTiersPricesAndWhatTheServerLeftOut() {
        val resp = AdConfigProto.AdConfigResp.newBuilder()
            .setAdPosId("33001").setAdPositionType(3).setStgId("stg-9").setShowLimit(5)
            .addAdConfig(AdConfigProto.AdSourceItem.newBuilder().setAdId("a").setAdPlatform("").setAdType(3)
                .setThirdEcpm(12.5).setPriorityS(1))
            .addAdConfig(AdConfigProto.AdSourceItem.newBuilder().setAdId("b").setAdPlatform("").setAdType(3)
                .setPriorityS(2))
            .build()
        val bean = AdConfigConverter.convert(AdConfigProto.AdConfigResp.parseFrom(resp.toByteArray()))

        assertEquals("33001", bean.adPosId)
        assertEquals(3, bean.adPositionType)
        assertEquals("stg-9", bean.stgId)
        assertEquals(listOf("a", "b"), bean.adConfig.map { it.adId })
        assertEquals(listOf(1, 2), bean.adConfig.map { it.priorityS })
        assertEquals(12.5, bean.adConfig[0].thirdEcpm!!, 0.0)
        assertNull(bean.adConfig[1].thirdEcpm)          // no price sent: none, not 0
        assertTrue(bean.bidConfigs.isEmpty())
        assertEquals(Int.MAX_VALUE, bean.ecpmLimit)      // no floor sent: no floor
    }

    @Test
    fun aPositionTheServerDoesNotKnowFails() {
        val manager = AdLoadManager(RuntimeEnvironment.getApplication(), AdRequest(""), AdState(), object : AdCallback {
            override fun onAdLoaded() { events.add("loaded") }
            override fun onAdFailed(message: String?) { events.add("failed") }
        })
        manager.initialize()
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf("failed"), events)
    }
}
