/*
 * Saves a server config that turns the nature switch on and asks for routed tabs. It checks that
 * MainTabHelper then builds the provider's sticker and mine fragments, in that order. The second
 * fragment is mounted in a bare activity to show its agreement view.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dalritro.pipi.wallpaper.main.MainTabHelper
import com.effect.kiyoduck.R
import com.oblato.photo.nature.OblaToImgStickerItemFragment
import com.oblato.photo.nature.OblaToMineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig2

/** With the nature switch on and the server config asking for routed tabs, the main tabs come from the provider. */
@RunWith(RobolectricTestRunner::class)
class NatureTabsTest {
    @Test
    fun routedNatureTabsShowStickerAndMine() {
        // The config is saved before getMainTabs so the tabs are built from it.
        AppConfig2.saveJson("""{"configKey":"routed","natureEnabled":true}""")
        val tabs = MainTabHelper.getMainTabs()
        assertEquals(listOf(OblaToImgStickerItemFragment::class.java, OblaToMineFragment::class.java),
            tabs.map { it.fragment?.javaClass })

        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The mine tab's fragment is added as is, outside the main screen.
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, tabs[1].fragment!!).commitNow()
        assertTrue(act.findViewById<View>(R.id.clAgreement).isShown)
    }
}
