/*
 * Uploads a local file with OssUploader.uploadFile to the local server and reads the returned URL
 * back. A path with no file should yield an empty string instead of a URL.
 */
package unnamed

import org.robolectric.RuntimeEnvironment
import com.brimelor.base.oss.OssParameters
import host.AppHost
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OssUploaderTest {
    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    private fun params(path: String) = OssParameters().apply {
        ossFilePath = "face/a.jpg"
        contentType = OssUploader.Config.contentType()
        this.path = path
    }

    @Test
    fun uploadedFileIsServedAtTheReturnedAddress() {
        val file = File.createTempFile("face", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val url = OssUploader.uploadFile(RuntimeEnvironment.getApplication(), params(file.path))
        // The object path face/a.jpg is expected to be served as files/face_a.jpg, with its slash
        // turned into an underscore.
        assertEquals(server.baseUrl() + "files/face_a.jpg", url)
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(url).readBytes())
    }

    @Test
    fun missingFileGivesNoAddress() {
        assertEquals("", OssUploader.uploadFile(RuntimeEnvironment.getApplication(), params("/no/such.jpg")))
    }
}
