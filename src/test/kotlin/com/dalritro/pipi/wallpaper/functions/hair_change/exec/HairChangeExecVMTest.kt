/*
 * Exercises HairChangeExecVM against the server without any page. Observers registered in init
 * record every uiState and loading value. Each test sets a photo and a level, calls
 * unlockByHairstylist, and waits on those recordings or on the server's call log. The cases are a
 * made and saved result, a photo file that is not a picture, no photo at all, and cancelUnlock
 * during the upload. Each checks that loading ends false and that no unwanted state or result is
 * left.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.exec

import android.app.Application
import android.graphics.Color
import com.blankj.utilcode.util.SPUtils
import com.brimelor.base.my_enum.GenderEnum
import com.dalritro.pipi.wallpaper.functions.centre
import com.dalritro.pipi.wallpaper.idleUntil
import com.dalritro.pipi.wallpaper.functions.photo
import com.dalritro.pipi.wallpaper.functions.useServer
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.HairChangeUiState
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HairChangeExecVMTest {
    private val server = AppHost.startServer().also { useServer(it) }
    private val vm = HairChangeExecVM().apply { gender = GenderEnum.GIRL }
    private val states = ArrayList<HairChangeUiState>()
    private val loading = ArrayList<Boolean>()

    /**
     * Runs for every test, because JUnit builds a new instance per test, so the cleared
     * preferences and fresh observers never carry over between tests.
     */
    init {
        // utilcode keeps its preferences across tests
        SPUtils.getInstance().clear()
        // the exec page reports its opening first
        vm.trackEvent("", state = "")
        // observeForever needs no lifecycle owner, and each list keeps the values in the order
        // they are handed on.
        vm.uiState.observeForever { states += it }
        vm.loading.observeForever { loading += it }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun chosenLevelIsMadeFromThePhotoAndShown() {
        vm.selectedMedia = photo(Color.rgb(150, 150, 150))
        vm.normalHolder.selectedType = 2
        vm.unlockByHairstylist(2)
        idleUntil(30) { states.isNotEmpty() }
        assertEquals(2, states.last().type)
        // true then false: the overlay opened once for the make and closed once when the result
        // arrived.
        assertEquals(listOf(true, false), loading)
        // the hair picture is the uploaded grey photo, tinted warm
        val c = centre(vm.normalHolder.selectedPath!!)
        assertTrue(Color.red(c) > Color.blue(c) + 50)
        // saved into the gallery
        vm.onClickSave(RuntimeEnvironment.getApplication())
        idleUntil(30) { vm.saveResult.value != null }
        assertEquals(HairChangeSaveResult.Success(vm.normalHolder.selectedPath!!), vm.saveResult.value)
    }

    @Test
    fun failedMakeClosesTheOverlayAndShowsNoResult() {
        vm.selectedMedia = photo().apply { File(cacheFileName).writeText("not a picture") }
        vm.unlockByHairstylist(1)
        // Only the loading pair is awaited, so the test can assert that the failure left uiState
        // empty rather than wait for a state that never comes.
        idleUntil(30) { loading == listOf(true, false) }
        assertTrue(states.isEmpty())
        assertNull(vm.normalHolder.getResultByType(1))
    }

    @Test
    fun unlockWithoutAPhotoClosesTheOverlay() {
        vm.unlockByHairstylist(1)
        // no photo to upload: the overlay opens and closes at once (LiveData may hand on only the last value)
        idleUntil { loading.lastOrNull() == false }
        assertTrue(states.isEmpty())
    }

    @Test
    fun leavingMidMakeClosesTheOverlayAndDropsTheResult() {
        vm.selectedMedia = photo()
        vm.unlockByHairstylist(1)
        // the user leaves while the photo is being uploaded
        idleUntil(30) { server.calls().any { it.startsWith("PUT /upload/") } }
        vm.cancelUnlock()
        // whatever the server still answers is dropped
        idleUntil(30) { server.calls().any { it.endsWith("HairResultBean") } }
        // Half a second of looper turns after the server's answer lets any late result reach the
        // view model, so the asserts below show whether it was dropped.
        val end = System.currentTimeMillis() + 500
        idleUntil(30) { System.currentTimeMillis() > end }
        assertEquals(false, loading.last())
        assertTrue(states.isEmpty())
        assertNull(vm.normalHolder.getResultByType(1))
    }
}
