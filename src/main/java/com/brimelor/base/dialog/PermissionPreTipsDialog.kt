/*
 * Centered popup that can only be built through the companion show, which also turns off closing
 * by a touch outside. Tapping confirm runs the confirm action and then dismisses. The message view
 * keeps its layout text unless a non-empty message is passed.
 */
package com.brimelor.base.dialog

import android.content.Context
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.R
import com.dalritro.pipi.wallpaper.base.databinding.DialogPermissionPreTipsBinding
import unnamed.BlockAction
import com.lxj.xpopup.XPopup

/**
 * 权限弹框
 */
@Suppress("Warnings")
class PermissionPreTipsDialog private constructor(
    context: Context,
    private val confirmAction: BlockAction<Unit>,
    private val message: String = ""
) : BaseCenterPopupView(context) {

    companion object {
        @Suppress("Warnings")
        fun show(context: Context, message: String = "", confirmAction: BlockAction<Unit>) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(PermissionPreTipsDialog(context, confirmAction, message))
                .show()
        }
    }

    /**
     * This is only valid after onCreate binds it, so reading it earlier throws an
     * uninitialized-property exception.
     */
    private lateinit var binding: DialogPermissionPreTipsBinding

    override fun getImplLayoutId() = R.layout.dialog_permission_pre_tips

    @Suppress("Warnings")
    override fun onCreate() {
        super.onCreate()
        // Binds to popupImplView, which is the view inflated from getImplLayoutId.
        binding = DialogPermissionPreTipsBinding.bind(popupImplView)
        binding.btnConfirm.setOnClickListener {
            confirmAction()
            dismiss()
        }
        if (message.isNotEmpty()) binding.tvMessage.text = message
    }
}
