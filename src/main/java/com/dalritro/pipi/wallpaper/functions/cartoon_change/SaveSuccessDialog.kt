/*
 * Centered popup shown after an image is saved: it inflates dialog_save_success, wires its buttons
 * and loads an ad into the flAd container. onCreate sets the click listeners first and then starts
 * the ad load. tvKnow closes the dialog, while the three share icons launch other apps through
 * AppLinkHelper and leave it open. openApp uses the constructor's mContext, whereas loadAd uses
 * getContext().
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.utils.AppLinkHelper
import com.dalritro.pipi.wallpaper.R
import unnamed.AdController
import unnamed.AdState
import com.lxj.xpopup.XPopup

class SaveSuccessDialog(private var mContext: Context) : BaseCenterPopupView(mContext) {

    companion object {

        /**
         * Each call builds a new dialog through XPopup with the given context.
         */
        fun show(context: Context) {

            XPopup.Builder(context)
                .asCustom(SaveSuccessDialog(context))
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_success
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onCreate() {
        super.onCreate()
        setClickListeners()
        loadAd()
    }

    private fun loadAd(){
        // The ad needs an Activity; with any other context no ad is loaded and the dialog still
        // works.
        val activity = getContext().let { if (it is Activity) it else null }?:return
        AdController.Builder(AdTag.AD_33005)
            .enableShowWhenLoaded()
            .setContainer(AdState().apply {
                // flAd comes from this dialog's layout, so the lookup only works once the layout
                // is inflated, as it is by onCreate.
                container = findViewById<FrameLayout>(R.id.flAd)
            })
            .build()
            .loadAd(activity)
    }


    private fun setClickListeners() {
        findViewById<TextView>(R.id.tvKnow).setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.ivWxShared).setOnClickListener {
            openApp(AppLinkHelper.AppInfo.Wechat)
        }

        findViewById<ImageView>(R.id.ivDyShared).setOnClickListener {
            openApp(AppLinkHelper.AppInfo.DouYin)
        }

        findViewById<ImageView>(R.id.ivKsShared).setOnClickListener {
            openApp(AppLinkHelper.AppInfo.KS)
        }
    }

    private fun openApp(info: AppLinkHelper.AppInfo) {

        AppLinkHelper.launch(mContext, info)


    }


}
