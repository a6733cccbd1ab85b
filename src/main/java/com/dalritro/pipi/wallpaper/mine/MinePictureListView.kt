/*
 * Shows the saved pictures from SpecialEffectsModuleHelper in a four-column grid. The selection
 * flag lives in the helper's wrapper objects, so every delete or select goes through the helper
 * and is followed by `reload`, which replaces the adapter's list. In edit mode a tap deletes a
 * picture and calls `onDataChanged`. In MAKE mode a tap selects a picture and calls
 * `onItemSelected`. In MINE mode without edit mode, taps do nothing.
 */
package com.dalritro.pipi.wallpaper.mine

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.ViewMinePictureListBinding
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.mine.bean.MinePictureBeanWrapper
import com.luck.picture.lib.entity.LocalMedia
import unnamed.ImageLoader

/**
 * “我的图片”列表（保存过的人脸照片）。MINE：在“我的”页展示，编辑模式下点一张即删除；
 * MAKE：制作前选脸，点一张即选中并回调 [EventCallback.onItemSelected]。
 */
@SuppressLint("NotifyDataSetChanged")
class MinePictureListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class SceneMode { MINE, MAKE }

    class Config(val sceneMode: SceneMode, val functionScene: FunctionScene)

    interface EventCallback {
        fun onDataChanged()

        fun onItemSelected(media: LocalMedia)
    }

    private val binding = ViewMinePictureListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * MINE is the default, so taps only select after `setConfig` switches the view to MAKE.
     */
    private var config = Config(SceneMode.MINE, FunctionScene.UNKNOWN)
    private var eventCallback: EventCallback? = null
    private var editMode = false
    /**
     * Set by the first `reload`, which `setConfig` also triggers.
     */
    private var loaded = false

    private val adapter = object : BaseQuickAdapter<MinePictureBeanWrapper, BaseViewHolder>(R.layout.item_mine_picture_list) {
        override fun convert(holder: BaseViewHolder, item: MinePictureBeanWrapper) {
            ImageLoader.load(holder.getView(R.id.ivPicture), item.media?.path)
            // The delete badge is visible only in edit mode; `setEditMode` rebinds every cell to
            // apply the change.
            holder.getView<ImageView>(R.id.ivDelete).visibility = if (editMode) View.VISIBLE else View.GONE
            // Mirrors the wrapper's flag so that selected-state drawables in the item layout can
            // react to it.
            holder.itemView.isSelected = item.isSelected
        }
    }

    init {
        binding.pictureList.layoutManager = GridLayoutManager(context, 4)
        binding.pictureList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (editMode) {
                // Removes by adapter position, which works because the adapter list is the
                // helper's list from the last reload.
                SpecialEffectsModuleHelper.removePicture(position)
                reload()
                eventCallback?.onDataChanged()
            } else if (config.sceneMode == SceneMode.MAKE) {
                SpecialEffectsModuleHelper.selectPicture(position)
                reload()
                // Reads the reloaded list at the same position, so the media reported is the one
                // just marked selected.
                adapter.getItem(position).media?.let { eventCallback?.onItemSelected(it) }
            }
        }
    }

    fun setConfig(config: Config) {
        this.config = config
        reload()
    }

    fun setEventCallback(callback: EventCallback) {
        eventCallback = callback
    }

    /** 制作场景下当前的素材（列表内容不随素材变化） */
    fun setMaterial(material: MaterialBean) = Unit

    /**
     * Takes the helper's current list; selection and deletion state come from it rather than from
     * this view.
     */
    fun reload() {
        adapter.setList(SpecialEffectsModuleHelper.getPictureList())
        loaded = true
    }

    fun refreshList() = reload()

    fun isLoaded() = loaded

    fun isEmpty() = adapter.data.isEmpty()

    fun hasPictures() = !isEmpty()

    /**
     * The first wrapper marked selected; null if none is selected or if its media is null.
     */
    fun getSelectedItem(): LocalMedia? = adapter.data.firstOrNull { it.isSelected }?.media

    fun setEditMode(edit: Boolean) {
        editMode = edit
        // A full rebind is needed because every cell's delete badge depends on `editMode`.
        adapter.notifyDataSetChanged()
    }
}
