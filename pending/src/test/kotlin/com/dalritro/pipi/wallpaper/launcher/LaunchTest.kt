package com.dalritro.pipi.wallpaper.launcher

import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UserManager

/**
 * J1: the launch from the launcher icon. LauncherPresenter walks its steps in order, each moving on from its answer
 * or its failure. The launch count, the saved user info and other values share one hidden preference key (""),
 * so the last step (splash ad unless VIP) stops where UserManager.isVip() reads the launch count's Int as the
 * user info's String: the tests end there.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val host = AppHost(out = {})
    private val steps = listOf(
        "FeatureLoader.loadAbCode", "ApiRequests.request", "RequestApi.fetchAdOpenState",
        "RequestApi.fetchAppConfig", "ApiRequests.request", "UserInfoFetcher.fetch"
    )

    @After
    fun stop() = host.stop()

    /** Starts the MAIN/LAUNCHER activity; @return whether the run stopped at the hidden-key clash. */
    private fun launchStopsAtHiddenKey(): Boolean {
        val end = runCatching { host.start(seconds = 10) }.exceptionOrNull()
        return generateSequence(end) { it.cause }.any { it is ClassCastException }
    }

    @Test
    fun stepsRunInOrderToTheSplashAd() {
        assertTrue(launchStopsAtHiddenKey())
        assertEquals(steps, host.server.apis().filter { it in steps })
        assertEquals(5, UserManager.getAppConfig()?.timeForAdTransitionPage)
        assertEquals("standin-user", UserManager.getUuid())
    }

    @Test
    fun serverDownEveryStepFallsThroughToTheSplashAd() {
        host.server.stop()
        assertTrue(launchStopsAtHiddenKey())
        assertNull(UserManager.getAppConfig())
        assertEquals("", UserManager.getUuid())
    }
}
