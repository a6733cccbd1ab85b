package host

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The phone's part, under Robolectric, and no more: starts the stand-in server and points the host setting at
 * it, starts an activity (the launcher's by default), runs the main looper, follows each activity a screen
 * starts, taps views by id name, and for each screen prints its class, visible texts and ids and writes a PNG.
 * MainApplication is created by Robolectric from the manifest before this runs (the start command brings the
 * server up before that, so the app's start-up points its network at it).
 */
class AppHost(
    val server: StandInServer = startServer(),
    private val screenDir: File = File("target/screens"),
    private val out: (String) -> Unit = ::println,
) {
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private var shots = 0
    val screens = ArrayList<String>()

    /** Activities still alive, the newest last. */
    val activities: List<Activity>
        get() = controllers.map { it.get() }.filter { !it.isFinishing && !it.isDestroyed }

    val top: Activity? get() = activities.lastOrNull()

    /** Puts image files into the device's gallery (the DCIM/Camera folder the picker lists). */
    fun addPhotos(paths: List<String>) {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        dir.mkdirs()
        for (p in paths) File(p).copyTo(File(dir, File(p).name), overwrite = true)
    }

    /** Starts [className] (or the MAIN/LAUNCHER activity) with string [extras], then runs until the screens settle. */
    fun start(className: String? = null, extras: Map<String, String> = emptyMap(), seconds: Long = 20): Activity? {
        val app = RuntimeEnvironment.getApplication()
        val intent = if (className != null) {
            Intent().setComponent(ComponentName(app, className))
        } else {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no MAIN/LAUNCHER activity in the manifest")
        }
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        launch(intent)
        run(seconds)
        return top
    }

    /** Taps the visible view with id [idName] in the topmost window that has one, then runs on. */
    fun tap(idName: String, seconds: Long = 10): Boolean {
        val view = findView(idName) ?: run { out("tap $idName: no such visible view"); return false }
        out("tap $idName")
        view.performClick()
        run(seconds)
        return true
    }

    fun findView(idName: String): View? {
        val res = RuntimeEnvironment.getApplication().resources
        for (root in rootViews().reversed()) {
            val found = walk(root).firstOrNull { v ->
                v.id != View.NO_ID && v.isShown && runCatching { res.getResourceEntryName(v.id) }.getOrNull() == idName
            }
            if (found != null) return found
        }
        return null
    }

    /** Runs the main looper and background work for [seconds] of app time, following started activities. */
    fun run(seconds: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + seconds * 1000 + 15_000
        var appTime = 0L
        var lastScreen = ""
        var quiet = 0
        while (appTime < seconds * 1000 && System.currentTimeMillis() < end) {
            step { looper.idle() }
            val moved = follow()
            val screen = describeWindows()
            if (moved || screen != lastScreen) {
                quiet = 0
                lastScreen = screen
            } else if (++quiet == 5) {
                report()
            }
            Thread.sleep(15)
            step { looper.idleFor(Duration.ofMillis(100)) }
            appTime += 100
        }
        if (quiet < 5) report()
    }

    /** A crash ends the run, as it ends the app; the screen it happened on is shown first. */
    private fun step(work: () -> Unit) = runCatching(work).onFailure { report(); throw it }

    private fun launch(intent: Intent) {
        val name = intent.component?.className ?: return
        val cls = Class.forName(name).asSubclass(Activity::class.java)
        val c = Robolectric.buildActivity(cls, intent)
        controllers += c
        c.setup()
    }

    /** Starts what the app asked for and tears down finished activities. @return whether anything changed. */
    private fun follow(): Boolean {
        var changed = false
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val next = app.nextStartedActivity ?: break
            if (next.component == null) {
                out("started (not followed): $next")
                continue
            }
            launch(next)
            changed = true
        }
        for (c in controllers.toList()) {
            val a = c.get()
            if (a.isFinishing && !a.isDestroyed) {
                c.pause().stop().destroy()
                controllers.remove(c)
                changed = true
            }
        }
        return changed
    }

    private var lastReported = ""

    /** Prints the top screen (class, windows, texts, ids) and writes its PNG, once per distinct screen. */
    fun report() {
        val a = top ?: return
        val text = describeWindows()
        val key = a.javaClass.name + text
        if (key == lastReported) return
        lastReported = key
        val name = String.format("%02d-%s", ++shots, a.javaClass.simpleName)
        out("== screen $name: ${a.javaClass.name}")
        out(text)
        screens += a.javaClass.name
        writePng(File(screenDir, "$name.png"))
    }

    fun rootViews(): List<View> {
        val g = WindowManagerGlobal.getInstance()
        return g.viewRootNames.mapNotNull { g.getRootView(it) }.filter { it.isShown }
    }

    fun describeWindows(): String {
        val res = RuntimeEnvironment.getApplication().resources
        val sb = StringBuilder()
        for (root in rootViews()) {
            sb.append("  [window ").append(root.javaClass.simpleName).append("]\n")
            for (v in walk(root)) {
                if (!v.isShown) continue
                val id = if (v.id != View.NO_ID) runCatching { res.getResourceEntryName(v.id) }.getOrNull() else null
                val t = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
                if (id == null && t == null) continue
                sb.append("    ").append(v.javaClass.simpleName)
                if (id != null) sb.append(" #").append(id)
                if (t != null) sb.append(" \"").append(t.replace('\n', ' ')).append('"')
                sb.append('\n')
            }
        }
        return sb.toString().trimEnd()
    }

    private fun walk(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(walk(v.getChildAt(i)))
    }

    /** Draws the activity and the windows above it (dialogs, popups) into one PNG. */
    fun writePng(file: File) {
        val roots = rootViews()
        val base = top?.window?.decorView ?: roots.firstOrNull() ?: return
        if (base.width <= 0 || base.height <= 0) return
        val bmp = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE)
        base.draw(canvas)
        for (r in roots) {
            if (r === base || r.width <= 0) continue
            val loc = IntArray(2)
            r.getLocationOnScreen(loc)
            canvas.save()
            canvas.translate(loc[0].toFloat(), loc[1].toFloat())
            r.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out("   png ${file.path}")
    }

    fun stop() = server.stop()

    companion object {
        /** The stand-in server's data folder (stubs/server-data), found from the working directory. */
        fun dataDir(): File {
            var d: File? = File("").absoluteFile
            while (d != null) {
                val f = File(d, "stubs/server-data")
                if (f.isDirectory) return f
                d = d.parentFile
            }
            error("stubs/server-data not found")
        }

        fun startServer(): StandInServer = StandInServer.start(dataDir())
    }
}
