/*
 * Builds ImgStickerDetailAct over a server whose sticker category list is emptied, then applies a
 * template with a single background layer. It then places a cut-out sticker, drags it and saves
 * the root view. Each step is checked by what it leaves behind: a child view in flBackground, the
 * sticker's new position, and one insert into the content resolver at the external images URI.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker

import android.app.Application
import android.graphics.Bitmap
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.widget.FrameLayout
import com.brimelor.base.view.stickerview.ImageMattingView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.google.gson.Gson
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import unnamed.ImageSticker
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImgStickerDetailActTest {
    private lateinit var server: StandInServer

    @After
    fun stop() = server.stop()

    @Test
    fun collageOfTemplateAndCutOutIsMovedAndSavedToTheAlbum() {
        // no categories: their tab styling reads a hidden colour (Color.parseColor("") throws)
        val data = Files.createTempDirectory("create").toFile()
        AppHost.dataDir().copyRecursively(data)
        File(data, "create/sticker_categories.json").writeText("[]")
        server = StandInServer.start(data)
        val act = Robolectric.buildActivity(ImgStickerDetailAct::class.java).setup().get()
        // the template's background layer (a subject layer reads another hidden colour, in MattingToolConfig)
        val files = server.baseUrl() + "files/create/"
        val template = Gson().fromJson("""{"layoutInfos":[{"type":1,"url":"${files}sticker_bg.png"}]}""", ImgStickerBean::class.java)
        act.applySticker(CategoryBean(), template)
        val background = act.findViewById<FrameLayout>(R.id.flBackground)
        val end = System.currentTimeMillis() + 5000
        // The background layer appears asynchronously, so the loop turns the main looper every 20
        // ms for up to 5 seconds until flBackground gets a child. The assert below then reports a
        // timeout if it never came.
        while (background.childCount == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(1, background.childCount)

        // the cut-out goes on the canvas as the matting answer's sticker, and follows the finger
        val matting = act.findViewById<ImageMattingView>(R.id.imgMattingView)
        matting.addSticker(ImageSticker(act, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), 50f, 50f, false), true)
        val cutOut = matting.getChildAt(0)
        val t = SystemClock.uptimeMillis()
        // Down at (10,10) and a move to (40,25) is a drag of 30 right and 15 down. The assert
        // expects the sticker, added at 50,50, to move by exactly that amount, to (80,65).
        cutOut.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        cutOut.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40f, 25f, 0))
        assertEquals(80f to 65f, cutOut.x to cutOut.y)

        ImgStickerDetailPresenter().saveViewAsImage(act, act.findViewById(R.id.flStickerRoot))
        // Robolectric's content resolver records each insert rather than writing a file, so the
        // save is checked by the URIs of those inserts: exactly one, into the external images
        // collection.
        val saved = shadowOf(act.contentResolver).insertStatements.map { it.uri }
        assertEquals(listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI), saved)
    }
}
