/*
 * Tests the my-styles screen against a StandInServer serving a works list. The first test opens
 * MineStyleAct, waits for the first row, checks the edit button and taps the row to see the result
 * page started. The second test loads twelve works, stops the server and scrolls, so the next page
 * fails. It then checks the load-more status.
 */
package com.dalritro.pipi.wallpaper.mine

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.dataDirWith
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeMakeResultAct
import com.dalritro.pipi.wallpaper.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** My styles lists the saved hair results (with the edit button) and a tap opens the result page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineStyleTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: StandInServer

    @After
    fun stop() = server.stop()

    @Test
    fun listsStylesAndOpensOne() {
        // The assertion below expects the URL that reaches the result page to be the server's base
        // URL plus this path, so "{host}" comes back filled in.
        server = StandInServer.start(dataDirWith(tmp.newFolder(), mapOf("home/works.json" to
            """[{"id":"h1","materialId":"hair1","worksUrl":"{host}files/home_template_3.png"}]""")))
        val activity = Robolectric.buildActivity(MineStyleAct::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvWork)
        // Waiting for a bound view holder, not only the data, makes the row clickable.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvEdit).visibility)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HairChangeMakeResultAct::class.java.name, started.component!!.className)
        // The result page receives the work's full image URL as a String extra.
        assertEquals(server.baseUrl() + "files/home_template_3.png", started.getStringExtra(""))
    }

    /** A later page that fails to load leaves the list ready to ask for it again. */
    @Test
    fun aFailedLaterPageCanBeAskedForAgain() {
        // Builds twelve works, h1/hair1 to h12/hair12, all pointing at the same image.
        val works = (1..12).joinToString(",", "[", "]") { """{"id":"h$it","materialId":"hair$it","worksUrl":"{host}files/home_template_3.png"}""" }
        server = StandInServer.start(dataDirWith(tmp.newFolder(), mapOf("home/works.json" to works)))
        val activity = Robolectric.buildActivity(MineStyleAct::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvWork)
        val loadMore = (list.adapter as BaseQuickAdapter<*, *>).loadMoreModule
        // itemCount can include rows beyond the data, such as the load-more view, hence >= rather
        // than ==.
        idleUntil { list.adapter!!.itemCount >= 12 }
        idleFor(1000)   // the pages the first screen asks for arrive
        // With the server down, the page request after the scroll can only fail.
        server.stop()
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleFor(1000)   // the next page is asked for and fails
        // After the failure, Complete (not End or Fail) leaves the module able to ask for the page
        // again.
        assertEquals(LoadMoreStatus.Complete, loadMore.loadMoreStatus)
    }

    /**
     * Idles the main looper by wall-clock time, unlike a wait on a condition.
     */
    private fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        idleUntil { System.currentTimeMillis() > end }
    }
}
