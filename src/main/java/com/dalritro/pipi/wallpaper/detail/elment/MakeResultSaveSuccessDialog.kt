/*
 * Shows a centered popup after a make result is saved, loads an ad into its container when
 * created, and records analytics events on the confirm tap and when the popup is destroyed. Both
 * events go through trackEvent. It reads the current selection from MakeResultAct and sends either
 * a material report or a work report, depending on the selection kind. Each report builds its
 * parameters from the selected bean and the dialog's scene.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.detail.activity.MakeResultAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBean
import unnamed.AdController
import unnamed.AdState
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.VoidResult

@SuppressLint("ViewConstructor")
class MakeResultSaveSuccessDialog(context: Context, var scene: FunctionScene, private val callback: Callback2<VoidResult>? = null) : BaseCenterPopupView(context) {
    
    override fun onCreate() {
        super.onCreate()
        // The event is recorded before the callback runs and before the popup dismisses.
        findViewById<TextView>(R.id.tvKnow).setOnClickListener {
            trackEvent(StringDecoder.decode(""))
            callback?.invoke()
            dismiss()
        }
        loadAd()
    }

    private fun loadAd() {
        // Ad loading needs an Activity. With any other context this returns silently and the popup
        // shows without an ad.
        val activity = context as? Activity ?: return
        val builder = AdController.Builder(AdTag.AD_33004).enableShowWhenLoaded()
        val adConfig = AdState()
        adConfig.container = findViewById<FrameLayout>(R.id.flAd)
        builder.setContainer(adConfig).build().loadAd(activity)
    }

    private fun trackEvent(
        s1: String,
        s2: String = StringDecoder.decode(""),
        s3: String = "",
        s4: String = "",
        s5: String = "",
        s6: String = ""
    ) {
        // Only a material or a work selection produces an event; a null selection or any other
        // kind reports nothing. The arguments shift by one slot: this s2 becomes the report's s3,
        // s3 becomes s4, and so on. The report's own s2 keeps its default, and this s5 arrives as
        // the report's s6, which is sent as from_page.
        val selection = MakeResultAct.getSelection()
        if (selection != null && selection.isMaterial()) {
            reportMaterialEvent(s1, s3 = s2, s4 = s3, s5 = s4, s6 = s5)
        } else {
            val mineWork = MakeResultAct.getSelection()
            if (mineWork != null && mineWork.isMineWork()) {
                reportWorkEvent(s1, s3 = s2, s4 = s3, s5 = s4, s6 = s5)
            }
        }
    }

    private fun reportWorkEvent(
        s1: String,
        s2: String = StringDecoder.decode(""),
        s3: String = StringDecoder.decode(""),
        s4: String = "",
        s5: String = "",
        s6: String = ""
    ) {
        val selection = MakeResultAct.getSelection()
        // Returns without tracking if the item is not a MineWorkBean, so the kind check in
        // trackEvent and this cast have to match.
        val mineWorkBean = (selection?.item as? MineWorkBean) ?: return
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                s2,
                s1,
                s3,
                task_no = mineWorkBean.materialId ?: "",
                module_name = SceneMapper.moduleName(scene),
                from_page = s6))
    }

    private fun reportMaterialEvent(
        s1: String,
        s2: String = StringDecoder.decode(""),
        s3: String = StringDecoder.decode(""),
        s4: String = "",
        s5: String = "",
        s6: String = ""
    ) {
        val selection = MakeResultAct.getSelection()
        // Returns without tracking if the item is not a MaterialBean. A missing videoNo or name is
        // sent as an empty string.
        val materialBean = (selection?.item as? MaterialBean) ?: return
        val materialList = EffectsDetailAct.getMaterialListBean()
        // The category comes from the list held by EffectsDetailAct. When that list or its
        // category is absent, the category name is empty.
        val categoryName = materialList?.category?.categoryName ?: ""
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(StringDecoder.decode(""), s2, s1, s3, cur_moudle_name = categoryName, material_type = materialBean.unlockType().des, material_gender = UserManager.getGender().code, task_no = materialBean.videoNo ?: "", module_name = SceneMapper.moduleName(scene), filter_name = materialBean.name ?: "", from_page = s6))
    }

    override fun onDestroy() {
        super.onDestroy()
        // A second event is tracked on destroy, whether or not the confirm button was tapped.
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_make_result_save_success
}
