/*
 * Bottom popup that asks the user to pick a gender and hands control back through a callback when
 * it closes. show builds it via XPopup. onShow records a flag in SPUtils, which isShown reads so
 * callers can skip the dialog later, and also reports a display event. Tapping boy or girl reports
 * the choice, swaps the two images, saves the gender through UserManager, sets selectedState to 1
 * and dismisses, while the close icon only dismisses. onDismiss reports a no-choice event when
 * nothing was picked and always invokes closeCallback, so every close path ends in that callback.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import android.widget.ImageView

import com.blankj.utilcode.util.SPUtils
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.dialog.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.R

import unnamed.Callback2
import unnamed.EventTracker
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.VoidResult

/**
 * 性别选择弹框
 */
class GenderSelectDialog(
    activity: Activity,
    var closeCallback: Callback2<VoidResult>
) : BaseBottomPopupView(activity) {

    companion object {
        private val TAG = StringDecoder.decode("")

        /**
         * 显示性别选择弹框
         * @param activity Activity实例
         * @param closeCallback 关闭回调
         */
        fun show(activity: Activity, closeCallback: Callback2<VoidResult>) {
            XPopup.Builder(activity)
                .asCustom(GenderSelectDialog(activity, closeCallback))
                .show()
        }

        /**
         * 检查是否已经显示过性别选择弹框
         * @return true-已显示过，false-未显示过
         */
        fun isShown(): Boolean {
            // Defaults to false, so with no stored flag this returns false; the flag becomes true
            // the first time onShow runs, not when a gender is chosen.
            return SPUtils.getInstance().getBoolean(StringDecoder.decode(""), false)
        }

        /**
         * 标记弹框已显示
         */
        private fun markShown() {
            // Called from onShow, so a user who closes the dialog without choosing still counts as
            // shown.
            SPUtils.getInstance().put(StringDecoder.decode(""), true)
        }
    }

    /** 是否已选择性别：0-未选择，1-已选择 */
    private var selectedState: Int = 0

    /** 选中的性别 */
    private var gender: GenderEnum = GenderEnum.UNKNOWN

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gender_select
    }

    override fun onCreate() {
        super.onCreate()
        // 男生选择
        findViewById<ImageView>(R.id.imgBoy).setOnClickListener {
            // 上报性别选择事件 - 男
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.copy(
                    pageName = StringDecoder.decode(""),
                    moduleName = StringDecoder.decode(""),
                    operationName = StringDecoder.decode(""),
                    providerArea = StringDecoder.decode(""),
                    position = 0
                )
            )

            findViewById<ImageView>(R.id.imgBoy).setImageResource(R.mipmap.img_gender_boy_sel)
            findViewById<ImageView>(R.id.imgGirl).setImageResource(R.mipmap.img_gender_girl_un_sel)

            // The event above sends position 0 for boy, and the girl handler sends position 1.
            gender = GenderEnum.BOY

            // The gender is stored at tap time, before onDismiss invokes closeCallback.
            UserManager.setGender(gender)
            // Must be set before dismiss so that onDismiss skips the no-choice report.
            selectedState = 1

            dismiss()
        }

        // 女生选择
        findViewById<ImageView>(R.id.imgGirl).setOnClickListener {
            // 上报性别选择事件 - 女
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.copy(
                    pageName = StringDecoder.decode(""),
                    moduleName = StringDecoder.decode(""),
                    operationName = StringDecoder.decode(""),
                    providerArea = StringDecoder.decode(""),
                    position = 1
                )
            )

            findViewById<ImageView>(R.id.imgBoy).setImageResource(R.mipmap.img_gender_boy_un_sel)
            findViewById<ImageView>(R.id.imgGirl).setImageResource(R.mipmap.img_gender_girl_sel)

            gender = GenderEnum.GIRL

            UserManager.setGender(gender)
            // Same order as the boy handler: store the gender, mark the selection, then dismiss.
            selectedState = 1

            dismiss()
        }

        // 关闭按钮
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            // Leaves selectedState at 0, so onDismiss reports the no-choice event.
            dismiss()
        }
    }

    /**
     * Runs on every dismissal, whether or not a gender was chosen, so callers resume their flow
     * from closeCallback in either case.
     */
    override fun onDismiss() {
        super.onDismiss()
        // 关闭弹窗时未选择性别则上报
        if (selectedState == 0) {
            // Covers any dismissal other than the two gender taps, including the close icon.
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.copy(
                    pageName = StringDecoder.decode(""),
                    moduleName = StringDecoder.decode(""),
                    operationName = StringDecoder.decode(""),
                    providerArea = StringDecoder.decode("")
                )
            )
        }

        val resetGender = GenderEnum.UNKNOWN

        // 执行关闭回调
        closeCallback.invoke()
    }

    override fun onShow() {
        super.onShow()
        // 标记弹框已显示
        markShown()

        // 上报弹框事件
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.copy(
                pageName = StringDecoder.decode(""),
                moduleName = StringDecoder.decode(""),
                providerArea = StringDecoder.decode(""),
            )
        )
    }
}
