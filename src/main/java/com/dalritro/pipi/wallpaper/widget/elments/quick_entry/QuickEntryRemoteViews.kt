/*
 * Builds a home-screen widget that shows a category name, a composite preview image and several
 * tap targets. buildViews asks MaterialWidgetLoader for a material bean, stores it in
 * materialBean, sets the category text, and attaches one PendingIntent per clickable view, each
 * carrying codes from IntentCodes and values read from the bean. It then calls execLayout, which
 * inflates a separate layout off screen and loads the first two thumbnails into it. When both
 * loads report back through onLoadFinished, a callback renders that view to a bitmap for imgDes
 * and pushes the update, with pendingLoads as the state shared between these steps.
 */
package com.dalritro.pipi.wallpaper.widget.elments.quick_entry

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.launcher.LaunchDispatchAct
import com.dalritro.pipi.wallpaper.widget.base.BaseRemoteViews
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

import unnamed.ImageLoader2
import unnamed.IntentTagger
import unnamed.KeyConstants
import unnamed.StringDecoder
import unnamed.MaterialWidgetLoader

/**
 *  快速入口，一次性加载所有图片
 */
class QuickEntryRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {
    /**
     * Set in the loader callback before any intent is built; each read falls back to an empty
     * string when it or the needed field is null.
     */
    private var materialBean: MaterialWidgetBean? = null

    /**
     * Countdown of thumbnail loads still outstanding; execLayout resets it to the list size capped
     * at 2, matching the two loads it starts.
     */
    private var pendingLoads = 2
    /**
     * Runs execLater only on the call that brings the counter to zero: with two loads the first
     * finish goes from 2 to 1 and does nothing, and the second goes from 1 to 0 and renders.
     */
    private fun onLoadFinished(execLater: () -> Unit) {
        if (--pendingLoads == 0) {
            execLater.invoke()
        }
    }

    /**
     * Fills ImageViews in a view that is never attached to a window, then passes that view to call
     * once the loads are counted down; an exception thrown while starting the loads is printed and
     * swallowed.
     */
    private fun execLayout(bean: MaterialWidgetBean, call: (View) -> Unit) {
        try {
            // A null list ends the method before any load starts, so this path never changes
            // imgDes.
            val materialList = bean.materialList ?: return
            pendingLoads = materialList.size
            if (pendingLoads > 2) pendingLoads = 2
            val rootView: View = LayoutInflater.from(context)
                .inflate(R.layout.layout_rv_quick_entry_widget_des, null)

            // The first material's thumbnail fills imgPreView1; the second load below fills
            // imgPreView2 the same way.
            ImageLoader2.with(context).asBitmap().load(materialList[0].thumbUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        rootView.findViewById<ImageView>(
                            R.id.imgPreView1
                        ).setImageBitmap(bitmap)
                        onLoadFinished { call.invoke(rootView) }
                    }

                    // A cleared load also counts as finished, so the render does not wait on a
                    // target that was cleared before it delivered a bitmap.
                    override fun onLoadCleared(drawable: Drawable?) {
                        onLoadFinished { call.invoke(rootView) }
                    }

                })

            ImageLoader2.with(context).asBitmap().load(materialList[1].thumbUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        rootView.findViewById<ImageView>(
                            R.id.imgPreView2
                        ).setImageBitmap(bitmap)
                        onLoadFinished { call.invoke(rootView) }
                    }

                    override fun onLoadCleared(drawable: Drawable?) {
                        onLoadFinished { call.invoke(rootView) }
                    }

                })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun buildViews() {
        MaterialWidgetLoader.load(false) { bean ->
            materialBean = bean
            Tag.logMessage(StringDecoder.decode(""))
            // Shown as #name#, e.g. a category named Cats appears as #Cats#.
            remoteViews.setTextViewText(R.id.tvCategory, "#" + bean.categoryName + "#")


            // Request codes are appWidgetId * 10 plus an offset from 1000 to 1005, so widget 7
            // uses 1070 to 1075; each view of each widget gets its own PendingIntent, and
            // FLAG_UPDATE_CURRENT replaces the extras of a matching one on rebuild.
            remoteViews.setOnClickPendingIntent(
                R.id.llRoot, PendingIntent.getActivity(
                    context, widgetBean.appWidgetId * 10 + 1005,
                    Intent(context, LaunchDispatchAct::class.java).apply {
                        putExtra(StringDecoder.decode(""), KeyConstants.Codes.categoryCode)
                        putExtra(StringDecoder.decode(""), materialBean?.categoryCode ?: "")
                        putExtra(StringDecoder.decode(""), materialBean?.categoryName ?: "")
                        putExtra(StringDecoder.decode(""), IntentCodes.categoryCode)

                        IntentTagger.markConsumableIntent(this)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )


            // Unlike the other targets, this one sends a broadcast limited to this app's package,
            // carrying the widget id so the receiver can tell which widget was tapped.
            remoteViews.setOnClickPendingIntent(
                R.id.tvChange, PendingIntent.getBroadcast(
                    context, widgetBean.appWidgetId * 10 + 1003,
                    Intent(StringDecoder.decode("")).apply {
                        `package` = context.packageName
                        putExtra(StringDecoder.decode(""), materialBean?.categoryName ?: "")
                        putExtra(StringDecoder.decode(""), 1003)
                        putExtra(StringDecoder.decode(""), widgetBean.appWidgetId)
                        putExtra(StringDecoder.decode(""), IntentCodes.previewCode)
                        IntentTagger.markConsumableIntent(this)
                    }, PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            remoteViews.setOnClickPendingIntent(
                com.effect.kiyoduck.R.id.tvMake, PendingIntent.getActivity(
                    context, widgetBean.appWidgetId * 10 + 1004,
                    Intent(context, LaunchDispatchAct::class.java).apply {
                        putExtra(StringDecoder.decode(""), KeyConstants.Codes.categoryCode)
                        putExtra(StringDecoder.decode(""), materialBean?.categoryCode ?: "")
                        putExtra(StringDecoder.decode(""), materialBean?.categoryName ?: "")
                        putExtra(StringDecoder.decode(""), IntentCodes.myProductCode)

                        IntentTagger.markConsumableIntent(this)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            remoteViews.setOnClickPendingIntent(
                R.id.tvMyProduct, PendingIntent.getActivity(
                    context, widgetBean.appWidgetId * 10 + 1000,
                    Intent(context, LaunchDispatchAct::class.java).apply {
                        putExtra(StringDecoder.decode(""), KeyConstants.Codes.changeCode)
                        putExtra(StringDecoder.decode(""), materialBean?.categoryName ?: "")
                        putExtra(StringDecoder.decode(""), IntentCodes.detailCode)
                        IntentTagger.markConsumableIntent(this)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    },
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )



            remoteViews.setOnClickPendingIntent(
                com.effect.kiyoduck.R.id.imgPreView1, PendingIntent.getActivity(
                    context, widgetBean.appWidgetId * 10 + 1001,
                    Intent(context, LaunchDispatchAct::class.java).apply {
                        putExtra(StringDecoder.decode(""), KeyConstants.Codes.myProductCode)
                        // The try yields an empty string when the bean or its list is null or the
                        // list lacks this index, and the elvis covers a null materialId.
                        putExtra(EffectsDetailAct.materialIdKey, try {
                            materialBean?.materialList!![0].materialId
                        } catch (e: Exception) {
                            ""
                        } ?: "")
                        putExtra(StringDecoder.decode(""), materialBean?.categoryCode ?: "")
                        putExtra(StringDecoder.decode(""), materialBean?.categoryName ?: "")
                        putExtra(StringDecoder.decode(""), IntentCodes.changeCode)
                        IntentTagger.markConsumableIntent(this)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            remoteViews.setOnClickPendingIntent(
                com.effect.kiyoduck.R.id.imgPreView2, PendingIntent.getActivity(
                    context, widgetBean.appWidgetId * 10 + 1002,
                    Intent(context, LaunchDispatchAct::class.java).apply {
                        putExtra(StringDecoder.decode(""), KeyConstants.Codes.myProductCode)
                        // Same fallback as the first preview, applied to the second material.
                        putExtra(EffectsDetailAct.materialIdKey, try {
                            materialBean?.materialList!![1].materialId
                        } catch (e: Exception) {
                            ""
                        } ?: "")
                        putExtra(StringDecoder.decode(""), materialBean?.categoryCode ?: "")
                        putExtra(StringDecoder.decode(""), materialBean?.categoryName ?: "")
                        putExtra(StringDecoder.decode(""), IntentCodes.changeCode)
                        IntentTagger.markConsumableIntent(this)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            // Runs only after the countdown reaches zero; the bitmap taken from the inflated view
            // replaces imgDes, and updateWidget then pushes the change.
            execLayout(bean) {
                val bitmap = ConvertUtils.view2Bitmap(it)
                remoteViews.setImageViewBitmap(R.id.imgDes, bitmap)

                updateWidget()
            }



        }
    }

    /**
     * Integer codes sent as extra values by the PendingIntents in buildViews; the five values are
     * distinct.
     */
    object IntentCodes {
        var categoryCode = 1
        var changeCode = 2
        var myProductCode = 3
        var detailCode = 4
        var previewCode = 5
    }

    /**
     * Root views that buildViews fills; this layout differs from the one execLayout inflates for
     * rendering.
     */
    override fun createRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_rv_quick_entry_widget)
    }

    override fun pushToWidget() {

    }

    override fun canRefreshInBackground() = true
    override fun getDefaultWidth() = 4
    override fun getPreviewLayoutId() = 2
    override fun getLayoutId() = secondsPerHour / 2
}
