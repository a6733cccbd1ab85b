/*
 * Checks FileUtils2's storage writes and ResourceLocator's lookup under Robolectric. The first
 * test writes a file, appends to it, and reads it back from the path FileUtils2 builds. The second
 * looks up a class file that sits beside its own class.
 */
package unnamed

import android.app.Application
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileRulesTest {
    @Test
    fun textWrittenThenAppendedToStorageAnswersSuccessAndStands() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(FileUtils2.writeTextToStorage(app, "notes.txt", "first"))
        assertTrue(FileUtils2.appendTextToStorage(app, "notes.txt", " second", ";"))
        // the path as FileUtils2 builds it (its separator and folder name are hidden strings)
        val file = File(Environment.getExternalStorageDirectory().path + FileUtils2.PATH_SEPARATOR + StringDecoder.decode("")
                + FileUtils2.PATH_SEPARATOR + "notes.txt")
        // The appended text is followed by the separator given: "first", then " second", then ";".
        assertEquals("first second;", file.readText())
    }

    @Test
    fun aResourceBesideAClassIsFoundThroughItsClassLoader() {
        assertNotNull(ResourceLocator.getResource(ResourceLocator::class.java, "ResourceLocator.class"))
    }
}
