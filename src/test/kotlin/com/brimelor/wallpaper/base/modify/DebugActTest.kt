package com.brimelor.wallpaper.base.modify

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
import org.robolectric.annotation.Config
import unnamed.AppConfig2

/** The debug panel saves the server picked and the device id typed, and shows them when opened again. */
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
}
