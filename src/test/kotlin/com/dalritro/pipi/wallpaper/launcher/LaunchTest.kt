package com.dalritro.pipi.wallpaper.launcher

import android.content.Intent
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.dataDirWith
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeDetailAct
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import unnamed.ConfigSwitcher
import unnamed.UserManager
import java.time.Duration

/**
 * The launch. From the icon, MyLauncherActivity counts the launch and LauncherPresenter walks its steps; the
 * launch count, the user info and the analytics' report day share one hidden preference key (""), so that launch
 * stops at the last step, where UserManager.isVip() reads the count's Int as the user info's String. The other
 * tests drive LauncherPresenter on clean preferences, on the launcher's screen opened with the SDK's launch gate
 * closed (the screen then closes itself and starts no launch of its own).
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val host = AppHost(out = {})
    private val steps = listOf(
        "FeatureLoader.loadAbCode", "ApiRequests.request", "RequestApi.fetchAdOpenState",
        "RequestApi.fetchAppConfig", "ApiRequests.request", "UserInfoFetcher.fetch"
    )

    @Before
    fun clean() {
        SPUtils.getInstance().clear(true)
        UserManager.setAppConfig(null)
    }

    @After
    fun stop() = host.stop()

    private fun closedLauncher(): MyLauncherActivity {
        ConfigSwitcher.getInstance().init(false, true)
        return Robolectric.buildActivity(MyLauncherActivity::class.java).setup().get()
    }

    /** Runs the presenter on the launcher's screen until it opens the next screen. */
    private fun launch(): Intent? {
        val act = closedLauncher()
        LauncherPresenter(act).start()
        repeat(300) {
            shadowOf(act).nextStartedActivity?.let { return it }
            Thread.sleep(15)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return null
    }

    @Test
    fun launchFromTheIconStopsAtTheHiddenKey() {
        val end = runCatching { host.start(seconds = 10) }.exceptionOrNull()
        assertTrue(generateSequence(end) { it.cause }.any { it is ClassCastException })
        assertEquals(steps, host.server.apis().filter { it in steps })
    }

    @Test
    fun closedGateClosesTheLauncher() {
        assertTrue(closedLauncher().isFinishing)
        assertEquals(emptyList<String>(), host.server.apis().filter { it in steps })
    }

    /** Launch count 0 is not a first launch, and the uuid's hair-change marker is hidden (""): hair change opens. */
    @Test
    fun stepsRunInOrderThenTheNextScreenOpens() {
        assertEquals(HairChangeDetailAct::class.java.name, launch()?.component?.className)
        assertEquals(steps, host.server.apis().filter { it in steps })
        assertEquals(5, UserManager.getAppConfig()?.timeForAdTransitionPage)
        assertEquals("standin-user", UserManager.getUuid())
    }

    @Test
    fun serverDownEveryStepFallsThrough() {
        host.server.stop()
        assertEquals(HairChangeDetailAct::class.java.name, launch()?.component?.className)
        assertEquals(null, UserManager.getAppConfig())
    }

    @Test
    fun adSwitchOffSkipsTheSplashAd() {
        host.server.stop()
        val server = StandInServer.start(dataDirWith(tmp.root, mapOf("entry/ad_switch.json" to """{"adOpenState": 0}""")))
        try {
            assertEquals(HairChangeDetailAct::class.java.name, launch()?.component?.className)
            assertFalse(server.calls().any { it.contains("AdConfigResp") })
        } finally {
            server.stop()
        }
    }
}
