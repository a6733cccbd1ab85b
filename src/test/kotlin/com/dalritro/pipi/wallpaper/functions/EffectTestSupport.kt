package com.dalritro.pipi.wallpaper.functions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.drake.net.NetConfig
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL

/** Points drake Net at the stand-in server, as the app's start does. */
fun useServer(server: StandInServer) = NetConfig.initialize(server.baseUrl(), RuntimeEnvironment.getApplication())

/** A picked photo: a 32x32 JPEG of one colour, as the picker hands it on. */
fun photo(color: Int = Color.rgb(200, 120, 60)): LocalMedia {
    val file = File.createTempFile("face", ".jpg")
    val bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    file.writeBytes(ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray())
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
