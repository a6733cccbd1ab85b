/*
 * Opens CartoonChangeExecAct as the detail page would, by building it from the intent that its
 * start helper fires from a plain Activity. It then taps the second row of the cartoon list and
 * checks the adapter's result and selection. The success test reads the centre pixel of the
 * returned picture. The failure test overwrites the photo file with text so the make fails, and
 * expects the adapter to keep position 0 selected.
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change

import android.app.Activity
import android.app.Application
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.centre
import com.dalritro.pipi.wallpaper.idleUntil
import com.dalritro.pipi.wallpaper.functions.photo
import com.luck.picture.lib.entity.LocalMedia
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartoonChangeExecActTest {
    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    /** Opens the exec page with the picked photo and taps the cartoon style. */
    private fun tapStyle(media: LocalMedia): CartoonListAdapter {
        val detail = Robolectric.buildActivity(Activity::class.java).setup().get()
        CartoonChangeExecAct.start(detail, media)
        // The page is built from the very intent start fired, so it gets whatever start put on it.
        // setup() carries it through create, start and resume so the list can lay out its rows.
        val act = Robolectric.buildActivity(CartoonChangeExecAct::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.cartoonList)
        // The tap is made only once both rows are laid out. Child 1 is the style, and
        // getChildAt(1) on a list with fewer rows would return null.
        idleUntil(30) { list.childCount == 2 }
        list.getChildAt(1).performClick()
        return list.adapter as CartoonListAdapter
    }

    @Test
    fun tappedStyleShowsTheCartoonOfThePhoto() {
        val adapter = tapStyle(photo(Color.rgb(150, 120, 100)))
        idleUntil(30) { adapter.data[1].result != null }
        assertEquals(1, adapter.selectedPosition)
        // the cartoon is the photo with stronger colours
        val c = centre(adapter.data[1].result!!.resultUrl)
        assertTrue(Color.red(c) - Color.blue(c) > 80)
    }

    @Test
    fun failedStyleKeepsThePhotoSelected() {
        val adapter = tapStyle(photo().apply { File(cacheFileName).writeText("not a picture") })
        idleUntil(30) { server.calls().any { it.startsWith("POST / org.json.JSONObject") } }
        val end = System.currentTimeMillis() + 500
        idleUntil(30) { System.currentTimeMillis() > end }
        assertNull(adapter.data[1].result)
        assertEquals(0, adapter.selectedPosition)
    }
}
