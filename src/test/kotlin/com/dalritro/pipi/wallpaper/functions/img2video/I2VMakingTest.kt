/*
 * Runs the image-to-video make through I2VMakingVM and I2VHelper against a server started over a
 * copy of AppHost's data. The allowed make count is written into that copy first. Each test must
 * call start before anything else, since the server and NetConfigHelper are set up there and
 * stop() reads the lateinit server. Network calls run on a worker thread through onWorker while
 * the test thread turns the main looper. waitFor polls a condition for a bounded time, so each
 * test ends with a plain assert that fails instead of hanging.
 */
package com.dalritro.pipi.wallpaper.functions.img2video

import android.app.Application
import com.brimelor.wallpaper.networkv2.NetConfigHelper
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VTaskResult
import com.dalritro.pipi.wallpaper.functions.img2video.bean.business.I2VMakeRawMaterial
import com.dalritro.pipi.wallpaper.functions.img2video.helper.I2VHelper
import com.dalritro.pipi.wallpaper.functions.img2video.vm.I2VListVM
import com.dalritro.pipi.wallpaper.functions.img2video.vm.I2VMakingVM
import com.luck.picture.lib.entity.LocalMedia
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class I2VMakingTest {
    private lateinit var server: StandInServer

    /** The stand-in server over a copy of its data with [totalMakeTimes] makes a user may have. */
    private fun start(totalMakeTimes: Int = 3) {
        // Copying keeps the shared data dir unchanged, so the make count written below affects
        // only this test's server.
        val data = Files.createTempDirectory("create").toFile()
        AppHost.dataDir().copyRecursively(data)
        File(data, "create/i2v_make_times.json").writeText("""{"totalNum":$totalMakeTimes}""")
        server = StandInServer.start(data)
        NetConfigHelper.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = server.stop()

    /**
     * Checks done first, then sleeps 50 ms and runs main-looper tasks due within the next 200 ms,
     * until done is true or the time is up. It returns either way, leaving the caller's assert to
     * report a timeout. With seconds = 10 that is at most about 200 rounds.
     */
    private fun waitFor(seconds: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * fetchList(1) gives a pair whose first part is the list of templates. first() takes the first
     * template and throws if the list is empty.
     */
    private fun template() = onWorker { I2VListVM().fetchList(1) }.first.first()

    /** Runs [block] off the main thread while the main looper turns (the view models post to it). */
    private fun <T> onWorker(block: suspend () -> T): T {
        var result: Result<T>? = null
        // Any exception from block is caught into the Result and rethrown on the test thread by
        // getOrThrow. A failed call therefore fails the test instead of leaving the loop below
        // waiting.
        thread { result = runCatching { runBlocking { block() } } }
        while (result == null) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return result!!.getOrThrow()
    }

    private class Callback : I2VHelper.TaskCallback {
        var failed: String? = null
        override fun onSuccess(taskResult: I2VTaskResult) {}
        override fun onFailed(taskId: String, errorMessage: String) {
            failed = errorMessage
        }
    }

    @Test
    fun sampleImageOfATemplateIsMadeIntoTheResultVideo() {
        start()
        val item = template()
        val sample = item.phToVodGraphDtos.first()
        val media = LocalMedia().apply {
            i2VSampleOriginUrl = sample.graphUrl
            i2VSampleId = sample.id
        }
        val vm = I2VMakingVM().apply { rawMaterial = I2VHelper.buildRawMaterial(listOf(media), item) }
        assertEquals(I2VMakeRawMaterial.Type.SAMPLE, vm.rawMaterial!!.type)
        vm.submitTask(RuntimeEnvironment.getApplication())
        waitFor(10) { vm.videoResult.value != null }
        assertEquals(server.baseUrl() + "files/create/i2v_result.mp4", vm.videoResult.value!!.url)
    }

    @Test
    fun taskOfAPictureTheServerNeverGotFailsToItsCallback() {
        start()
        val callback = Callback()
        I2VHelper.submitTask(template(), server.baseUrl() + "files/never-uploaded.jpg", callback)
        waitFor(20) { callback.failed != null }
        assertEquals("the picture was not uploaded", callback.failed)
    }

    @Test
    fun makeTimesLeftAreReadAgainEachTimeTheQueueEmpties() {
        // With a total of 2, the helper should report makes left after the first submit and none
        // after the second. That shows the count is fetched again, not kept from the start.
        start(totalMakeTimes = 2)
        I2VHelper.submitTask(template(), "", Callback())
        waitFor(20) { !I2VHelper.isMakeTimesExhausted() }
        assertFalse(I2VHelper.isMakeTimesExhausted())
        I2VHelper.submitTask(template(), "", Callback())
        waitFor(20) { I2VHelper.isMakeTimesExhausted() }
        assertTrue(I2VHelper.isMakeTimesExhausted())
    }

    /** A template picture that can't be fetched before the upload ends the make with a message, not a crash. */
    @Test
    fun aPictureThatCantBeFetchedEndsTheMakeWithAMessage() {
        start()
        val missing = server.baseUrl() + "files/missing.jpg"
        val sample = LocalMedia().apply { i2VSampleOriginUrl = missing; path = missing; i2VSampleId = 1 }
        val own = File(RuntimeEnvironment.getApplication().cacheDir, "own.png")
        File(AppHost.dataDir(), "files/home_template_1.png").copyTo(own, overwrite = true)
        val vm = I2VMakingVM().apply {
            rawMaterial = I2VHelper.buildRawMaterial(listOf(sample, LocalMedia().apply { fileName = "own.png"; cacheFileName = own.path }), template())
        }
        vm.submitTask(RuntimeEnvironment.getApplication())
        waitFor(10) { vm.messageLiveData.value != null }
        assertFalse(vm.isSubmitting)
    }
}
