/*
 * Center popup that only inflates the face-checking layout, with no buttons, callbacks or state.
 */
package com.luck.picture.lib.dialog

import android.app.Activity

import com.luck.picture.lib.R
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView

class FaceCheckingDialog(mContext: Activity) : BaseCenterPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_face_checking
    }
}
