package com.dalritro.pipi.wallpaper.functions.age_change

import android.app.Activity
import android.app.Application
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.dataDirWith
import com.dalritro.pipi.wallpaper.functions.centre
import com.dalritro.pipi.wallpaper.idleUntil
import com.dalritro.pipi.wallpaper.functions.photo
import com.dalritro.pipi.wallpaper.functions.useServer
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import unnamed.AdFailureHandler
import java.io.File
import kotlin.io.path.createTempDirectory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgeChangeExecActTest {
    // No VIP products: the purchase sheet's product cards stop at a hidden colour (Color.parseColor("")), and this
    // test checks only that a VIP age opens the sheet.
    private val server = StandInServer.start(dataDirWith(createTempDirectory().toFile(), mapOf("vip/products.json" to "[]")))
        .also { useServer(it) }

    init {
        // utilcode keeps its preferences across tests
        SPUtils.getInstance().clear()
    }

    @After
    fun stop() = server.stop()

    /** Opens the exec page as the detail page does after a photo is picked (its list is not drawn: see the report). */
    private fun open(type: AgeChangeExecAct.Type, media: LocalMedia = photo(Color.rgb(40, 160, 90))): AgeChangeExecAct {
        val detail = Robolectric.buildActivity(Activity::class.java).setup().get()
        AgeChangeExecAct.start(detail, media, type)
        return Robolectric.buildActivity(AgeChangeExecAct::class.java, shadowOf(detail).nextStartedActivity).create().get()
    }

    private fun AgeChangeExecAct.items() = (findViewById<RecyclerView>(R.id.ageList).adapter as AgeListAdapter).data

    private fun AgeChangeExecAct.made(position: Int): String? = items()[position].ageChangeTaskBean?.resultUrl

    @Test
    fun olderAndYoungerPicturesAreMadeFromThePhoto() {
        val old = open(AgeChangeExecAct.Type.CHANGE_TO_OLD)
        old.onItemClick(1)
        idleUntil(30) { old.made(1) != null }
        val young = open(AgeChangeExecAct.Type.CHANGE_TO_YOUNG)
        young.onItemClick(1)
        idleUntil(30) { young.made(1) != null }
        // from the green photo: the older one is grey-brown, the younger one greener and brighter
        val o = centre(old.made(1)!!)
        val y = centre(young.made(1)!!)
        assertTrue(Color.green(o) - Color.red(o) < 20)
        assertTrue(Color.green(y) > 200 && Color.green(y) - Color.red(y) > 150)
    }

    @Test
    fun eachAgeUnlocksAsItsKindSays() {
        val act = open(AgeChangeExecAct.Type.CHANGE_TO_OLD)
        assertEquals(listOf(2, 0, 1), act.items().drop(1).map { it.vipStatus })
        // VIP age, user not VIP: the VIP sheet opens, nothing is made
        act.onItemClick(3)
        ShadowLooper.idleMainLooper()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rlGrantVip))
        assertFalse(act.items()[3].isUnlock)
        // ad age, ads on: the unlock offer opens, nothing is made yet
        AdFailureHandler.showOnOpen()
        act.onItemClick(2)
        ShadowLooper.idleMainLooper()
        assertFalse(act.items()[2].isUnlock)
        // with a free use left: no ad, made, and the free use is spent
        SPUtils.getInstance().put("", 1)
        act.onItemClick(2)
        idleUntil(30) { act.made(2) != null }
        assertEquals(0, SPUtils.getInstance().getInt(""))
        // the user becomes VIP (this test's own call): the VIP age is unlocked and sent at once
        SPUtils.getInstance().put("", """{"vip":1}""")
        act.onItemClick(3)
        assertTrue(act.items()[3].isUnlock)
        idleUntil(30) { server.calls().count { it.endsWith("AgeChangeTaskBean") } == 2 }
    }

    @Test
    fun failedTaskLeavesTheAgeWithoutPicture() {
        val act = open(AgeChangeExecAct.Type.CHANGE_TO_YOUNG, photo().apply { File(cacheFileName).writeText("not a picture") })
        act.onItemClick(1)
        idleUntil(30) { server.calls().any { it.endsWith("AgeChangeTaskBean") } }
        val end = System.currentTimeMillis() + 500
        idleUntil(30) { System.currentTimeMillis() > end }
        assertNull(act.made(1))
    }
}
