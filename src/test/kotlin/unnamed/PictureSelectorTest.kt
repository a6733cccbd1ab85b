package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.luck.picture.lib.entity.LocalMedia
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The picker lists the gallery's pictures newest first; the chosen one goes through the scene's photo check
 * (here the dual-face one, answered by the stand-in server) and comes back to the caller only when it passes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PictureSelectorTest {
    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    private fun photo(name: String, color: Int, time: Long) {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        val file = File(dir, name)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.setLastModified(time)
    }

    private fun idle(seconds: Int, until: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!until() && System.currentTimeMillis() < end)
    }

    private fun views(root: View, id: Int): List<View> =
        (if (root.id == id) listOf(root) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList())

    /** blankj's ToastUtils shows its text in its own view */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun chosenPhotoReturnsOnlyWhenItPassesTheCheck() {
        photo("face.jpg", Color.rgb(224, 172, 140), 1_000_000)
        photo("sky.jpg", Color.rgb(40, 60, 200), 2_000_000)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: List<LocalMedia>? = null
        PictureSelectorFactory.create(host).setFunctionScene(FunctionScene.DUAL_FACE_IMG)
            .forResult(object : SelectionListener<LocalMedia> {
                override fun onResult(list: ArrayList<LocalMedia>?) { result = list }
                override fun onCancel() {}
            })
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, intent).setup().get()
        idle(1) { false }
        val photos = views(picker.window.decorView, R.id.ps_iv_photo)
        assertEquals(2, photos.size)

        photos[0].performClick()
        picker.findViewById<View>(R.id.ps_tv_complete).performClick()
        idle(10) { toastText() != null }
        assertEquals("no face found", toastText())
        assertNull(result)
        assertFalse(picker.isFinishing)

        photos[1].performClick()
        picker.findViewById<View>(R.id.ps_tv_complete).performClick()
        idle(10) { result != null }
        assertEquals("face.jpg", result!!.single().fileName)
        assertTrue(picker.isFinishing)
    }
}
