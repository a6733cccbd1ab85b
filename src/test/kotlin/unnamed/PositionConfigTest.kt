package unnamed

import android.app.Application
import com.yao.guang.adcore.ad.data.pb.AdConfigProto
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * A position's config: asked from the server (protobuf, with the position in the request) and parsed into the SDK's
 * PositionConfigBean, whose waterfall WaterfallTest loads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PositionConfigTest {
    private lateinit var server: StandInServer
    /**
     * One entry per callback in the first test: "loaded", or "failed" followed by the message.
     */
    private val events = ArrayList<String>()

    @Before
    fun setUp() {
        server = AppHost.startServer()
        SdkEntry.init(RuntimeEnvironment.getApplication(), AdConfig3.newBuilder().build())
    }

    @After
    fun tearDown() = server.stop()

    /** The position's config request carries headers under hidden names (""), which OkHttp refuses: it never leaves. */
    @Test
    fun thePositionsConfigRequestStopsAtItsHiddenHeaderAndThePositionFails() {
        val manager = AdLoadManager(RuntimeEnvironment.getApplication(), AdRequest("22001"), AdState(), object : AdCallback {
            override fun onAdLoaded() { events.add("loaded") }
            override fun onAdFailed(message: String?) { events.add("failed $message") }
        })
        manager.initialize()
        // Pumps the main looper until the callback has reported, or gives up after 10 s of wall
        // time.
        idleUntil { events.isNotEmpty() }

        // single() also fails the test when the callback fired twice or never, so exactly one
        // failure must carry OkHttp's empty-name message.
        assertTrue(events.toString(), events.single().contains("name is empty"))
        // No recorded server call ends with the config response type's name, so the request never
        // got as far as the server.
        assertFalse(server.calls().any { it.endsWith(AdConfigProto.AdConfigResp::class.java.typeName) })
    }

    @Test
    fun theConfigParseKeepsPositionTiersPricesAndWhatTheServerLeftOut() {
        val resp = AdConfigProto.AdConfigResp.newBuilder()
            .setAdPosId("33001").setAdPositionType(3).setStgId("stg-9").setShowLimit(5)
            .addAdConfig(AdConfigProto.AdSourceItem.newBuilder().setAdId("a").setAdType(3)
                .setThirdEcpm(12.5).setPriorityS(1))
            .addAdConfig(AdConfigProto.AdSourceItem.newBuilder().setAdId("b").setAdType(3)
                .setPriorityS(2))
            .build()
        // Encoding to bytes and parsing back gives the converter a message as it would come off
        // the wire, with source b's price simply unset.
        val bean = AdConfigConverter.convert(AdConfigProto.AdConfigResp.parseFrom(resp.toByteArray()))

        assertEquals("33001", bean.adPosId)
        assertEquals(3, bean.adPositionType)
        assertEquals("stg-9", bean.stgId)
        assertEquals(listOf("a", "b"), bean.adConfig.map { it.adId })
        assertEquals(listOf(1, 2), bean.adConfig.map { it.priorityS })
        assertEquals(12.5, bean.adConfig[0].thirdEcpm!!, 0.0)
        assertNull(bean.adConfig[1].thirdEcpm)          // no price sent: none, not 0
        // isEmpty() on the bean's list means the converter gives an empty list, not null, when the
        // response carries no bid configs.
        assertTrue(bean.bidConfigs.isEmpty())
        assertEquals(Int.MAX_VALUE, bean.ecpmLimit)      // no floor sent: no floor
    }
}
