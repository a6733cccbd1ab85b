/*
 * A centred popup that asks for satisfied or dissatisfied feedback after a save, with a success
 * icon shown only when isSuccess is true. Either choice goes through reportFeedback, swaps the
 * selected and unselected icons, passes the verdict to onDispleasure and dismisses. The close icon
 * leads to onBackPressed, which reports, calls onConfirm(true) and dismisses. onDestroy sends one
 * last report. Every report is skipped unless MakeResultAct holds a selection whose item is a
 * MaterialBean.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.MakeResultAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.Callback3
import unnamed.EventTracker
import com.lxj.xpopup.XPopup
import unnamed.SceneMapper
import unnamed.StringDecoder

/**
 * 保存结果客户反馈
 * @param context Context
 * @param isSuccess Boolean
 * @param scene FunctionScene
 * @constructor
 */
@SuppressLint("ViewConstructor")
class SaveSuccessCustomerFeedbackDialog(
    context: Context,
    private val isSuccess: Boolean,
    private val scene: FunctionScene,
    private val onDispleasure:Callback3<Boolean>,   //true-满意，false-不满意
    private val onConfirm:Callback3<Boolean> //关闭时回调true
) : BaseCenterPopupView(context) {

    companion object {
        /**
         * The popup is set not to dismiss on back press or outside touch, so it ends only through
         * the close icon or one of the two choices.
         */
        fun show(context: Context, isSuccess: Boolean,scene: FunctionScene,
                 onDispleasure: Callback3<Boolean>,
                 onConfirm: Callback3<Boolean>){
            val popView = XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    SaveSuccessCustomerFeedbackDialog(context, isSuccess, scene, onDispleasure, onConfirm)
                )
            popView.show()
        }
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_save_success_customer_feedback

    override fun onCreate() {
        super.onCreate()
        // The close icon reuses onBackPressed, so closing always reports, calls onConfirm(true)
        // and dismisses along one path.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            onBackPressed()
        }

        // Dissatisfied path: it reports, marks this option selected and the other unselected, and
        // calls onDispleasure(false). onConfirm is not called on this path.
        findViewById<ConstraintLayout>(R.id.clDispleasure).setOnClickListener{
            reportFeedback(StringDecoder.decode(""))
            findViewById<ImageView>(R.id.ivSatisfy).setImageResource(R.mipmap.ic_feedback_unselect)
            findViewById<ImageView>(R.id.ivDispleasure).setImageResource(R.mipmap.ic_feedback_select)
            onDispleasure.call(false)
            dismiss()
        }

        // Satisfied path: it mirrors the dissatisfied one but calls onDispleasure(true).
        findViewById<ConstraintLayout>(R.id.clSatisfy).setOnClickListener{
            reportFeedback(StringDecoder.decode(""))
            findViewById<ImageView>(R.id.ivSatisfy).setImageResource(R.mipmap.ic_feedback_select)
            findViewById<ImageView>(R.id.ivDispleasure).setImageResource(R.mipmap.ic_feedback_unselect)
            onDispleasure.call(true)
            dismiss()
        }

        // GONE removes the success icon from the layout when the save did not succeed.
        findViewById<ImageView>(R.id.ivSuccess).setVisibility(if (isSuccess) View.VISIBLE else View.GONE)
    }

    override fun onBackPressed(): Boolean {
        reportFeedback(StringDecoder.decode(""))
        onConfirm.call(true)
        dismiss()
        return true
    }

    /**
     * This runs after whichever choice or close ended the dialog, so its report always follows the
     * one already sent. Its content picks between two values by isSuccess, and its action is an
     * empty string.
     */
    override fun onDestroy() {
        super.onDestroy()
        reportFeedback(
            "",
            StringDecoder.decode(""),
            if (isSuccess) StringDecoder.decode("") else StringDecoder.decode("")
        )
    }

    /**
     * 上报反馈
     * @param action String
     * @param content String
     */
    private fun reportFeedback(
        action: String,
        page: String = StringDecoder.decode(""),
        content: String = "")
    {
        // Both guards return silently. If MakeResultAct has no selection, or its item is not a
        // MaterialBean, nothing is tracked. A null videoNo or name is sent as an empty string, and
        // scene is mapped to a function type.
        val selection = MakeResultAct.getSelection() ?: return
        val bean = selection.item as? MaterialBean ?: return
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                contentType = StringDecoder.decode(""),
                contentId = StringDecoder.decode(""),
                action = action,
                page = page,
                tabRow = selection.label,
                materialId = bean.videoNo ?: "",
                functionType = SceneMapper.toFunctionType(scene),
                name = bean.name ?: "",
                content = content,
            )
        )
    }
}
