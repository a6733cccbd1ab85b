package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yao.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Bidding sources (BaseBidder) in a bidding chain: each asks its network for a price and loads with the bid's data;
 * the chain's pick is the dearest bid, which calls its win link while the other loaded sources call their loss links.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiddingTest {
    private val notices = ArrayList<String>()

    /** A source whose network answers its bid with the price in [prices] after a while. */
    inner class Bidder(item: PositionConfigBean.PositionConfigItem, private val price: Double, private val delay: Long) :
        BaseBidder(RuntimeEnvironment.getApplication(), object : AdConfig() { override fun getName() = "BIDNET" }, item, null, AdState(), "P2") {
        override fun requestBid() {
            Handler(Looper.getMainLooper()).postDelayed({ submitBid("token-$adId", price, "win-$adId", "loss-$adId") }, delay)
        }

        override fun loadAd() = loadSucceed()
        override fun showAd(activity: Activity?) {}
        override fun reportNurl() { notices.add("$nurlTemplate ($bidToken)") }
        override fun reportTrackingUrls() { notices.add(lurlTemplate) }
    }

    private fun bidder(adId: String, price: Double, delay: Long) = Bidder(PositionConfigBean.PositionConfigItem().apply {
        this.adId = adId; adPlatform = "BIDNET"; adType = 3; thirdEcpm = 1.0; priorityS = 1
    }, price, delay).apply { setLoadMode(2) }

    @Test
    fun theDearestBidWinsAndTheOthersHearTheyLost() {
        val app = RuntimeEnvironment.getApplication()
        SdkEntry.initAdModule(app, false, false)
        val manager = AdLoadManager(app, AdRequest("P2"), AdState(), null)
        val chain = AdLoaderChain(AdContext().apply { setConfig(manager); setSummary("P2"); setLabel("P2"); setContext(app); setOptions(AdContext.Snapshot()) })
        val bidders = listOf(bidder("a", 12.0, 10), bidder("b", 30.0, 300), bidder("c", 20.0, 50))
        bidders.forEach { chain.addLoader(it); it.startBidLoad() }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val winner = chain.findBestAvailable()
        assertEquals("b", winner.adId)
        chain.onLoaderSelected(winner, null)
        chain.resetAll(winner)
        assertEquals(listOf("loss-a", "loss-c", "win-b (token-b)"), notices.sorted())
    }
}
