package com.dalritro.pipi.wallpaper.mine

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.dataDirWith
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeMakeResultAct
import com.dalritro.pipi.wallpaper.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** My styles lists the saved hair results (with the edit button) and a tap opens the result page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineStyleTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: StandInServer

    @After
    fun stop() = server.stop()

    @Test
    fun listsStylesAndOpensOne() {
        server = StandInServer.start(dataDirWith(tmp.newFolder(), mapOf("home/works.json" to
            """[{"id":"h1","materialId":"hair1","worksUrl":"{host}files/home_template_3.png"}]""")))
        val activity = Robolectric.buildActivity(MineStyleAct::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvWork)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvEdit).visibility)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HairChangeMakeResultAct::class.java.name, started.component!!.className)
        assertEquals(server.baseUrl() + "files/home_template_3.png", started.getStringExtra(""))
    }
}
