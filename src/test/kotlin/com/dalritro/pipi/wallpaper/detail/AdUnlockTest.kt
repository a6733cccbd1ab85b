package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.dialog.NewUserGiftDialog
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.idleUntil
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AdConfig3
import unnamed.SdkEntry

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdUnlockTest {
    private val host = AppHost(out = {})
    private var unlocked = 0

    @Before
    fun setUp() {
        SPUtils.getInstance().clear(true) // blankj keeps its prefs object across tests
        SdkEntry.init(RuntimeEnvironment.getApplication(), AdConfig3.newBuilder().build()) // as the app starts it
    }

    @After
    fun stop() = host.stop()

    /** Asks to make an ad-unlock template (execVipFeatures 0). */
    private fun make(): Activity {
        val activity = host.start(Activity::class.java.name, seconds = 1)!!
        val params = MakeEffectsExtParams().apply {
            bean = MaterialBean(materialId = "m1", vipStatus = 0)
            scene = FunctionScene.VIDEO_FACE_CHANGE
        }
        SpecialEffectsModuleHelper.showAdUnlockIfNeeded(activity, params, object : SpecialEffectsModuleHelper.UnlockListener {
            override fun onUnlocked() {
                unlocked++
            }
        })
        host.run(1)
        return activity
    }

    @Test
    fun adTemplateUnlocksAfterTheRewardedAdOrItsFailure() {
        make()
        assertEquals(0, unlocked)
        host.tap("llSet", 0) // "watch the ad" on the unlock sheet
        // the rewarded ad fails (its position request carries headers under hidden names, which OkHttp refuses), and
        // a failed ad unlocks as a shown one does
        idleUntil { unlocked > 0 }
        assertEquals(1, unlocked)
    }

    @Test
    fun aFreeMakeSkipsTheAdSheet() {
        SpecialEffectsModuleHelper.addEffectCount(1)
        make()
        assertEquals(1, unlocked)
        assertNull(host.findView("llSet"))
    }

    @Test
    fun newUserGiftGrantsNoFreeMakeWithoutTheAd() {
        val activity = host.start(Activity::class.java.name, seconds = 1)!!
        NewUserGiftDialog.show(activity, NewUserGiftDialog.GiftParams())
        host.run(1)
        assertFalse(SpecialEffectsModuleHelper.hasEffectCount())
        // the gift comes with the rewarded ad, whose position request carries headers under hidden names (""),
        // which OkHttp refuses: no ad plays, so no free make is granted
        host.tap("vPlayAd", 10)
        assertFalse(SpecialEffectsModuleHelper.hasEffectCount())
    }
}
