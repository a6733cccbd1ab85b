/*
 * Checks the BRV RecyclerView helpers in a bare Activity. linear() and setup register a String
 * item type bound to the platform's simple list item layout, and models supplies two strings. A
 * manual measure and layout make the rows exist, so their texts and the click handler can be
 * checked.
 */
package libs

import android.app.Application
import org.robolectric.annotation.Config
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrvTest {
    @Test
    fun setupBindsEachModelAndClicksReachTheModel() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(list)
        var clicked: String? = null
        list.linear().setup {
            addType<String>(android.R.layout.simple_list_item_1)
            // Each row's text1 shows its model string. onClick on text1 stores the model of the
            // clicked row.
            onBind { itemView.findViewById<TextView>(android.R.id.text1).text = getModel<String>() }
            onClick(android.R.id.text1) { clicked = getModel() }
        }.models = listOf("first", "second")
        // The RecyclerView is not attached to a laid-out window, so it gets an exact 480 by 800 px
        // size here to create its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // Runs any work posted during layout before the children are read.
        ShadowLooper.idleMainLooper()

        // Children are read in layout order, so index 1 holds "second".
        val texts = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(android.R.id.text1) }
        assertEquals(listOf("first", "second"), texts.map { it.text.toString() })
        texts[1].performClick()
        assertEquals("second", clicked)
    }
}
