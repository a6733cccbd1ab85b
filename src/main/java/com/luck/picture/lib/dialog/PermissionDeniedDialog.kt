/*
 * A centered permission-denied popup whose message text depends on a DetainScene. Each of its two
 * buttons calls the matching Callback2 method and then dismisses. The companion's show builds it
 * through XPopup.
 */
package com.luck.picture.lib.dialog

import android.content.Context
import com.luck.picture.lib.R
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_permission_denied.view.*
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder

class PermissionDeniedDialog(context: Context, var scene: DetainScene, var callback:Callback2) : BaseCenterPopupView(context) {
    var mContext = context

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_denied
    }

    override fun onCreate() {
        super.onCreate()
        // This when is an expression with no else branch, so it must cover every DetainScene
        // value, and a new value needs a branch here.
        tvInfo.text = when(scene) {
            DetainScene.IMAGE -> StringDecoder.decode("")
            DetainScene.CAMARE ->  StringDecoder.decode("")
        }
        tvSet.setOnClickListener {
            // The callback runs before dismiss, while the popup is still attached.
            callback.onSure()
            dismiss()
        }
        tvCancel.setOnClickListener {
            callback.onCancel()
            dismiss()
        }
    }

    interface Callback2{
        fun onSure()
        fun onCancel()
    }

    companion object {
        /**
         * Callers use this rather than the constructor, so the popup is wrapped and shown by
         * XPopup in one call.
         */
        fun show(context: Context, scene: DetainScene, callback: Callback2) {
            XPopup.Builder(context)
                .asCustom(
                    PermissionDeniedDialog(context, scene, callback)
                )
                .show()
        }
    }

}
