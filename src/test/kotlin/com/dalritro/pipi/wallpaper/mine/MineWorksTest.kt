/*
 * Tests the my-works list against a StandInServer. worksPage serves the given JSON as
 * home/works.json, adds a MineWorkFragment for the video face-change scene to a bare activity, and
 * returns once the server has seen MineApi.getWorks. Each test then waits for its own result:
 * rows, the empty view, or a failure. The last test opens MineWorkAct itself and looks for
 * StringIndexOutOfBoundsException in the cause chain.
 */
package com.dalritro.pipi.wallpaper.mine

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.dataDirWith
import com.dalritro.pipi.wallpaper.idleUntil
import com.dalritro.pipi.wallpaper.mine.adapter.MineWorkAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * My works lists the user's works from the server; in edit mode a tap marks a work, delete asks to confirm
 * and the list comes back without it; with no works the empty view shows. The my-works screen around the lists
 * stops when it is created, at Color.parseColor of its unselected tabs' hidden text colour ("").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineWorksTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: StandInServer

    @After
    fun stop() = server.stop()

    private fun worksPage(works: String): MineWorkFragment {
        server = StandInServer.start(dataDirWith(tmp.newFolder(), mapOf("home/works.json" to works)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MineWorkFragment().apply { setScene(FunctionScene.VIDEO_FACE_CHANGE) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The wait covers only the request being made; the answer may not have reached the adapter
        // yet.
        idleUntil { "MineApi.getWorks" in server.apis() }
        return fragment
    }

    @Test
    fun listsWorksAndDeletesTheMarkedOne() {
        val page = worksPage("""[{"id":"w1","materialId":"m1","worksUrl":"{host}files/home_template_1.png"},
            {"id":"w2","materialId":"m2","worksUrl":"{host}files/home_template_2.png"}]""")
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvWork)
        val adapter = list.adapter as MineWorkAdapter
        // Both works must be in the adapter and the first row bound before edit mode is set.
        idleUntil { adapter.data.size == 2 && list.findViewHolderForAdapterPosition(0) != null }

        page.setEditMode(page.isEditMode())
        // Changing the mode can rebind the rows, so the test waits again for a holder at position
        // 0.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // In edit mode this tap marks w1, the first work.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.requireView().findViewById<View>(R.id.tvDelete).performClick()
        // Delete shows a dialog first; nothing is removed until its confirm button is clicked.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvConfirm) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()

        // The list reloads without w1, leaving only w2.
        idleUntil { adapter.data.size == 1 }
        assertEquals("w2", adapter.data[0].mineWorkBean.id)
        // One work is left, so the empty view stays hidden.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.clEmpty).visibility)
    }

    @Test
    fun noWorksShowsTheEmptyView() {
        val page = worksPage("[]")
        // With an empty array, the page shows clEmpty instead of rows.
        idleUntil { page.requireView().findViewById<View>(R.id.clEmpty).visibility == View.VISIBLE }
    }

    @Test
    fun myWorksScreenStopsAtTheHiddenTabColour() {
        // A server with no data files still gives the screen's requests somewhere to go and gives
        // @After a server to stop.
        server = StandInServer.start(dataDirWith(tmp.newFolder(), emptyMap()))
        val end = runCatching { Robolectric.buildActivity(MineWorkAct::class.java).setup() }.exceptionOrNull()
        assertTrue(generateSequence(end) { it.cause }.any { it is StringIndexOutOfBoundsException })
    }
}
