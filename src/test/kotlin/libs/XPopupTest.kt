/*
 * Checks XPopup's center popup in a bare Activity. Hint records its lifecycle callbacks, and the
 * builder shows it with no animation. A back key sent to the dialog must dismiss it, leaving the
 * callbacks in the order create, show, dismiss.
 */
package libs

import android.app.Application
import org.robolectric.annotation.Config
import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XPopupTest {
    /**
     * The layout is the platform's simple list item, whose root view has the id text1. The id of
     * popupImplView therefore shows that this layout was inflated.
     */
    class Hint(context: Context) : CenterPopupView(context) {
        val events = ArrayList<String>()
        override fun getImplLayoutId() = android.R.layout.simple_list_item_1
        override fun onCreate() { events += "create" }
        override fun onShow() { events += "show" }
        override fun onDismiss() { events += "dismiss" }
    }

    @Test
    fun popupShowsItsLayoutAndBackDismissesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With NoAnimation, showing needs only a looper idle and no animator time. show returns
        // the base popup type, so it is cast back to Hint.
        val hint = XPopup.Builder(activity).popupAnimation(PopupAnimation.NoAnimation).asCustom(Hint(activity)).show() as Hint
        ShadowLooper.idleMainLooper()
        // The popup counts as shown only when both its own flag and the latest dialog agree.
        assertTrue(hint.isShow && ShadowDialog.getLatestDialog().isShowing)
        assertEquals(android.R.id.text1, hint.popupImplView.id)

        // Only the ACTION_UP of the back key is sent to the dialog window.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper()
        assertFalse(hint.isShow || ShadowDialog.getLatestDialog().isShowing)
        // Each callback fires once, in this order.
        assertEquals(listOf("create", "show", "dismiss"), hint.events)
    }
}
