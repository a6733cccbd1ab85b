/*
 * Shows a centered popup after a save succeeds, loads an ad into its frame, and reports results
 * through an integer callback. onCreate wires the button and then starts the ad load. The button
 * reports 1 and dismisses the dialog, while onDestroy reports 0.
 */
package com.dalritro.pipi.wallpaper.functions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R
import unnamed.AdController
import unnamed.AdState
import unnamed.Callback3

@SuppressLint("ViewConstructor")
class MakeResultSaveSuccessDialog(mContext: Context, private val callback: Callback3<Int>) :
    BaseCenterPopupView(mContext) {

    override fun getImplLayoutId() = R.layout.dialog_make_result_save_success

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvKnow).setOnClickListener {
            callback.call(1)
            dismiss()
        }
        loadAd()
    }

    private fun loadAd() {
        // Ad loading needs an Activity, so if the popup was built with any other Context it
        // silently shows no ad.
        val act = context as? Activity ?: return
        AdController.Builder(AdTag.AD_33004)
            .enableShowWhenLoaded()
            .setContainer(AdState().apply {
                setContainer(findViewById<FrameLayout>(R.id.flAd))
            })
            .build()
            .loadAd(act)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends 0 on every destroy, whether or not the button was tapped earlier.
        callback.call(0)
    }
}
