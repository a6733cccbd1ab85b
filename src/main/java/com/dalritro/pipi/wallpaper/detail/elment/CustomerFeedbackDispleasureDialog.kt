/*
 * A centered feedback popup that lets the user pick a reason for being displeased with a result
 * and reports each interaction as a tracking event. show() builds it through XPopup. onCreate then
 * wires the submit button, close icon, radio group and a clickable "more" span to handlers in the
 * companion object. Every handler goes through reportFeedback into sendFeedback, which reads the
 * current selection from MakeResultAct when the event is sent. The radio options come from
 * SpecialEffectsModuleHelper.getBadIdeas() and are added after the group is laid out. Every
 * dismissal ends in callback.call(true).
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.MakeResultAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.AppActions
import unnamed.Callback3
import unnamed.EventTracker
import com.lxj.xpopup.XPopup
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.StringDecoder.decode

/**
 * The only constructor takes a scene and a callback, so the lint warning about missing standard
 * View constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class CustomerFeedbackDispleasureDialog(context: Context, scene: FunctionScene, callback: Callback3<Boolean>) : BaseCenterPopupView(context) {

    private val callback: Callback3<Boolean> = callback
    /**
     * The scene is mapped through SceneMapper.mapScene into every tracked event, so changing it
     * after creation affects later events.
     */
    var scene: FunctionScene = scene

    override fun onDestroy() {
        super.onDestroy()

        // Reports once more when the popup is destroyed, in addition to any event sent by the
        // handler that closed it.
        reportFeedback(this, "", StringDecoder.decode(""))
    }

    /**
     * 上报反馈
     */
    private fun sendFeedback(action: String, detail: String, extra: String) {


        // The selection is read when the event is sent, not when the dialog is created; a null
        // selection drops the event without notice.
        val selection = MakeResultAct.getSelection()
        selection ?: return

        // An item that isn't a MaterialBean also drops the event; a null videoNo or name falls
        // back to an empty string below.
        val material = selection.item as? MaterialBean ?: return

        val imgResultType = selection.label

        EventTracker.track(
            decode(""),
            EventTracker.createEvent(
                decode(""),
                decode(""), action, detail,
                imgResultType, videoId = material.videoNo ?:"", effectScene = SceneMapper.mapScene(scene),
                extraInfo = extra, pipi_dress_up_type = material.name ?:"",
            )
        )
    }


    override fun onCreate() {
        super.onCreate()
        val popUpView = this
        // The handlers live in the companion object and receive the dialog explicitly, so they
        // reach its views only through popUpView.
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            onSubmitClick(popUpView, it)
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            onCloseClick(popUpView, it)
        }

        // This fires on every change, so each tap on an option is tracked separately from the
        // final submit.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { group, checkedId ->
            onRadioChecked(popUpView, group, checkedId)
        }

        SpanUtils.with(findViewById<TextView>(R.id.tvMore))
            .append(decode(""))
            .setClickSpan(Color.parseColor(decode("")), true
            ) {
                onMoreClick(popUpView, it)
            }
            .create()

        // Options are filled in a posted runnable, once the RadioGroup is attached, and replace
        // any children it had from the layout.
        findViewById<RadioGroup>(R.id.radioGroup).post {

        populateOptions(popUpView)

        }
    }

    companion object {
        fun show(context: Context, scene: FunctionScene, callback: Callback3<Boolean>) {


            // Taps outside don't dismiss the popup, and no shadow is drawn behind it.
            val popup = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(CustomerFeedbackDispleasureDialog(context, scene, callback))
            popup.show()
        }

        private fun onCloseClick(popUpView: CustomerFeedbackDispleasureDialog, it: View) {

            reportFeedback(popUpView, decode(""))

            popUpView.dismiss()
        }

        private fun onRadioChecked(popUpView: CustomerFeedbackDispleasureDialog, group: RadioGroup, checkedId: Int) {
            // An id of -1 means no option is checked, and such a change is ignored here.
            if (popUpView.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId == -1) {
                // 没有选中任何按钮
                return
            }
            // The reported reason is the checked button's visible text, which is the string from
            // getBadIdeas set in addRadioOption.
            val reason = popUpView.findViewById<RadioGroup>(R.id.radioGroup)
                .findViewById<RadioButton>(popUpView.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId)
                .text.toString()

            reportFeedback(popUpView, decode(""), extra = reason)
        }

        private fun onSubmitClick(popUpView: CustomerFeedbackDispleasureDialog, it: View) {
            // With nothing checked, the user gets a toast and the dialog stays open.
            if (popUpView.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId == -1) {
                // 没有选中任何按钮
                ToastUtils.showShort(decode(""))
                return
            }

            val reason = popUpView.findViewById<RadioGroup>(R.id.radioGroup)
                .findViewById<RadioButton>(popUpView.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId)
                .text.toString()

            // The report comes before dismiss, so it is sent while the dialog still exists;
            // dismiss then leads to onDismiss and the callback.
            reportFeedback(popUpView, decode(""), extra = reason)


            ToastUtils.showShort(decode(""))
            popUpView.dismiss()
        }

        private fun onMoreClick(popUpView: CustomerFeedbackDispleasureDialog, it: View) {

            reportFeedback(popUpView, decode(""))

            // This handler leaves the dialog open.
            AppActions.sendAppInfoWithPrefix(popUpView.context)
        }

        /**
         * The default detail and extra let callers pass only the action; onSubmitClick and
         * onRadioChecked fill extra with the reason text.
         */
        private fun reportFeedback(
            popUpView: CustomerFeedbackDispleasureDialog, action: String, detail: String =
                decode(""), extra: String = ""
        ) {
            popUpView.sendFeedback(action, detail, extra)
        }

        // --- 填充动态选项 ---
        private fun populateOptions(popUpView: CustomerFeedbackDispleasureDialog) {
            val reasons = SpecialEffectsModuleHelper.getBadIdeas()
            // Clearing first keeps the options from doubling if this runs again.
            popUpView.findViewById<RadioGroup>(R.id.radioGroup).removeAllViews()

            // 动态添加按钮
            reasons.forEach { reason ->
                popUpView.addRadioOption(reason)
            }
        }

    }

    /**
     * Inflating with the RadioGroup as parent but attachToRoot false gives the button the group's
     * layout params without adding it twice. If the root isn't a RadioButton, the text is skipped
     * but the view is still added.
     */
    private fun addRadioOption(reason: String) {
        val layoutInflater = LayoutInflater.from(context)

        // 使用自定义 XML 布局创建 RadioButton
        val view = layoutInflater.inflate(
            R.layout.layout_customer_feedback_displeasure_radiobutton,
            findViewById<RadioGroup>(R.id.radioGroup), // 设置为 RadioGroup 作为父容器
            false // 防止自动添加到父容器
        )
        val radioButton = view as? RadioButton

        // 设置 RadioButton 的文本
        radioButton?.text = reason

        // 将创建的 RadioButton 添加到 RadioGroup
        findViewById<RadioGroup>(R.id.radioGroup).addView(view)
    }

    override fun onDismiss() {
        super.onDismiss()

        // Reports true whichever path closed the dialog.
        callback.call(true)
    }

    override fun getImplLayoutId(): Int {

        return R.layout.dialog_customer_feedback_displeasure
    }
}
