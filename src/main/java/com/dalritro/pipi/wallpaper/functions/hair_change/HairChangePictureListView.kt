/*
 * Shows the saved face pictures in a three-column grid: cell 0 adds a new picture and every later
 * cell shows one entry of `faces`, loaded from SpecialEffectsModuleHelper. `reset` (also reached
 * through `setMaterial`) reloads `faces` and clears the selection. A face click either selects it
 * or, in edit mode, removes it from the helper and notifies `onListChanged`. `faces` itself is
 * refreshed only by `reset`, not by removal or by adding a picture. The adapter reads `faces`,
 * `selected` and `editMode` directly, so each change to them is followed by
 * `notifyDataSetChanged`.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.databinding.ViewHairChangePictureListBinding
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.luck.picture.lib.entity.LocalMedia
import unnamed.ImageLoader
import unnamed.ImageSelectHelper
import unnamed.ResultCallback5
import unnamed.SelectedForegroundDrawable
import unnamed.StringDecoder
import unnamed.dpIntToPx

/**
 * 换发选脸弹窗里已保存的人脸列表：第一格添加新图片（选图后保存并回调），其余每格一张人脸，点选即选中；
 * 编辑模式下点人脸即删除。
 */
class HairChangePictureListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class SceneMode { MAKE }

    /**
     * Only `scene` is read here: it is passed to the image picker's select params when the add
     * cell is tapped.
     */
    class Params(val sceneMode: SceneMode, val scene: FunctionScene)

    interface EventCallback {
        fun onListChanged()
        fun onMediaPicked(media: LocalMedia)
    }

    private val binding = ViewHairChangePictureListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Default until `setParams` is called, so a picker opened earlier receives
     * `FunctionScene.UNKNOWN`.
     */
    private var params = Params(SceneMode.MAKE, FunctionScene.UNKNOWN)
    private var callback: EventCallback? = null
    private var faces: List<LocalMedia> = emptyList()
    /**
     * Index into `faces`, not an adapter position; -1 means nothing is selected.
     */
    private var selected = -1
    private var editMode = false

    init {
        binding.pictureList.layoutManager = GridLayoutManager(context, 3)
        binding.pictureList.adapter = FaceAdapter()
    }

    fun setParams(params: Params) {
        this.params = params
    }

    fun setEventCallback(callback: EventCallback) {
        this.callback = callback
    }

    /** 保存的人脸与素材无关：设置素材时载入列表 */
    fun setMaterial(item: MaterialBean) = reset()

    /** 重新载入已保存的人脸，清除选中 */
    fun reset() {
        // Entries whose `media` is null are dropped, so only real pictures become cells.
        faces = SpecialEffectsModuleHelper.getFaceList().mapNotNull { it.media }
        clearSelection()
    }

    fun clearSelection() {
        selected = -1
        // Rebinds every cell so the highlight on a previously selected face is removed.
        binding.pictureList.adapter?.notifyDataSetChanged()
    }

    /** 是否处于编辑（删除）模式 */
    fun hasSelection(): Boolean = editMode

    /**
     * Clearing the selection here means no face stays highlighted while taps act as deletions.
     */
    fun setEditMode(edit: Boolean) {
        editMode = edit
        clearSelection()
    }

    fun isListEmpty(): Boolean = faces.isEmpty()

    /**
     * `getOrNull` gives null both for -1 and for an index past the end if `faces` has shrunk.
     */
    fun getSelectedItem(): LocalMedia? = faces.getOrNull(selected)

    /**
     * Adapter position 0 is the add cell, so a face at position p is `faces[p - 1]`; for example,
     * a tap on position 3 selects or removes index 2.
     */
    private fun onItemClick(position: Int) {
        if (position == 0) return pickNewMedia()
        val index = position - 1
        if (editMode) {
            SpecialEffectsModuleHelper.removeFaceAt(index)
            callback?.onListChanged()
        } else {
            selected = index
            binding.pictureList.adapter?.notifyDataSetChanged()
        }
    }

    private fun pickNewMedia() {
        // The picker needs an Activity, so if this view's context is not one, the tap does
        // nothing.
        val activity = context as? Activity ?: return
        ImageSelectHelper.selectImage(activity, ImageSelectHelper.SelectParams(params.scene, PageTag(StringDecoder.decode(""))), object : ResultCallback5 {
            override fun onSelected(media: LocalMedia) {
                // The picture is saved first so that a later `reset` includes it, and is then
                // handed to the owner.
                SpecialEffectsModuleHelper.saveFaceMedia(media)
                callback?.onMediaPicked(media)
            }

            // A cancelled pick leaves the list and the selection unchanged.
            override fun cancel() {}
        })
    }

    private inner class FaceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * One more than the face count, for the add cell at position 0.
         */
        override fun getItemCount() = faces.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply {
                // Cells are 100dp tall and fill their grid column's width.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100.dpIntToPx(parent.context))
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as ImageView
            // The position is read when the click happens rather than captured at bind time, so it
            // stays correct after items shift without a rebind.
            view.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
            // In edit mode, face cells are dimmed to 60% to mark them as deletable; the add cell
            // stays opaque.
            view.alpha = if (editMode && position > 0) 0.6f else 1f
            view.foreground = if (position > 0 && position - 1 == selected) SelectedForegroundDrawable(view.context) else null
            if (position > 0) return ImageLoader.load(view, faces[position - 1].cacheFileName, 8.dpIntToPx(view.context))
            // The holder may be reused from a face cell, so any pending image load is cleared
            // before the add icon is set; otherwise a late load could replace the icon.
            ImageLoader.with(view.context).clear(view)
            view.setImageResource(android.R.drawable.ic_input_add)
        }
    }
}
