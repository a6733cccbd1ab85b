/*
 * Checks that I2VPlayerMgr gives a StyledPlayerView a new player for each video, and that the
 * player it replaces ends in STATE_IDLE. The page is a ComponentActivity brought to the resumed
 * state so that its lifecycle can be handed to the manager.
 */
package com.dalritro.pipi.wallpaper.functions.img2video

import android.app.Application
import androidx.activity.ComponentActivity
import com.dalritro.pipi.wallpaper.functions.img2video.helper.I2VPlayerMgr
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class I2VPlayerTest {
    @Test
    fun playingAnotherVideoReleasesThePlayerOfTheFirst() {
        val page = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = StyledPlayerView(page)
        val manager = I2VPlayerMgr(page, page.lifecycle)
        manager.playVideo(view, "file:///sdcard/first.mp4")
        // Kept here because the view holds a different player once the second video is played.
        val first = view.player!!
        manager.playVideo(view, "file:///sdcard/second.mp4")
        assertNotSame(first, view.player)
        assertEquals(Player.STATE_IDLE, first.playbackState)
    }
}
