/*
 * Shows a photo preview screen with a non-light status bar and wires three taps. Close finishes
 * the screen. Confirm and a tap on the preview image each go to their own private handler.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.page

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModel

import com.brimelor.wallpaper.base.BaseNatureActivity
import com.dalritro.pipi.wallpaper.databinding.ActivityI2vTakePhotoPreviewBinding

/**
 * 拍照结果预览的 Activity
 */
class I2VTakePhotoPreviewActivity : BaseNatureActivity<ActivityI2vTakePhotoPreviewBinding, ViewModel>() {

    override fun isStatusBarLightMode(): Boolean = false

    override fun initViews(savedInstanceState: Bundle?) {
        binding.btnConfirm.setOnClickListener {
            onEmptyClickTwo(it)
        }
        // 关闭当前页面
        binding.btnClose.setOnClickListener {
            onCloseClick(other = this, it)
        }
        binding.ivPreview.setOnClickListener {
            onEmptyClickOne(it)
        }
    }


    private fun onEmptyClickOne(it: View) {

    }


    private fun onEmptyClickTwo(it: View) {

    }


    /**
     * Finishes the activity passed in, not necessarily the receiver; the close listener passes
     * this, so the current screen is the one closed.
     */
    private fun onCloseClick(other: I2VTakePhotoPreviewActivity, it: View) {
        other.finish()
    }

}
