/*
 * Two Robolectric tests of feed ad display. The first builds a three-row RecyclerView in a page
 * and uses the empty middle row as the container of a single-source feed position. It runs the
 * waterfall until the callback reports something, shows the ad, and reads every TextView text in
 * the list in order. The second checks that ImageBannerItem resizes its container to a picture's
 * aspect ratio once the picture has a nonzero size.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yao.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A feed ad (the network under the hidden name is the one registered last, Baidu) shown into a row of a list: the network's view renders inside the row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedAdTest {
    /**
     * The callback fills this list in call order. The test waits for it to become non-empty, then
     * asserts the exact sequence.
     */
    private val events = ArrayList<String>()
    private val callback = object : AdCallback {
        override fun onAdLoaded() { events.add("loaded") }
        override fun onAdFailed(message: String?) { events.add("failed") }
        override fun onAdShowed() { events.add("shown") }
    }

    /** A list of three rows; the middle row is the ad's place. */
    private class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 3
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply { minimumHeight = 200 }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Row 1 gets no text, so the only text between row 0 and row 2 must come from the ad
            // placed into it.
            if (position != 1) (holder.itemView as FrameLayout).addView(TextView(holder.itemView.context).apply { text = "row $position" })
        }
    }

    /**
     * Collects TextView texts depth-first in child order, so the result follows the order of the
     * rows.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aFeedAdRendersItsNetworksViewInAListRow() {
        val app = RuntimeEnvironment.getApplication()
        SdkEntry.init(app, AdConfig3.newBuilder().build())
        ModuleInitializer.init(app)
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(page).apply { layoutManager = LinearLayoutManager(page); adapter = Rows() }
        page.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Lets the list lay out its rows, so that getChildAt(1) returns the middle row's
        // FrameLayout.
        ShadowLooper.idleMainLooper()
        val row = list.getChildAt(1) as FrameLayout

        val source = PositionConfigBean.PositionConfigItem().apply {
            adId = "7001"; adPlatform = StringDecoder.decode(""); adType = 3; thirdEcpm = 5.0; priorityS = 1
        }
        val config = PositionConfigBean().apply { adPosId = "33001"; adPositionType = 3; stgId = "s-feed"; adConfig = arrayListOf(source) }
        // The row reaches the ad through AdState's container, which is where the assertion below
        // expects the ad's text to appear.
        val manager = AdLoadManager(app, AdRequest("33001"), AdState().apply { container = row }, callback)
        manager.startWaterfall(config)
        val end = System.currentTimeMillis() + 10_000
        // Advances the looper in 100 ms steps and sleeps between them so work done off the main
        // thread can post back. It stops at the first event or after 10 seconds.
        while (events.isEmpty() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        manager.showAdWithListener(page, null)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(listOf("loaded", "shown"), events)
        assertEquals(listOf("row 0", "Baidu ad (stand-in)", "row 2"), texts(list))
    }

    @Test
    fun anAdImageFitsItsPictureOnceThePictureHasASize() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(page)
        val picture = View(page)
        container.addView(picture, FrameLayout.LayoutParams(0, 0))
        page.setContentView(container, ViewGroup.LayoutParams(300, 100))
        ImageBannerItem(container).fitViewToAspect(picture)
        ShadowLooper.idleMainLooper()
        // The picture starts at 0 by 0, so nothing can be fitted yet. At 200 by 150, the container
        // height becomes 300 × 150 / 200 = 225.
        picture.layoutParams = FrameLayout.LayoutParams(200, 150)
        ShadowLooper.idleMainLooper()
        // a 4:3 picture in a 300 px wide container
        assertEquals(225, container.layoutParams.height)
    }
}
