/*
 * A debug screen that shows and edits the selected server type and the device id. onCreate
 * inflates the layout, fills the views once from the current config through refreshStatus, then
 * wires the buttons in bindClicks. Saving the server writes the checked radio button into the
 * preference store as a number under a decoded key, and saving the device id hands the edited text
 * to AppConfig. refreshStatus and saveServer share one mapping that must stay in step: 0 is
 * rbText, 1 is rbRelease, 2 is rbPre.
 */
package com.brimelor.wallpaper.base.modify

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.brimelor.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.utils.R

import unnamed.AppConfig
import unnamed.AppConfig2
import unnamed.PreferenceStore
import unnamed.SdkEntry
import unnamed.StringDecoder

class DebugAct : Activity() {

    private fun refreshStatus() {
        findViewById<TextView>(R.id.currentServer).text =
            when (AppConfig2.serverType()) {
                0 -> StringDecoder.decode("")
                1 -> StringDecoder.decode("")
                2 -> StringDecoder.decode("")
                else -> ""
            }
        // Unknown server types fall back to rbText, which saveServer also maps back to 0, so
        // saving without a change can turn an unknown value into 0.
        findViewById<RadioGroup>(R.id.rgServer).check(
            when (AppConfig2.serverType()) {
                0 -> R.id.rbText
                1 -> R.id.rbRelease
                2 -> R.id.rbPre
                else -> R.id.rbText
            }
        )
        findViewById<EditText>(R.id.edtDevicesId).setText(DeviceInformation.deviceId())
        // Moves the cursor to the end of the device id; any exception from this is swallowed so
        // the screen still opens.
        try {
            findViewById<EditText>(R.id.edtDevicesId).setSelection(
                findViewById<EditText>(R.id.edtDevicesId).text.toString().length
            )
        } catch (e: Exception) {
            //ignored
        }

        // The status text is three decoded pieces joined together, with the middle one chosen by
        // AppConfig.isNatural().
        val s = StringDecoder.decode(if (AppConfig.isNatural()) "" else "")
        val nso = StringDecoder.decode("") + s + StringDecoder.decode("")
        findViewById<TextView>(R.id.tvNaturalStatus).text = nso
    }

    private fun saveDevicesId() {
        AppConfig.saveDeviceId(findViewById<EditText>(R.id.edtDevicesId).text.toString())
        Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
    }

    /**
     * The views are not refreshed after saving; refreshStatus runs only from onCreate, so the
     * label keeps the old server until the screen is reopened.
     */
    private fun saveServer() {
        PreferenceStore.store().put(
            StringDecoder.decode(""),
            when (findViewById<RadioGroup>(R.id.rgServer).checkedRadioButtonId) {
                R.id.rbRelease -> 1
                R.id.rbPre -> 2
                else -> 0
            }
        )
        Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.modify_layout)
        refreshStatus()
        bindClicks()
    }

    private fun bindClicks() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvSetServer).setOnClickListener { saveServer() }
        findViewById<TextView>(R.id.tvSetDevicesId).setOnClickListener { saveDevicesId() }
        findViewById<TextView>(R.id.tvSceneDebug).setOnClickListener { SdkEntry.openPrivacyPage(this) }
    }

}
