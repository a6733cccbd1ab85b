package com.brimelor.base.helper

import android.app.Activity
import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * After the permission tip, a refused storage permission is reported to the picker's caller (which then shows
 * its ads) and counted; from the second refusal on, the request dialog (go to the settings) takes over instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionHelperTest {
    private val host = AppHost(out = {})

    @Before
    fun clearPrefs() = SPUtils.getInstance().clear(true)

    @After
    fun stop() = host.stop()

    @Test
    fun refusalIsReportedOnceThenTheSettingsDialogTakesOver() {
        val activity: Activity = host.start(Activity::class.java.name, seconds = 1)!!
        var denied = 0
        var granted = false
        val callback = object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                granted = true
            }

            override fun onDenied() {
                denied++
            }
        }
        val params = PermissionHelper.Params(FunctionScene.VIDEO_FACE_CHANGE, PageTag(""))
        PermissionHelper.requestReadWritePermission(activity, params, callback)
        host.run(1)
        host.tap("tvKnow", 1) // the permission tip before the request
        assertEquals(1, denied)
        assertEquals(1, PermissionHelper.getRwDeniedCount())

        PermissionHelper.requestReadWritePermission(activity, params, callback)
        host.run(1)
        host.tap("tvKnow", 1)
        assertEquals(1, denied)
        assertEquals(2, PermissionHelper.getRwDeniedCount())
        assertNotNull(host.describeWindows(), host.findView("tvSet"))
        assertFalse(granted)
    }
}
