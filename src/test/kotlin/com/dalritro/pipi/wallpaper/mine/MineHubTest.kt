package com.dalritro.pipi.wallpaper.mine

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.UserManager

/**
 * The mine tab's "my photos" list (SpecialEffectsModuleHelper.getPictureList) reads a JSON list String under
 * the hidden preference key "" with the hidden default "": on a fresh install that parses to no list (the tab stops
 * with a NullPointerException), and once the launcher has kept its Int launch count under the same key the read
 * fails (ClassCastException). About, opened on its own, shows the app's version.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineHubTest {
    @Before
    fun freshInstall() = SPUtils.getInstance().clear()

    private fun mineTabStopsWith(): Throwable? = runCatching {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
    }.exceptionOrNull()

    @Test
    fun mineTabStopsAtTheHiddenPictureListKey() {
        assertTrue(mineTabStopsWith() is NullPointerException)
        UserManager.incrementLaunchCount()
        assertTrue(generateSequence(mineTabStopsWith()) { it.cause }.any { it is ClassCastException })
    }

    @Test
    fun aboutShowsTheVersion() {
        val about = Robolectric.buildActivity(AboutAct::class.java).setup().get()
        assertTrue(about.findViewById<TextView>(R.id.tvAboutVersion).text.isNotEmpty())
    }
}
