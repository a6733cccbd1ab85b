package com.dalritro.pipi.wallpaper

import android.os.Looper
import host.AppHost
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs the main looper until [done] (answers from the stand-in server arrive on background threads). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 8000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** A copy of the stand-in server's data folder with [files] (path under it to content) written over it. */
fun dataDirWith(dir: File, files: Map<String, String>): File {
    AppHost.dataDir().copyRecursively(dir, overwrite = true)
    files.forEach { (path, text) -> File(dir, path).writeText(text) }
    return dir
}
