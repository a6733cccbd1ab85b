package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.brimelor.base.tc.DetectResponse
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.luck.picture.lib.DualFaceMediaExecHelper
import com.luck.picture.lib.HairChangeMediaExecuteHelper
import com.luck.picture.lib.MediaExecError
import com.luck.picture.lib.MediaExecuteHelper
import com.luck.picture.lib.MultiMediaExecuteHelper
import com.luck.picture.lib.entity.LocalMedia
import host.AppHost
import org.junit.After
import org.junit.Assert.assertArrayEquals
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

    /** A fragment shown in a page, as the picker's checks are started from one. */
    private fun fragmentInAPage(): Fragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment(android.R.layout.simple_list_item_1)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** A gallery picture of no bytes, under [name]. */
    private fun emptyPicture(host: FragmentActivity, name: String): LocalMedia {
        val uri = Uri.parse("content://unnamed.test/empty/$name")
        shadowOf(host.contentResolver).registerInputStream(uri, ByteArray(0).inputStream())
        return LocalMedia().apply { smartPath = uri.toString(); fileName = name }
    }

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

    /** A copy into the cache that broke off leaves nothing behind: the next check copies the picture anew. */
    @Test
    fun hairCheckCopiesAgainAfterAFailedCopy() {
        val fragment = fragmentInAPage()
        val host = fragment.requireActivity()
        val uri = Uri.parse("content://unnamed.test/hair/1")
        val media = LocalMedia().apply { smartPath = uri.toString(); fileName = "hair.jpg"; width = 500; height = 500; size = 1000 }
        val params = MediaExecuteHelper.Params(media, FunctionScene.HAIR_CHANGE, "", PageTag(""))
        var answers = 0
        val callback = object : HairChangeMediaExecuteHelper.MediaCheckCallback {
            override fun onFailed(failMsg: String) { answers++ }
            override fun onMediaReady(localMedia: LocalMedia) { answers++ }
        }
        // no stream is registered for the picture yet: reading it fails after the cache file was opened
        HairChangeMediaExecuteHelper.execMediaCheck(fragment, params, callback)
        idle(10) { answers == 1 }
        val picture = ByteArray(1000) { it.toByte() }
        shadowOf(host.contentResolver).registerInputStream(uri, picture.inputStream())
        HairChangeMediaExecuteHelper.execMediaCheck(fragment, params, callback)
        idle(10) { answers == 2 }
        assertArrayEquals(picture, File(media.cacheFileName).readBytes())
    }

    /** An empty picture encodes to nothing; the multi check then ends with a failed result instead of waiting. */
    @Test
    fun multiCheckOfAnEmptyPictureAnswers() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val media = emptyPicture(host, "empty.jpg")
        var checked: List<MultiMediaExecuteHelper.MediaCheckResult>? = null
        MultiMediaExecuteHelper.launchMediaCheck(
            host.lifecycleScope, host,
            MultiMediaExecuteHelper.MultiMediaParams(listOf(media), FunctionScene.IMG_TO_VIDEO, "", PageTag("")),
            object : MultiMediaExecuteHelper.MediaCheckCallback {
                override fun onMediasChecked(medias: List<LocalMedia>) {}
                override fun onCheckResults(results: List<MultiMediaExecuteHelper.MediaCheckResult>) { checked = results }
            })
        idle(10) { checked != null }
        assertEquals(listOf(false), checked?.map { it.result })
    }

    /** An empty picture encodes to nothing; the single check then answers failed instead of waiting. */
    @Test
    fun singleCheckOfAnEmptyPictureAnswersFailed() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val media = emptyPicture(host, "empty1.jpg")
        var failed = false
        MediaExecuteHelper.execMedia(host, MediaExecuteHelper.Params(media, FunctionScene.VIDEO_FACE_CHANGE, "", PageTag("")),
            object : MediaExecCallback {
                override fun onSuccess(response: DetectResponse) {}
                override fun onFailed(error: MediaExecError) { failed = true }
            })
        idle(10) { failed }
        assertTrue(failed)
    }

    /** A dual-face check whose picture can't be put into the cache answers failed instead of waiting. */
    @Test
    fun dualCheckOfAPictureThatCantBeCachedAnswersFailed() {
        val fragment = fragmentInAPage()
        // a large picture is compressed from its file, and the gallery knows no file for it
        val media = LocalMedia().apply { smartPath = "content://unnamed.test/dual/1"; fileName = "dual.jpg"; size = 100_000 }
        var failed = false
        DualFaceMediaExecHelper.execMediaCheck(fragment, DualFaceMediaExecHelper.DualFaceParams(media, "", PageTag("")),
            object : DualFaceMediaExecHelper.OnDetectCallback {
                override fun onFail(failMsg: String) { failed = true }
                override fun onSuccess(response: DetectResponse) {}
            })
        idle(10) { failed }
        assertTrue(failed)
    }
}
