package unnamed

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app is in the foreground once an activity is tracked; an observer that comes later hears so at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivityTrackerTest {
    @Test
    fun lateForegroundObserverHearsTheForeground() {
        val tracker = ActivityTracker.getInstance()
        tracker.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the tracker is process-wide and may be tied to an earlier test's application: track as its callbacks do
        ActivityTracker.updateActivityFrom(tracker, activity)
        var heard: Boolean? = null
        tracker.observeForeground { heard = it }
        assertEquals(true, heard)
    }
}
