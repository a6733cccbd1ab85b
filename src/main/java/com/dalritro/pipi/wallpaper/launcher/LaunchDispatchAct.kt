/*
 * Routes each launch. When a restart is pending it opens the main screen directly; otherwise it
 * forwards the incoming intent to MyLauncherActivity. It finishes itself in both cases.
 */
package com.dalritro.pipi.wallpaper.launcher

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.R

import unnamed.Navigator
import unnamed.StringDecoder
import unnamed.UserManager

class LaunchDispatchAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_launch_dispatch)
        dispatchLaunch()
    }

    private fun dispatchLaunch() {
        if (UserManager.isRestartPending()) {
            Tag.infoTag(StringDecoder.decode(""))
            Navigator.openMain(this)
            finish()
        } else {
            Tag.infoTag(StringDecoder.decode(""))
            // Reuses the original intent so its extras and data reach the launcher screen, with
            // only the target class changed.
            val launcherIntent = intent.apply {
                setClass(this@LaunchDispatchAct, MyLauncherActivity::class.java)
            }
            startActivity(launcherIntent)
            finish()
        }
    }
}
