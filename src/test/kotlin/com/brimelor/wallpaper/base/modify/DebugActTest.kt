package com.brimelor.wallpaper.base.modify

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.brimelor.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.utils.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppConfig2

/**
 * The debug panel saves the server picked and the device id typed, and shows them when opened again; the floating
 * button that opens it can be dragged without opening it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebugActTest {
    @Before
    fun clean() = SPUtils.getInstance().clear(true)

    @Test
    fun savesServerAndDeviceId() {
        val act = Robolectric.buildActivity(DebugAct::class.java).setup().get()
        act.findViewById<View>(R.id.rbRelease).performClick()
        act.findViewById<View>(R.id.tvSetServer).performClick()
        act.findViewById<EditText>(R.id.edtDevicesId).setText("dev-42")
        act.findViewById<View>(R.id.tvSetDevicesId).performClick()

        assertEquals(1, AppConfig2.serverType())
        assertEquals("dev-42", DeviceInformation.deviceId())
        val again = Robolectric.buildActivity(DebugAct::class.java).setup().get()
        assertEquals(R.id.rbRelease, again.findViewById<android.widget.RadioGroup>(R.id.rgServer).checkedRadioButtonId)
        assertEquals("dev-42", again.findViewById<EditText>(R.id.edtDevicesId).text.toString())
    }

    /** The floating button that opens this panel is dragged without opening it; a tap still opens it. */
    @Test
    fun draggingTheFloatingButtonIsNoTap() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the window service's name is hidden (""): the button asks for it by that name
        val context = object : ContextWrapper(page) {
            override fun getSystemService(name: String): Any? = super.getSystemService(name.ifEmpty { Context.WINDOW_SERVICE })
        }
        var taps = 0
        val button = DragViewLayout(context).apply { addView(View(page).apply { setOnClickListener { taps++ } }, 100, 100) }
        button.addToWindow()
        shadowOf(Looper.getMainLooper()).idle()
        // the window follows the finger, so the point in the button stays put while the screen point moves
        fun touch(action: Int, rawX: Float) {
            val event = MotionEvent.obtain(0, 0, action, rawX, 10f, 0).apply { setLocation(10f, 10f) }
            button.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_UP, 10f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, taps)

        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 200f)
        touch(MotionEvent.ACTION_UP, 200f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, taps)
    }
}
