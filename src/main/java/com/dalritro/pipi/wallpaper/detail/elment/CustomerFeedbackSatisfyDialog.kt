/*
 * Shows a centered feedback popup where the user picks one satisfaction option and submits it, or
 * closes the popup, or taps a "more" link. The options come from
 * SpecialEffectsModuleHelper.getGoodIdeas() and are inflated as radio buttons. Every tap and
 * selection, and the popup's destruction, is logged through reportEvent. reportEvent attaches
 * details of the item that MakeResultAct.getSelection() currently returns. Any dismissal ends by
 * calling dismissCallback with true.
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

/**
 * scene is a public var that reportEvent reads on every call, so reassigning it changes the
 * recommendAction of every later event.
 */
@SuppressLint("ViewConstructor")
class CustomerFeedbackSatisfyDialog(
    context: Context,
    var scene: FunctionScene,
    private val dismissCallback: Callback3<Boolean>
) : BaseCenterPopupView(context) {

    companion object {

        fun show(context: Context, scene: FunctionScene, callback: Callback3<Boolean>) {
            // Back press and outside touch are disabled, so in this code only the close icon or a
            // submit with a checked option dismisses the popup.
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(CustomerFeedbackSatisfyDialog(context, scene, callback)).show()
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        // The callback receives true whether the user submitted or closed; nothing in this class
        // ever passes false.
        dismissCallback.call(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The last event is logged on teardown with an empty eventId and a non-default desc. It is
        // skipped like any other event when no MaterialBean is selected.
        reportEvent("", StringDecoder.decode(""))
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvSubmit).setOnClickListener { onSubmitClick(it) }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick(it) }
        findViewById<FlowRadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { group, checkedId ->
            onRadioChecked(group, checkedId)
        }
        // The whole tvMore text becomes one underlined click span in the parsed colour, and
        // tapping it runs onMoreClick.
        SpanUtils.with(findViewById<TextView>(R.id.tvMore))
            .append(StringDecoder.decode(""))
            .setClickSpan(Color.parseColor(StringDecoder.decode("")), true) {
                onMoreClick(it)
            }
            .create()

        // 初始化选项
        findViewById<FlowRadioGroup>(R.id.radioGroup).post {
            // Posting defers filling the options until after onCreate returns and the group's
            // queued UI work has run.
            populateOptions()
        }

    }

    // 填充选项
    private fun populateOptions() {
        val options = SpecialEffectsModuleHelper.getGoodIdeas()
        findViewById<FlowRadioGroup>(R.id.radioGroup).apply {
            // Clearing first means a second call replaces the options instead of duplicating them.
            // An empty list leaves the group empty, so every submit then shows the "nothing
            // chosen" toast.
            removeAllViews()
            for (option in options) {
                addOption(option)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_customer_feedback_satisfy
    }

    private fun addOption(option: String) {
        // The group is passed as parent so its layout params are applied, but attachToRoot is
        // false; the view is added explicitly below.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_customer_feedback_satisfy_radiobutton,
            findViewById<FlowRadioGroup>(R.id.radioGroup),
            false
        )
        // If the layout root is not a RadioButton, the view is still added, just without the
        // option text.
        val radioButton = view as? RadioButton
        radioButton?.text = option
        findViewById<FlowRadioGroup>(R.id.radioGroup).addView(view)
    }

    private fun onSubmitClick(view: View) {
        // -1 is the checked id when no option is selected; submit then stops after the toast, and
        // the popup stays open.
        if (findViewById<FlowRadioGroup>(R.id.radioGroup).checkedRadioButtonId == -1) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        // The checked id is looked up inside the group, and that button's label becomes the
        // reported content.
        val content = findViewById<FlowRadioGroup>(R.id.radioGroup).findViewById<RadioButton>(
            findViewById<FlowRadioGroup>(R.id.radioGroup).checkedRadioButtonId
        ).text.toString()
        reportEvent(StringDecoder.decode(""), content = content)
        ToastUtils.showShort(StringDecoder.decode(""))
        dismiss()
    }

    private fun onCloseClick(view: View) {
        reportEvent(StringDecoder.decode(""))
        dismiss()
    }

    private fun onRadioChecked(group: RadioGroup, checkedId: Int) {
        // This reads the group's current checked id rather than the checkedId argument, and it
        // logs nothing when nothing is checked. Picking an option and then submitting therefore
        // logs two events with the same content.
        if (findViewById<FlowRadioGroup>(R.id.radioGroup).checkedRadioButtonId == -1) {
            return
        }
        val content = findViewById<FlowRadioGroup>(R.id.radioGroup).findViewById<RadioButton>(
            findViewById<FlowRadioGroup>(R.id.radioGroup).checkedRadioButtonId
        ).text.toString()
        reportEvent(StringDecoder.decode(""), content = content)
    }

    private fun onMoreClick(view: View) {
        reportEvent(StringDecoder.decode(""))
        AppActions.sendAppInfoWithPrefix(context)
    }

    private fun reportEvent(eventId: String, desc: String = StringDecoder.decode(""), content: String = "") {
        // No event is tracked unless a selection exists and its item is a MaterialBean.
        val holder = MakeResultAct.getSelection() ?: return
        val media = holder.item as? MaterialBean ?: return
        // The holder's label is sent as objectId and the video number as source. A null videoNo or
        // name becomes an empty string.
        val source = holder.label
        val id = StringDecoder.decode("")
        val videoId = media.videoNo ?: ""
        val recommendAction = SceneMapper.getSceneName(scene)
        val videoTitle = media.name ?: ""
        EventTracker.track(
            id,
            EventTracker.buildParams(
                viewName = StringDecoder.decode(""),
                activityName = StringDecoder.decode(""), eventId = eventId, desc = desc, objectId = source,
                source = videoId,
                recommendAction = recommendAction,
                videoTitle = videoTitle,
                content = content
            )
        )
    }
}
