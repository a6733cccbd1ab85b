/*
 * Starts MediaSaver.saveVideo for a video on the local server without granting storage permission
 * under Robolectric. It then idles the main looper and expects onError with PERMISSION_DETAIN and
 * no onSuccess.
 */
package unnamed

import android.os.Looper
import com.brimelor.wallpaper.utils.MediaSaveError
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Saving a result asks for the storage permission first; refused, it reports the error and saves nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaSaverTest {
    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun refusedPermissionReportsTheErrorAndSavesNothing() {
        val app = RuntimeEnvironment.getApplication()
        var saved = false
        var failure: MediaSaveError? = null
        MediaSaver.saveVideo(app, server.baseUrl() + "files/home_template.mp4", object : MediaSaveCallback {
            override fun onSuccess() {
                saved = true
            }

            override fun onError(error: MediaSaveError) {
                failure = error
            }
        })
        // One idle pass runs only the tasks due on the main looper. The result is read right
        // after, with no polling loop as in the other tests.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MediaSaveError.PERMISSION_DETAIN, failure)
        assertFalse(saved)
    }
}
