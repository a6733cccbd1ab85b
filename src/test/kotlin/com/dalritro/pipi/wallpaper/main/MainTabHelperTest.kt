package com.dalritro.pipi.wallpaper.main

import android.app.Application
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangePlaceholderFragment
import com.dalritro.pipi.wallpaper.functions.video_face_change.ChangeFaceFragment
import com.dalritro.pipi.wallpaper.mine.MineFragment
import com.dalritro.pipi.wallpaper.setNatureUi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main tabs: the defaults until the server's tab config comes; an empty config keeps them, a config replaces them in its order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainTabHelperTest {
    @Before
    fun faceSwapUi() = setNatureUi(false)

    /** Back to the defaults (the default tabs are the four types with their hidden titles "") and the nature UI. */
    @After
    fun back() {
        MainTabHelper.updateTabs((0..3).map { TabConfigBean(type = it) })
        setNatureUi(true)
    }

    private fun kinds() = MainTabHelper.getMainTabs().map { it.fragment?.javaClass }

    @Test
    fun serverTabConfigReplacesTheDefaults() {
        val defaults = listOf(ChangeFaceFragment::class.java, ChangeFaceFragment::class.java,
            HairChangePlaceholderFragment::class.java, MineFragment::class.java)
        assertEquals(defaults, kinds())
        MainTabHelper.updateTabs(emptyList())
        assertEquals(defaults, kinds())

        MainTabHelper.updateTabs(listOf(TabConfigBean(name = "Me", type = TabConfigBean.TYPE_MINE),
            TabConfigBean(name = "Video", type = TabConfigBean.TYPE_VIDEO_SHOW)))
        assertEquals(listOf(MineFragment::class.java, ChangeFaceFragment::class.java), kinds())
        assertEquals(listOf("Me", "Video"), MainTabHelper.getMainTabs().map { it.name })
    }
}
