/*
 * Feeds ImgStickerLayoutLoader a Gson-parsed ImgStickerBean with three layer URLs on the local
 * server, then waits for its callback. The expected result keeps the layers in input order and
 * drops the layer whose file is missing. Each remaining layer carries a decoded bitmap and comes
 * back with the id the loader was built with.
 */
package unnamed

import android.app.Application
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerLayout
import com.google.gson.Gson
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImgStickerLayoutLoaderTest {
    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun layersComeWithTheirPicturesUnderTheLoadsIdAndAMissingPictureIsLeftOut() {
        // All layer URLs point under files/create/ on the test server. The layer at missing.png is
        // the one expected to be left out.
        val files = server.baseUrl() + "files/create/"
        val bean = Gson().fromJson(
            """{"materialId":"s1","layoutInfos":[{"type":1,"url":"${files}sticker_bg.png"},
               {"type":2,"url":"${files}missing.png"},{"type":2,"url":"${files}sticker_subject.png"}]}""",
            ImgStickerBean::class.java
        )
        var loaded: Pair<List<ImgStickerLayout>, String>? = null
        ImgStickerLayoutLoader(RuntimeEnvironment.getApplication(), bean, "load-2").load(object : ImgStickerLayoutLoader.Callback {
            override fun onLoaded(layers: List<ImgStickerLayout>, id: String) {
                loaded = layers to id
            }
        })
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds, idling the main looper so a callback posted there can run. A
        // timeout leaves loaded null, so the !! below throws.
        while (loaded == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val (layers, id) = loaded!!
        assertEquals("load-2", id)
        assertEquals(listOf(1, 2), layers.map { it.type })
        assertEquals(listOf(90 to 160, 60 to 60), layers.map { it.bitmap.width to it.bitmap.height })
    }
}
