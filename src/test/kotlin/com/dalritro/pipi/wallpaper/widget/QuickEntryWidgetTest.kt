/*
 * Checks the quick-entry app widget against a server from AppHost. Robolectric's shadow
 * AppWidgetManager creates the widget from its layout, and the test polls until the category text
 * arrives. It then clicks the widget root and reads the intent the shadow application recorded.
 */
package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.LaunchDispatchAct
import com.dalritro.pipi.wallpaper.widget.elments.quick_entry.QuickEntryAppWidget
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.IntentTagger

/** The quick-entry widget shows the served category, and a tap on it opens the launch with its extras. */
@RunWith(RobolectricTestRunner::class)
class QuickEntryWidgetTest {
    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun showsCategoryAndTapStartsLaunch() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(QuickEntryAppWidget::class.java, R.layout.layout_rv_quick_entry_widget)
        // The deadline is ten seconds of wall-clock time. The category comes from background work,
        // so the loop polls instead of idling once.
        val end = System.currentTimeMillis() + 10_000
        // A local function lets the loop and the final assert read the text the same way.
        fun category() = widgets.getViewFor(id).findViewById<TextView>(R.id.tvCategory).text.toString()
        // Each round sleeps 20 ms so background threads can run, then idles the main looper so
        // posted widget updates are applied.
        while (category() != "#Hot#" && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("#Hot#", category())

        widgets.getViewFor(id).findViewById<View>(R.id.llRoot).performClick()
        // nextStartedActivity takes the oldest intent the shadow application recorded.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LaunchDispatchAct::class.java.name, started.component?.className)
        // The default is false, so a missing extra fails the test just as a false one does.
        assertTrue(started.getBooleanExtra(IntentTagger.CONSUMABLE_KEY, false))
    }
}
