/*
 * Shows a detail screen whose close button finishes the activity and whose set button opens an
 * image picker. An image the user picks is passed to CartoonChangeExecAct. Cancelling the picker
 * does nothing. Both click listeners are attached in onLoadData.
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change

import android.content.Context
import android.content.Intent
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.activity_cartoon_change_detail.*
import unnamed.ImageSelectHelper
import unnamed.ResultCallback5

class CartoonChangeDetailAct : BaseActivity() {

    companion object {
        /**
         * Starts the screen with no extras, because it reads no input.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CartoonChangeDetailAct::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cartoon_change_detail
    }

    override fun onLoadData() {
        super.onLoadData()

        ivClose.setOnClickListener {
            finish()
        }

        ivSet.setOnClickListener {
            ImageSelectHelper.selectImage(this, ImageSelectHelper.SelectParams(fromPage = PageTag("")), object : ResultCallback5 {
                override fun onSelected(media: LocalMedia) {
                    // The qualified this@ is needed because a bare this inside the anonymous
                    // callback refers to the callback, not the activity.
                    CartoonChangeExecAct.start(this@CartoonChangeDetailAct, media)
                }

                override fun cancel() {

                }
            })
        }
    }

}
