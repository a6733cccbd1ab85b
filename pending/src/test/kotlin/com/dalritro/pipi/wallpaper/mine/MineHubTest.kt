package com.dalritro.pipi.wallpaper.mine

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalritro.pipi.wallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J19: the mine tab opens my works, my styles and about; about shows the app's version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineHubTest {
    @Test
    fun opensWorksStylesAndAbout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mine = MineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        val opened = listOf(R.id.clMineWork, R.id.clMineStyle, R.id.clAbout).map { id ->
            mine.requireView().findViewById<android.view.View>(id).performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(listOf(MineWorkAct::class.java.name, MineStyleAct::class.java.name, AboutAct::class.java.name),
            opened.map { it.component!!.className })

        val about = Robolectric.buildActivity(AboutAct::class.java, opened[2]).setup().get()
        assertTrue(about.findViewById<TextView>(R.id.tvAboutVersion).text.isNotEmpty())
    }
}
