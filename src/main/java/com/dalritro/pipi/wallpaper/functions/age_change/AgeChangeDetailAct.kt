/*
 * Shows the intro screen for the age-change feature in one of two directions, then hands a picked
 * photo to AgeChangeExecAct. start packs the type code into the intent. onInitData reads it back
 * into changeType, defaulting to CHANGE_TO_YOUNG, and picks the background image. The set button
 * opens image selection with a scene and page tag for the chosen direction, and the selected media
 * is forwarded with its type. The close button finishes the activity. reportEvent tracks each of
 * these steps, tagged with the direction.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.ImageOptions
import unnamed.ImageSelectHelper
import unnamed.ResultCallback5
import unnamed.StringDecoder

class AgeChangeDetailAct : BaseActivity() {

    companion object Launcher {
        fun start(context: Context, type: AgeChangeExecAct.Type) {
            val intent = Intent(context, AgeChangeDetailAct::class.java)
            intent.putExtra(StringDecoder.decode(""), type.code)
            context.startActivity(intent)
        }
    }

    /**
     * Starts as the young code, so anything that reads it before onInitData sees the young
     * direction.
     */
    private var changeType = AgeChangeExecAct.Type.CHANGE_TO_YOUNG.code

    override fun getLayoutId() = R.layout.activity_age_change_detail

    override fun onInitData() {
        super.onInitData()
        changeType = intent.getIntExtra(StringDecoder.decode(""), AgeChangeExecAct.Type.CHANGE_TO_YOUNG.code)
        // Only CHANGE_TO_OLD gets img_age_change3; any other code, including an unrecognized one,
        // falls back to img_age_change1.
        ImageLoader2.with(this).load(if (changeType == AgeChangeExecAct.Type.CHANGE_TO_OLD.code) R.mipmap.img_age_change3 else R.mipmap.img_age_change1)
            .apply(ImageOptions())
            .into(findViewById<ImageView>(R.id.ivBg))
    }

    override fun initViews() {
        super.initViews()
        reportEvent("", pageId = StringDecoder.decode(""))
    }

    override fun onLoadData() {
        super.onLoadData()
        findViewById<ImageView>(R.id.ivSet).setOnClickListener {
            reportEvent(StringDecoder.decode(""))
            // Scene and page tag follow changeType, the same old-versus-young test used for the
            // background.
            ImageSelectHelper.selectImage(
                this,
                ImageSelectHelper.SelectParams(
                    if (changeType == AgeChangeExecAct.Type.CHANGE_TO_OLD.code) FunctionScene.AGE_CHANGE_OLD else FunctionScene.AGE_CHANGE_YOUNG,
                    if (changeType == AgeChangeExecAct.Type.CHANGE_TO_OLD.code) PageTag(
                        StringDecoder.decode("")
                    ) else PageTag(StringDecoder.decode(""))
                ),
                object : ResultCallback5 {
                    override fun onSelected(media: LocalMedia) {
                        // Rereads the intent rather than using changeType, so fromCode receives
                        // the raw extra with the same young default.
                        val type = intent.getIntExtra(
                            StringDecoder.decode(""), AgeChangeExecAct.Type.CHANGE_TO_YOUNG.code
                        )
                        AgeChangeExecAct.start(
                            this@AgeChangeDetailAct, media, AgeChangeExecAct.Type.fromCode(type)
                        )
                    }

                    override fun cancel() {

                    }
                }
            )
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            reportEvent(StringDecoder.decode(""))
            finish()
        }
    }

    private fun reportEvent(eventId: String, args: String = StringDecoder.decode(""), pageId: String = StringDecoder.decode("")) {
        // The direction label comes from the intent on each call, not from changeType, so it is
        // the same whether or not onInitData has run yet.
        val changeTypeName = if (intent.getIntExtra(StringDecoder.decode(""), AgeChangeExecAct.Type.CHANGE_TO_YOUNG.code) == AgeChangeExecAct.Type.CHANGE_TO_OLD.code) StringDecoder.decode("") else StringDecoder.decode("")
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                args,
                eventId,
                pageId,
                changeTypeName
            )
        )
    }
}
