/*
 * Shows a bottom-anchored popup where the user picks images for a two-face material from their
 * image library. The library view is bound to a sample view showing the material, and it holds the
 * selected media in a map keyed by slot. The manage button switches the library's editing mode and
 * swaps the button icon to match. The make button first requires VIP status, then checks that at
 * least one slot has a picked image. It then opens the making screen with a two-entry media list.
 */
package com.dalritro.pipi.wallpaper.functions.dual_face_change.selecting

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.DialogDualFaceSelectingBinding
import com.dalritro.pipi.wallpaper.functions.dual_face_change.making.DualFaceMakingActivity
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.vip.VipViewCommon
import razerdp.basepopup.BasePopupWindow
import unnamed.AnimationFactory
import unnamed.StringDecoder
import unnamed.showShortText
import unnamed.UserManager
import unnamed.VideoItem
import unnamed.VipCallback
import unnamed.VipManager

class DualFaceSelectingDialog(
    private val activity: Activity,
    private val materialBean: MaterialBean,
) : BasePopupWindow(activity) {
    /**
     * The binding is inflated at construction so the init block can install its root as the popup
     * content.
     */
    private val binding = DialogDualFaceSelectingBinding.inflate(LayoutInflater.from(activity))

    init {
        contentView = binding.root
        popupGravity = Gravity.BOTTOM
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationFactory.createAnimationBuilder()
            .addVideoItem(VideoItem.ENTER)
            .buildStartAnimation()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationFactory.createAnimationBuilder()
            .addVideoItem(VideoItem.EXIT)
            .buildEndAnimation()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnManage.setOnClickListener {
            toggleManageMode()
        }
        binding.btnMake.setOnClickListener {
            confirmSelection()
        }
        binding.sampleBundleView.setMaterial(materialBean)
        initViews()
    }

    private fun initViews() {
        binding.userImgLibView.apply {
            // The library view is linked to the sample view and given the activity before the user
            // can interact with it.
            bindTargetBundleView(binding.sampleBundleView)
            attachActivity(activity)
        }
    }

    private fun toggleManageMode() {
        binding.userImgLibView.apply {
            refreshList()
            // The icon is picked from isEditing() read after refreshList(), so it reflects
            // whatever mode that call leaves the view in.
            binding.btnManage.setImageResource(
                if (isEditing()) {
                    R.mipmap.ic_activity_dual_face_selecting_btn_manage_finish
                } else {
                    R.mipmap.ic_activity_dual_face_selecting_btn_manage
                }
            )
        }
    }

    private fun confirmSelection() {
        // Non-VIP users only get the VIP dialog; the empty success callback does not resume
        // making, so they must tap make again.
        if (!UserManager.isVip()) {
            VipManager.showVipDialog(
                activity,
                VipViewCommon.GrantOptions(
                    VipViewCommon.GrantScene.FUNCTION_UNLOCK,
                    FunctionScene.DUAL_FACE_IMG,
                    null
                ),
                object : VipCallback {
                    override fun onGrantSuccess() {
                    }
                }
            )
            return
        }
        val selectedMediaMap = binding.userImgLibView.selectedMediaMap
        // Unselected slots are filled with an empty LocalMedia placeholder
        val mediaList = arrayListOf(
            selectedMediaMap[0] ?: LocalMedia(),
            selectedMediaMap[1] ?: LocalMedia()
        )
        // This holds empty placeholders, not indexes. With only slot 1 picked, the size is 1 and
        // making proceeds; with nothing picked, the size is 2 and a toast is shown.
        val indexes = mediaList.filter { it.path.isNullOrEmpty() }
        if (indexes.size > 1) {
            showShortText(
                StringDecoder.decode(""), context
            )
            return
        }
        // The list always has two entries in slot order, and one may be an empty placeholder.
        DualFaceMakingActivity.start(activity, materialBean, mediaList)
    }

    companion object {
        fun show(activity: Activity, bean: MaterialBean) {
            DualFaceSelectingDialog(activity, bean).showPopupWindow()
        }
    }
}
