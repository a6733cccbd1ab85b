/*
 * Centre popup that shows the save loading layout; it adds nothing beyond its layout id.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R

class SaveLoadingDialog(context: Context) : BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_result_save_loading
}
