package com.dalritro.pipi.wallpaper.functions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.drake.net.NetConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import java.io.File
import java.net.URL

/** Runs the main looper until [done] holds (the server and uploads answer on other threads). */
fun waitFor(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/** Points drake Net at the stand-in server, as the app's start does. */
fun useServer(server: StandInServer) = NetConfig.initialize(server.baseUrl(), RuntimeEnvironment.getApplication())

/** A picked photo: a 32x32 JPEG of one colour, as the picker hands it on. */
fun photo(color: Int = Color.rgb(200, 120, 60)): LocalMedia {
    val file = File.createTempFile("face", ".jpg")
    val bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    return LocalMedia().apply {
        path = file.path
        realPath = file.path
        cacheFileName = file.path
        fileName = file.name
    }
}

/** The centre pixel of the picture at [url]. */
fun centre(url: String): Int {
    val bytes = URL(url).readBytes()
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
}
