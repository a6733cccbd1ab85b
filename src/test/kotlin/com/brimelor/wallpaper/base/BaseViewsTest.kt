/*
 * Checks that one unhandled back key press sends the web view back exactly one page.
 */
package com.brimelor.wallpaper.base

import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseViewsTest {

    @Test
    fun oneBackPressGoesBackOnePage() {
        val web = SmartWebView<Any>(RuntimeEnvironment.getApplication())
        val page = shadowOf(web.webView!!)
        // Gives the shadowed web view some history, so the back key has somewhere to go.
        page.setCanGoBack(true)

        web.onUnhandledKeyEvent(web, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        web.onUnhandledKeyEvent(web, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // Sending both halves of the press checks that the page does not go back once for each.
        assertEquals(1, page.goBackInvocations)
    }
}
