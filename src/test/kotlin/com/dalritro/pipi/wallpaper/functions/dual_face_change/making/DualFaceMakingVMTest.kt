package com.dalritro.pipi.wallpaper.functions.dual_face_change.making

import android.app.Application
import android.os.Looper
import com.dalritro.pipi.wallpaper.functions.photo
import com.dalritro.pipi.wallpaper.functions.useServer
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.idleUntil
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DualFaceMakingVMTest {
    private val server = AppHost.startServer().also { useServer(it) }
    private val vm = DualFaceMakingVM().apply {
        material = MaterialBean(materialId = "m1", videoNo = "v1")
        selectedMedia.add(photo())
    }

    @After
    fun stop() = server.stop()

    /** Lets the answers already on their way arrive, without moving the clock. */
    private fun settle() {
        val end = System.currentTimeMillis() + 500
        idleUntil { System.currentTimeMillis() > end }
    }

    private fun queries() = server.calls().count { it.endsWith("BigDataQueryFusionResp") }

    @Test
    fun aSecondSubmitReplacesTheFirstPoll() {
        // the screen submits again on the same model (a recreated page does)
        vm.submitTask()
        vm.submitTask()
        idleUntil { server.calls().count { it.endsWith("BigDataSubmitFusionResp") } == 2 }
        settle()
        // one poll interval: only the newest task's loop asks (the server has no face, so it ends failed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idleUntil { vm.resultLiveData.value != null }
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        settle()
        assertEquals(1, queries())
    }
}
