/*
 * Shows a finished hair-change result image and lets the user close the screen, share it to one of
 * three apps, open the hair-change detail screen, or save the image to the device. The caller goes
 * through start, which puts the work into a static holder and the image URL into an intent extra
 * before the activity launches. The activity reads both back: the URL for loading and saving, the
 * work for tracking. Tracking events go out on every onStart and on each button except close, and
 * only while the holder contains a MineWorkBean.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.utils.AppLinkHelper
import com.brimelor.wallpaper.utils.MediaSaveError
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.elment.SaveLoadingDialog
import com.dalritro.pipi.wallpaper.functions.MakeResultSaveSuccessDialog
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBean
import unnamed.EventTracker
import unnamed.ExecInfo
import unnamed.ImageLoader2
import unnamed.MediaSaveCallback
import unnamed.MediaSaver
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder

class HairChangeMakeResultAct : BaseActivity() {

    companion object {
        // Work shown on this screen; cleared again in onDestroy
        var workHolder: WorkHolder? = null

        /**
         * The holder must be assigned before startActivity, because the new instance reads
         * workHolder from the companion rather than from the intent, which only carries params.
         */
        fun start(context: Context, holder: WorkHolder, params: String) {
            workHolder = holder
            context.startActivity(Intent(context, HairChangeMakeResultAct::class.java).apply {
                putExtra(StringDecoder.decode(""), params)
            })
        }
    }

    /**
     * The holder exists so a caller can pass the work without putting it in the intent; work may
     * stay null, and reportWorkEvent then sends nothing.
     */
    class WorkHolder {
        var work: ExecInfo? = null
    }

    /**
     * The URL is resolved on first use; a missing extra falls back to "", so loading and saving
     * always get a non-null string.
     */
    private val imageUrl by lazy {
        intent.getStringExtra(StringDecoder.decode("")) ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this runs, reportWorkEvent sends nothing until start sets a new holder.
        workHolder = null
    }

    override fun onStart() {
        super.onStart()
        // This runs on each onStart, so coming back from a share target or the detail screen
        // reports again.
        reportWorkEvent("", StringDecoder.decode(""))
    }

    override fun onInitData() {
        super.onInitData()
        ImageLoader2.with(this).asDrawable()
            .load(imageUrl)
            .into(findViewById<ImageView>(R.id.imageView))
    }

    override fun onLoadData() {
        super.onLoadData()

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick() }

        findViewById<ImageView>(R.id.ivWxShared).setOnClickListener { onWechatShareClick() }
        findViewById<ImageView>(R.id.ivDyShared).setOnClickListener { onDouYinShareClick() }
        findViewById<ImageView>(R.id.ivKsShared).setOnClickListener { onKsShareClick() }

        findViewById<LinearLayout>(R.id.llMain).setOnClickListener { onMainClick() }
        findViewById<LinearLayout>(R.id.llSave).setOnClickListener { onSaveClick() }
    }

    override fun getLayoutId(): Int = R.layout.activity_hair_change_make_result

    private fun onCloseClick() {
        finish()
    }

    private fun onWechatShareClick() {
        reportWorkEvent(StringDecoder.decode(""), extra = StringDecoder.decode(""))
        // The tap is reported before handing off, so it is tracked even if the share itself fails.
        AppLinkHelper.shareImage(this, AppLinkHelper.AppInfo.Wechat)
    }

    private fun onDouYinShareClick() {
        reportWorkEvent(StringDecoder.decode(""), extra = StringDecoder.decode(""))
        AppLinkHelper.shareImage(this, AppLinkHelper.AppInfo.DouYin)
    }

    private fun onKsShareClick() {
        reportWorkEvent(StringDecoder.decode(""), extra = StringDecoder.decode(""))
        AppLinkHelper.shareImage(this, AppLinkHelper.AppInfo.KS)
    }

    private fun onMainClick() {
        reportWorkEvent(StringDecoder.decode(""))
        // This screen is not finished here, so back returns to the result.
        HairChangeDetailAct.start(this, PageTag(StringDecoder.decode("")))
    }

    private fun onSaveClick() {
        reportWorkEvent(StringDecoder.decode(""))

        // Disabling save stops repeated taps from starting a second save; both callbacks re-enable
        // it.
        findViewById<View>(R.id.llSave).isEnabled = false
        val loadingDialog = SaveLoadingDialog(this)
        // The loading dialog cannot be dismissed by touching outside it, so it stays up until a
        // save callback dismisses it.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(loadingDialog)
            .show()

        MediaSaver.saveImage(this, imageUrl, object : MediaSaveCallback {
            override fun onSuccess() {
                findViewById<View>(R.id.llSave).isEnabled = true
                loadingDialog.dismiss()

                // Index 0 and index 1 report different events; any other index is ignored.
                val successDialog = MakeResultSaveSuccessDialog(this@HairChangeMakeResultAct) { index: Int ->
                    when (index) {
                        0 -> reportWorkEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                        1 -> reportWorkEvent(StringDecoder.decode(""))
                        else -> {

                        }
                    }
                }
                XPopup.Builder(this@HairChangeMakeResultAct)
                    .asCustom(successDialog)
                    .show()
            }

            override fun onError(e: MediaSaveError) {
                findViewById<View>(R.id.llSave).isEnabled = true
                loadingDialog.dismiss()
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        })
    }

    // Reports a tracking event for the current work, if it is a MineWorkBean
    private fun reportWorkEvent(
        s1: String,
        s2: String = StringDecoder.decode(""),
        extra: String = "",
    ) {
        (workHolder?.work as? MineWorkBean)?.let {
            // A null materialId is sent as "".
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.createParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    s1,
                    s2,
                    ncomponent = it.materialId ?: "",
                    action = extra
                )
            )
        }
    }

}
