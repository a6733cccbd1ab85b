/*
 * Shows the user's saved works as a list of cover images and lets the user mark them for deletion.
 * Each MineWorkBeanWrapper pairs a MineWorkBean with a delete flag. convert draws the cover and,
 * in edit mode only, a delete icon that reflects that flag. A tap either flips the flag or,
 * outside edit mode, logs an event and opens HairChangeMakeResultAct with the work. The host
 * switches modes with setEditMode and reads the marked works back through getSelectedWorks.
 */
package com.dalritro.pipi.wallpaper.mine.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeMakeResultAct
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBean
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBeanWrapper
import unnamed.EventTracker
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import unnamed.ImageLoader2
import unnamed.ItemBinderProvider
import unnamed.StringDecoder

@SuppressLint("NotifyDataSetChanged")
class MineStyleAdapter :
    BaseQuickAdapter<MineWorkBeanWrapper, BaseViewHolder>(R.layout.item_mine_work_list), ItemBinderProvider {
    /**
     * The listener can be registered here even though editMode is declared below, because the
     * lambda reads that field only when a tap arrives.
     */
    init {
        bindItemClick()
    }

    private var editMode: Boolean = false
    /**
     * Sends one tracking event. position_id and extra default to decoded constants, so callers
     * here pass only the action.
     */
    private fun reportEvent(
        action: String,
        position_id: String = StringDecoder.decode(""),
        extra: String = StringDecoder.decode(""),
    ) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(StringDecoder.decode(""), position_id, action, extra),
        )
    }

    private fun bindItemClick() {
        setOnItemClickListener { _, _, position ->
            // In edit mode a tap toggles the item's delete mark instead of opening it
            if (editMode) {
                // A full refresh redraws every cell, so the tapped cell's icon switches between
                // the marked and unmarked images.
                val w = data[position]
                w.delete = !w.delete
                notifyDataSetChanged()
            } else {
                // The event is sent before the URL check, so a tap on a work with no worksUrl is
                // still tracked but opens nothing.
                reportEvent(StringDecoder.decode(""))
                val item = data[position]
                val resultUrl: String = item.mineWorkBean.worksUrl ?: return@setOnItemClickListener
                HairChangeMakeResultAct.start(
                    context,
                    HairChangeMakeResultAct.WorkHolder().apply {
                        work = item.mineWorkBean
                    },
                    resultUrl,
                )
            }
        }
    }

    /**
     * Returns the marked works in list order, or an empty list when none is marked. Flags are
     * cleared only on entering edit mode, so after leaving it this still returns the last marks.
     */
    fun getSelectedWorks(): List<MineWorkBean> {
        return this.data
            .filter { it.delete }
            .map { it.mineWorkBean }
    }

    fun getEditMode(): Boolean {
        return editMode
    }

    fun setEditMode(edit: Boolean) {
        // Entering edit mode starts with nothing marked, while leaving it keeps the marks.
        if (edit) {
            data.forEach {
                it.delete = false
            }
        }
        notifyDataSetChanged()
        editMode = edit
    }

    override fun convert(holder: BaseViewHolder, item: MineWorkBeanWrapper) {
        val workBean = item.mineWorkBean
        val coverView = holder.getView<ImageView>(com.effect.kiyoduck.R.id.ivCover)
        // A work with no URL is loaded as an empty string rather than skipped, and its cover falls
        // back to the placeholder and error image.
        val resultUrl: String = workBean.worksUrl ?: ""
        ImageLoader2.with(context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_defalut_item_placeholder)
                    .error(R.mipmap.img_defalut_item_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            )
            .load(resultUrl)
            .into(coverView)
        val deleteFlag = holder.getView<ImageView>(R.id.ivDelete)
        // The icon's image is set from the flag even when hidden, so each redraw after a mode
        // change shows the current mark.
        deleteFlag.visibility = if (editMode) View.VISIBLE else View.GONE
        deleteFlag.setImageResource(
            if (item.delete) R.mipmap.ic_mine_work_delete_s
            else R.mipmap.ic_mine_work_delete
        )
    }
}
