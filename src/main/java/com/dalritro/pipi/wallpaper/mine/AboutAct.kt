/*
 * Shows an about screen and wires its rows to actions. onInitData fills the title, version and app
 * name labels, and onLoadData attaches click listeners for the back bar, disclaimer, user
 * agreement and privacy rows.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.brimelor.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.R
import unnamed.AppActions
import unnamed.IntentExtras
import unnamed.StringDecoder
import unnamed.UserManager

class AboutAct : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_about

    companion object {
        fun start(context: Context) {
            // Explicit Intent with no extras, so the screen needs no input from the caller.
            val starter = Intent(context, AboutAct::class.java)
            context.startActivity(starter)
        }
    }

    override fun onInitData() {
        super.onInitData()
        findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode("")
        // The version label is a decoded prefix joined to the app's version name.
        val version = StringDecoder.decode("") + AppUtils.getAppVersionName()
        findViewById<TextView>(R.id.tvAboutVersion).text = version
        findViewById<TextView>(R.id.tvAboutName).text = getString(R.string.app_name)
    }

    override fun onLoadData() {
        super.onLoadData()

        findViewById<LinearLayout>(R.id.llBackTitle).setOnClickListener { finish() }

        findViewById<RelativeLayout>(R.id.rlAboutDisclaimer).setOnClickListener {
            val subject = StringDecoder.decode("")
            // The policy text is read on each click, not cached when the screen opens.
            val policyText = UserManager.getLocalizedPolicyText()
            // Joins decoded fragments around the policy text and subject into one string for
            // IntentExtras.launch.
            IntentExtras.launch(this@AboutAct, StringDecoder.decode("") + policyText + StringDecoder.decode("") + subject + StringDecoder.decode(""))
        }
        // 使用协议
        findViewById<RelativeLayout>(R.id.rlAboutUserAgreement).setOnClickListener {
            AppActions.sendAppInfoPreferringCode(this)
        }
        // 隐私
        findViewById<RelativeLayout>(R.id.rlAboutPolicy).setOnClickListener {
            AppActions.sendAppInfoWithExtra(this)
        }
    }
}
