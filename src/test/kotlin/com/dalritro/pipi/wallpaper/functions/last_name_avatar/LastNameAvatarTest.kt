/*
 * Checks the last-name avatar in two parts. First, the list and edit view models fetch a style and
 * its font from the server started by AppHost. Second, LastNameAvatarView redraws its text layer
 * when the stroke changes. Fetches run through onWorker, so their suspend calls block a worker
 * thread while the test thread turns the main looper.
 */
package com.dalritro.pipi.wallpaper.functions.last_name_avatar

import android.app.Application
import android.graphics.Color
import com.brimelor.wallpaper.networkv2.NetConfigHelper
import com.dalritro.pipi.wallpaper.functions.last_name_avatar.edit.LastNameAvatarEditVM
import com.dalritro.pipi.wallpaper.functions.last_name_avatar.list.LastNameAvatarListFragVM
import com.dalritro.pipi.wallpaper.functions.last_name_avatar.view.LastNameAvatarView
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import kotlin.concurrent.thread
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LastNameAvatarTest {
    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    /** Runs [block] off the main thread while the main looper turns (the view models post to it). */
    private fun <T> onWorker(block: suspend () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching { runBlocking { block() } } }
        while (result == null) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return result!!.getOrThrow()
    }

    @Test
    fun pickedStyleBringsItsDrawingSettingsAndItsFont() {
        NetConfigHelper.init(RuntimeEnvironment.getApplication())
        val (styles, hasMore) = onWorker { LastNameAvatarListFragVM().fetchList(1) }
        assertEquals(false, hasMore)
        val style = styles.first()
        // 80 and 60 are the first style's width and height as the server's list gives them.
        assertEquals(80 to 60, style.info.w to style.info.h)

        val vm = LastNameAvatarEditVM().apply {
            material = style
            initFontManager(RuntimeEnvironment.getApplication())
        }
        val font = onWorker { vm.fetchCustomFont() }!!
        // The font must be byte-for-byte the file the server serves from its data dir, not merely
        // a non-null file.
        assertArrayEquals(File(AppHost.dataDir(), "files/create/avatar_font.ttf").readBytes(), font.readBytes())
    }

    @Test
    fun strokeChangeRedrawsTheTextOverlay() {
        val avatar = LastNameAvatarView(RuntimeEnvironment.getApplication())
        avatar.setText("Li")
        // Child 1 is taken as the text overlay. Its invalidation flag is cleared after setText, so
        // only the stroke change can set it again.
        val overlay = shadowOf(avatar.getChildAt(1))
        overlay.clearWasInvalidated()

        avatar.setStroke(4f, Color.RED)
        assertEquals(true, overlay.wasInvalidated())
    }
}
