/*
 * Drives ArtFilterPresenter directly, with a view that only records what it is asked to show, so a
 * filter choice can be checked by the selections the presenter reports. Each test calls
 * selectFilter with a generated photo and position 3. It then turns the main looper with idleUntil
 * until either a selection is reported or the server logs the request. The server from
 * AppHost.startServer is stopped after each test.
 */
package com.dalritro.pipi.wallpaper.functions.art_filter

import android.app.Application
import android.graphics.Color
import com.dalritro.pipi.wallpaper.functions.centre
import com.dalritro.pipi.wallpaper.idleUntil
import com.dalritro.pipi.wallpaper.functions.photo
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ArtFilterItem
import unnamed.ArtFilterView
import unnamed.FilterCategory
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArtFilterPresenterTest {
    private val server = AppHost.startServer()
    /**
     * Every selection the presenter reports, in order of arrival. The tests read only the first
     * one, and an empty list means nothing was reported.
     */
    private val shown = ArrayList<ArtFilterPresenter.FilterSelection>()

    // The filter page (ArtFilterExecAct can't draw its tabs: see the report), as the presenter sees it.
    private val presenter = ArtFilterPresenter().apply {
        attachView(object : ArtFilterView {
            override fun showTabs(list: List<FilterCategory>) {}
            override fun showFilters(list: List<ArtFilterItem>) {}
            override fun showSelection(selection: ArtFilterPresenter.FilterSelection) {
                shown += selection
            }
        })
    }

    @After
    fun stop() = server.stop()

    @Test
    fun tappedFilterShowsTheFilteredPhoto() {
        presenter.selectFilter(RuntimeEnvironment.getApplication(), photo(Color.rgb(150, 150, 150)), 3)
        idleUntil(30) { shown.isNotEmpty() }
        assertEquals(3, shown[0].position)
        // filter 27 over the grey photo: a warm sepia
        val c = centre(shown[0].filter.result!!.resultUrl)
        assertTrue(Color.red(c) - Color.blue(c) > 30)
    }

    @Test
    fun failedFilterShowsNothing() {
        presenter.selectFilter(RuntimeEnvironment.getApplication(), photo().apply { File(realPath).writeText("not a picture") }, 3)
        // Seeing the POST only proves the request reached the server. The extra half second of
        // looper turns gives any late answer time to reach showSelection before the test asserts
        // that none came.
        idleUntil(30) { server.calls().any { it.startsWith("POST / org.json.JSONObject") } }
        val end = System.currentTimeMillis() + 500
        idleUntil(30) { System.currentTimeMillis() > end }
        assertTrue(shown.isEmpty())
    }
}
