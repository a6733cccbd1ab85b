package com.dalritro.pipi.wallpaper.new_user_guide

import android.app.Application
import android.view.View
import android.widget.RadioButton
import com.brimelor.base.my_enum.GenderEnum
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.idleUntil
import com.google.android.exoplayer2.ui.StyledPlayerView
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.UserManager

/**
 * The new user's gender pick and first make. The pick is saved as an Int under the hidden preference key "";
 * choosing the next screen then asks UserManager.isVip(), which reads the user info's String under the same key:
 * the flow stops there (ClassCastException). FirstMakeAct, as the pick starts it for a user who is not VIP, loads
 * the guide templates and plays the one of the user's gender.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingTest {
    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun genderPickIsSavedThenStopsAtTheHiddenKey() {
        val pick = Robolectric.buildActivity(GenderSelectAct::class.java).setup().get()
        pick.findViewById<RadioButton>(R.id.imgGirl).isChecked = true
        val end = runCatching { pick.findViewById<View>(R.id.tvEntrance).performClick() }.exceptionOrNull()
        assertEquals(GenderEnum.GIRL, UserManager.getGender())
        assertTrue(generateSequence(end) { it.cause }.any { it is ClassCastException })
    }

    @Test
    fun firstMakePlaysTheGuideTemplateOfTheUsersGender() {
        UserManager.setGender(GenderEnum.GIRL)
        val first = Robolectric.buildActivity(FirstMakeAct::class.java).setup().get()
        val player = first.findViewById<StyledPlayerView>(R.id.playerView)
        idleUntil { player.player?.currentMediaItem != null }
        assertEquals(server.baseUrl() + "files/guide_girl.mp4",
            player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
