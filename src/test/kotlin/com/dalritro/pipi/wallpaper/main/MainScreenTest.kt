package com.dalritro.pipi.wallpaper.main

import android.app.Application
import android.view.View
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.idleUntil
import com.dalritro.pipi.wallpaper.setNatureUi
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.AppConfig2
import unnamed.PageSwitchEvent

/**
 * The main screen. With the SDK's config on (the nature UI, the SDK's default) and the server's config naming
 * routed tabs, it shows those tabs, a tab tap switches the page and back shows the exit dialog. With the SDK's config
 * off (the face-swap UI) its creation stops at Color.parseColor of the unselected tabs' hidden text colour ("").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainScreenTest {
    /** A fresh install, with the router MainApplication starts. */
    @Before
    fun freshInstall() {
        SPUtils.getInstance().clear()
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun natureUiBack() = setNatureUi(true)

    @Test
    fun tabsSwitchAndBackShowsTheExitDialog() {
        AppConfig2.saveJson("""{"configKey":"routed","natureEnabled":true}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(MainTabHelper.getMainTabs().size, tabs.tabCount)
        tabs.getTabAt(1)!!.select()
        idleUntil { main.findViewById<ViewPager2>(R.id.viewPager).currentItem == 1 }

        main.onBackPressed()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvExit)?.isShown == true }
    }

    @Test
    fun faceSwapUiStopsAtTheHiddenTabColour() {
        setNatureUi(false)
        val end = runCatching { Robolectric.buildActivity(MainActivity::class.java).setup() }.exceptionOrNull()
        assertTrue(generateSequence(end) { it.cause }.any { it is StringIndexOutOfBoundsException })
    }

    /** A page switch event (a page asking for another tab) selects that page's tab, not only its page. */
    @Test
    fun aPageSwitchEventSelectsItsTab() {
        AppConfig2.saveJson("""{"configKey":"routed","natureEnabled":true}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        EventBus.getDefault().post(PageSwitchEvent(MainTabHelper.getMainTabs()[1].fragment!!.javaClass.name))
        idleUntil { main.findViewById<ViewPager2>(R.id.viewPager).currentItem == 1 }
        assertEquals(1, main.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
    }
}
