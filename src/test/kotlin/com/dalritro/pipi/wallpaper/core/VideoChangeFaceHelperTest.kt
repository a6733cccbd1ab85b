/*
 * Drives the face task helper end to end against a test server. It builds one-colour JPEG
 * pictures, starts a task, and idles the main looper until the callback reports success or
 * failure. Outcome records each callback, and its submit hook lets a test change the helper's
 * shared retryCount once the task is submitted. The tests cover success with the template video,
 * failure on a picture the server rejects, running out of queries, and a cancelled task staying
 * silent.
 */
package com.dalritro.pipi.wallpaper.core

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.base.TaskError
import com.luck.picture.lib.entity.LocalMedia
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.FaceTaskApi
import unnamed.SubmitTaskCallback
import unnamed.TaskFailure
import java.io.File

/** The face task is uploaded, submitted and polled until the stand-in server reports it done, failed or never done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoChangeFaceHelperTest {
    private val server = AppHost.startServer()

    @After
    fun stop() {
        // The helper is shared across tests, so a task left running is cancelled before the server
        // stops.
        VideoChangeFaceHelper.cancel()
        server.stop()
    }

    private class Outcome(val onSubmit: () -> Unit) : SubmitTaskCallback {
        var submitted: SubmitTaskBean? = null
        var video: FaceTaskVideoInfo? = null
        var failure: TaskFailure? = null
        override fun onSubmitted(bean: SubmitTaskBean) {
            submitted = bean
            // Runs right after submission, before the task's status queries finish.
            onSubmit()
        }
        override fun onSucceeded(videoInfo: FaceTaskVideoInfo) { video = videoInfo }
        override fun onFailed(error: TaskFailure) { failure = error }
    }

    /** A picture of one colour, as the picker leaves it (a cached copy). */
    private fun picture(name: String, color: Int): LocalMedia {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return LocalMedia().apply { fileName = name; path = file.path; cacheFileName = file.path }
    }

    private fun make(media: LocalMedia, onSubmit: () -> Unit = {}): Outcome {
        val outcome = Outcome(onSubmit)
        VideoChangeFaceHelper.start(
            RuntimeEnvironment.getApplication(),
            RequestTaskParams("a1", "m1", "v1", FaceTaskApi.SceneType.videoFaceChange()),
            media, FunctionScene.VIDEO_FACE_CHANGE, outcome
        )
        val end = System.currentTimeMillis() + 15_000
        // Polls every 20 ms for at most 15 s; on timeout both results stay null and the assertions
        // fail.
        while (outcome.video == null && outcome.failure == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return outcome
    }

    @Test
    fun taskIsQueuedThenDoneWithTheTemplateVideo() {
        // A warm skin tone; the test expects it to pass as a face, unlike the blue picture below.
        val outcome = make(picture("face.jpg", Color.rgb(224, 172, 140)))
        assertNotNull(outcome.submitted)
        // The finished video is the server's template file under its base URL.
        assertEquals(server.baseUrl() + "files/home_template.mp4", outcome.video!!.videoUrl)
        assertNull(outcome.failure)
    }

    @Test
    fun taskOnAPictureWithoutAFaceFails() {
        val outcome = make(picture("sky.jpg", Color.rgb(40, 60, 200)))
        assertEquals(TaskError.TASK_EXECUTE_FAILED, outcome.failure!!.error)
        assertNull(outcome.video)
    }

    @Test
    fun usedUpQueriesEndInATimeout() {
        // Setting zero retries at submission leaves no queries, so the task ends as a timeout.
        val outcome = make(picture("face2.jpg", Color.rgb(224, 172, 140))) { VideoChangeFaceHelper.retryCount = 0 }
        assertEquals(TaskError.TASK_TIME_OUT, outcome.failure!!.error)
    }

    /** A task cancelled while it waits for its next query stays quiet when a new task starts during that wait. */
    @Test
    fun aCancelledTaskStaysQuietWhenANewTaskStartsDuringItsWait() {
        val cancelled = Outcome {}
        VideoChangeFaceHelper.start(
            RuntimeEnvironment.getApplication(),
            RequestTaskParams("a1", "m1", "v1", FaceTaskApi.SceneType.videoFaceChange()),
            picture("face.jpg", Color.rgb(224, 172, 140)), FunctionScene.VIDEO_FACE_CHANGE, cancelled
        )
        // There is no time limit here, so the test hangs if submission never happens.
        while (cancelled.submitted == null) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        Thread.sleep(300)   // its first query is answered "queued": the next waits two seconds
        shadowOf(Looper.getMainLooper()).idle()
        VideoChangeFaceHelper.cancel()
        // Two retries keep the new task polling while the old task's two-second wait runs out.
        make(picture("face3.jpg", Color.rgb(224, 172, 140))) { VideoChangeFaceHelper.retryCount = 2 }
        val end = System.currentTimeMillis() + 3000
        // Idles three more seconds, so the old task's pending query time has passed before the
        // check.
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Neither result may reach the cancelled task's callback.
        assertNull(cancelled.failure)
        assertNull(cancelled.video)
    }
}
