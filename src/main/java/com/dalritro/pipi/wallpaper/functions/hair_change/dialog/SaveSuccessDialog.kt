/*
 * Shows a centered popup after a hair-change result is saved, created through the companion
 * show(), which wraps it in an XPopup builder. When the popup is created, onCreate wires the
 * button listeners and then starts an ad load into the flAd container. Each share icon records a
 * tracking event built from paramsBean and then opens the matching app through AppLinkHelper.
 * onDestroy records a second event from the same bean fields plus faceShape. paramsBean is read
 * only when a click or destroy happens, so reassigning it changes what later events report.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep

import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.utils.AppLinkHelper
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.hair_change.bean.HairChangeBean

import unnamed.AdController
import unnamed.AdState
import unnamed.EventTracker
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * 保存成功弹窗
 */
@SuppressLint("ViewConstructor")
class SaveSuccessDialog constructor(mContext: Context, paramsBean: ParamsBean) :
    BaseCenterPopupView(mContext) {

    private val mContext: Context = mContext

    /**
     * faceShape defaults to -1 when the caller omits it, and onDestroy reports that as the string
     * "-1".
     */
    @Keep
    data class ParamsBean(
        var tony: HairChangeBean,   //虚拟换发实体
        var isFree: Boolean,    // 当前虚拟换发是不是免费的
        var fromPageTag: PageTag,   // 视图来源
        var gender: Int,    //性别
        var faceShape: Int = -1  //脸型
    )


    var paramsBean: ParamsBean = paramsBean

    /**
     * 광고 로딩
     */
    private fun loadAd() {
        // Ad loading needs an Activity; if the popup's context is not one, no ad is requested but
        // the dialog still works.
        val activity = context as? Activity ?: return
        val controller = AdController.Builder(
            adTag = AdTag.AD_33005,
        ).enableShowWhenLoaded()
        val adState = AdState()
        // findViewById depends on the inflated layout, so loadAd must run from onCreate or later.
        adState.container = findViewById<FrameLayout>(R.id.flAd)
        controller.setContainer(adState).build().loadAd(activity = activity)
    }

    /**
     * 버튼 클릭 사건
     */
    private fun setupClickListeners() {
        // tvKnow only closes the popup; it records no event of its own.
        findViewById<TextView>(R.id.tvKnow).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.ivWxShared).setOnClickListener {
            shareToApp(AppLinkHelper.AppInfo.Wechat)
        }
        findViewById<ImageView>(R.id.ivDyShared).setOnClickListener {
            shareToApp(AppLinkHelper.AppInfo.DouYin)
        }
        findViewById<ImageView>(R.id.ivKsShared).setOnClickListener {
            shareToApp(AppLinkHelper.AppInfo.KS)
        }
    }

    /**
     * The event is tracked before the app launch is attempted, so it is recorded whether or not
     * the launch succeeds; a null hairResultBean turns its id and name into empty strings, and
     * gender 1 is sent as "1".
     */
    private fun shareToApp(info: AppLinkHelper.AppInfo) {
        EventTracker.track(
            //事件名
            StringDecoder.decode(""),
            //埋点参数
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionType = StringDecoder.decode(""),
                hairExtensionName = paramsBean.tony.extName,
                occupationType = UserManager.getGender().code,
                viewSource = paramsBean.fromPageTag.info,
                //虚拟换发ID
                hairExtensionId = paramsBean.tony.hairResultBean?.materialId ?: "",
                trasnferStyle = info.packageName,
                materialsName = paramsBean.tony.hairResultBean?.name ?: "",
                trasnferId = paramsBean.gender.toString()
            )
        )
        AppLinkHelper.openApp(mContext, info)
    }

    override fun onDestroy() {
        // The base class is torn down first, and the close event is tracked afterwards.
        super.onDestroy()
        EventTracker.track(
            //事件名
            StringDecoder.decode(""),
            //埋点参数
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionType = StringDecoder.decode(""),
                hairExtensionName = paramsBean.tony.extName,
                occupationType = UserManager.getGender().code,
                viewSource = paramsBean.fromPageTag.info,
                //虚拟换发ID
                hairExtensionId = paramsBean.tony.hairResultBean?.materialId ?: "",
                materialsName = paramsBean.tony.hairResultBean?.name ?: "",
                trasnferId = paramsBean.gender.toString(),
                reUsePictureId = paramsBean.faceShape.toString()
            )
        )
    }

    companion object {
        /**
         * A new dialog instance is built on every call, so each show() gets its own listeners and
         * ad load.
         */
        fun show(context: Context, bean: ParamsBean) {
            XPopup.Builder(context).asCustom(SaveSuccessDialog(context, bean)).show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        setupClickListeners()
        loadAd()
    }


    /**
     * Supplies the layout that holds flAd and the buttons found above.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_save_success
}
