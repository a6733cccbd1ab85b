package com.dalritro.pipi.wallpaper.home

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.adapter.EffectListAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.home.fragment.HomeFragment
import com.dalritro.pipi.wallpaper.home.fragment.HomeItemFragment
import com.dalritro.pipi.wallpaper.home.subject.EffectsSubjectListAct
import com.dalritro.pipi.wallpaper.idleUntil
import com.google.android.material.tabs.TabLayout
import host.AppHost
import org.junit.After
import org.junit.Before
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A face-swap tab's home list. The server's categories become the tabs; the first lists its templates (26 a
 * page) under the banner header; scrolling to the end asks for page 2 (its keys are hidden, so the request names no
 * page and the stand-in answers the first page again); the topic banner opens EffectsSubjectListAct with the topic.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeListTest {
    private val server = AppHost.startServer()

    @Before
    fun clearPrefs() = SPUtils.getInstance().clear(true) // blankj keeps its prefs object across tests

    @After
    fun stop() = server.stop()

    private fun templates(list: RecyclerView) = (list.adapter as EffectListAdapter).data.count { it is MaterialBean }

    /** The video face-change home page in an activity, once its three category tabs stand. */
    private fun startHome(): HomeFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeFragment().setFunctionScene(FunctionScene.VIDEO_FACE_CHANGE)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        idleUntil { activity.findViewById<TabLayout>(R.id.tbHome).tabCount == 3 }
        return home
    }

    @Test
    fun categoriesTemplatesBannerPageTwoAndTopic() {
        val home = startHome()
        val activity = home.requireActivity()
        val tabs = activity.findViewById<TabLayout>(R.id.tbHome)
        assertEquals("Hot", tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tvTabItem).text)

        val first = home.childFragmentManager.fragments.filterIsInstance<HomeItemFragment>()
            .first { it.getCategory()?.categoryName == "Hot" }
        val list = first.requireView().findViewById<RecyclerView>(R.id.listHomeTab)
        idleUntil { templates(list) == 26 }
        val banners = list.findViewById<RecyclerView>(R.id.rvTopBanner)
        idleUntil { banners.adapter!!.itemCount == 2 }

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { templates(list) == 52 }

        idleUntil { banners.findViewHolderForAdapterPosition(0) != null }
        banners.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val topicIntent = shadowOf(activity).nextStartedActivity
        assertEquals(EffectsSubjectListAct::class.java.name, topicIntent.component!!.className)
        val topic = Robolectric.buildActivity(EffectsSubjectListAct::class.java, topicIntent).setup().get()
        val topicList = topic.findViewById<RecyclerView>(R.id.listHomeTab)
        idleUntil { templates(topicList) == 4 }
    }

    /** The categories answered a second time (a retry's late answer) give one page per tab, not a second set. */
    @Test
    fun categoriesAnsweredAgainKeepOnePagePerTab() {
        val home = startHome()
        val activity = home.requireActivity()
        val tabs = activity.findViewById<TabLayout>(R.id.tbHome)

        home.showCategories(listOf("Hot", "B", "C").mapTo(ArrayList()) { CategoryBean().apply { categoryName = it } })
        idleUntil { true }
        assertEquals(3, tabs.tabCount)
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.vpHome).adapter!!.itemCount)
    }
}
