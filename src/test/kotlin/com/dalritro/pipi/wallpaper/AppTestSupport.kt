package com.dalritro.pipi.wallpaper

import android.os.Looper
import host.AppHost
import org.robolectric.Shadows.shadowOf
import unnamed.SettingsFetcher
import java.io.File

/** Runs the main looper until [done] (answers from the stand-in server arrive on background threads). */
fun idleUntil(seconds: Long = 8, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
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

/**
 * Sets what the SDK's account config said (it arrives through SdkEntry's listener): on, the app shows the nature UI;
 * off, the face-swap UI. Tests that switch it off switch it back on after.
 */
fun setNatureUi(on: Boolean) {
    SettingsFetcher::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(SettingsFetcher, on)
}
