/*
 * Tests the home list's paging against a local StandInServer that serves a generated template
 * list. listOf writes the list, starts the server on it, mounts HomeItemFragment in a bare
 * FragmentActivity, waits for the load-more module to report End and then scrolls to the last
 * item. pageCalls then counts how many page requests the server recorded. Each test must assign
 * server before it ends, because the @After method stops it.
 */
package com.dalritro.pipi.wallpaper.home

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.dataDirWith
import com.dalritro.pipi.wallpaper.home.adapter.EffectListAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.home.fragment.HomeItemFragment
import com.dalritro.pipi.wallpaper.idleUntil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** The home list's paging ends when a page comes back shorter than 26, or empty: scrolling to the end asks for nothing more. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeItemPagingTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * lateinit: a test that never assigns it makes stop() throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var server: StandInServer

    @After
    fun stop() = server.stop()

    /** The home list of a category whose server lists [count] templates, scrolled to its end. */
    private fun listOf(count: Int): EffectListAdapter {
        // For count 3 this gives [{"materialId":"m1","name":"T1"}, … m3/T3]; for count 0 it gives
        // an empty array.
        val templates = JSONArray((1..count).map { JSONObject().put("materialId", "m$it").put("name", "T$it") })
        // The JSON is placed as home/templates.json in a new temporary folder, and the server is
        // started on that folder.
        server = StandInServer.start(dataDirWith(tmp.newFolder(), mapOf("home/templates.json" to templates.toString())))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeItemFragment().withCategory(CategoryBean()).withScene(FunctionScene.VIDEO_FACE_CHANGE)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.listHomeTab)
        val adapter = list.adapter as EffectListAdapter
        // End is the status that the short or empty first page should produce, so the wait returns
        // once paging has stopped.
        idleUntil { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // maxOf keeps the position at 0 when the adapter is empty, where itemCount - 1 would be
        // -1.
        list.scrollToPosition(maxOf(0, adapter.itemCount - 1))
        // Idles once more, so a load-more request triggered by the scroll can go out before
        // pageCalls counts.
        idleUntil { true }
        return adapter
    }

    /**
     * The server records each API it answers by name; only page requests match, so 1 means no
     * second page was asked for.
     */
    private fun pageCalls() = server.apis().count { it == "HomeApi.getCategoryMaterials" }

    @Test
    fun shortPageEndsPaging() {
        val adapter = listOf(3)
        // Only MaterialBean rows are counted, leaving out any other row kinds in the adapter's
        // data.
        assertEquals(3, adapter.data.count { it is MaterialBean })
        assertEquals(1, pageCalls())
    }

    @Test
    fun emptyPageEndsPaging() {
        val adapter = listOf(0)
        assertEquals(0, adapter.data.count { it is MaterialBean })
        assertEquals(1, pageCalls())
    }

    /** The page's request fails after the user has left the page: the answer finds no list and is dropped. */
    @Test
    fun failureAfterThePageIsLeftIsDropped() {
        // Started and stopped at once, so the fragment's request fails; it is still assigned for
        // @After, which stops it a second time.
        server = StandInServer.start(tmp.newFolder()).apply { stop() }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = HomeItemFragment().withCategory(CategoryBean()).withScene(FunctionScene.VIDEO_FACE_CHANGE)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The activity is torn down before the failed answer is handled; the test passes if the
        // next second of idling raises nothing.
        controller.pause().stop().destroy()
        val end = System.currentTimeMillis() + 1000
        idleUntil { System.currentTimeMillis() > end }
    }
}
