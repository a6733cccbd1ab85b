/*
 * Checks LibraryMediaStore's list on MMKV, initialized in the test. Adding a path already held
 * moves it to the front instead of adding a copy, and removing a media by its path drops it.
 */
package unnamed

import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The dual-face photo library keeps a photo added twice once, newest first, and forgets a removed one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibraryMediaStoreTest {
    private fun media(path: String) = LocalMedia().apply { this.path = path }

    @Test
    fun samePhotoTwiceIsKeptOnce() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        LibraryMediaStore.addMedia(media("/a.jpg"))
        LibraryMediaStore.addMedia(media("/b.jpg"))
        // After adding a, b, a, the list reads a, b: the second a goes in front of b and the older
        // entry is gone.
        LibraryMediaStore.addMedia(media("/a.jpg"))
        assertEquals(listOf("/a.jpg", "/b.jpg"), LibraryMediaStore.getMediaList().map { it.path })
        LibraryMediaStore.removeMedia(media("/a.jpg"))
        assertEquals(listOf("/b.jpg"), LibraryMediaStore.getMediaList().map { it.path })
    }
}
