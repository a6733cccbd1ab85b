/*
 * Shows the user's media library as a horizontal strip, with an add button on the left and a list
 * of LocalMedia loaded from LibraryMediaStore on the right. For each of the two target-bundle
 * slots (0 and 1), it keeps the list position and the LocalMedia chosen for that slot. Picking a
 * new image, tapping an item and deleting an item all update these maps and push the image to the
 * bound DualFaceTargetBundleView. Call attachActivity before the picker can open, and call
 * bindTargetBundleView before item taps take effect.
 */
package com.dalritro.pipi.wallpaper.functions.dual_face_change.selecting.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.luck.picture.lib.entity.LocalMedia
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLLinearLayout
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.ItemDualFaceUserImgLibBinding
import unnamed.ImageSelectHelper
import unnamed.LibraryMediaStore
import unnamed.ResultCallback5
import unnamed.StringDecoder
import unnamed.dpIntToPx
import unnamed.dpIntToPxF
import unnamed.ImageLoader
import unnamed.StringUtils

/**
 * 素材库列表。
 * 点击某项后，保存当前目标包对应槽位的选中项索引。
 * 点击后框定位仍依赖 DualFaceTargetBundleView。
 */
class DualFaceUserImgLibView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BLLinearLayout(context, attrs, defStyleAttr) {

    /**
     * A copy of the store's list that also serves as the adapter's models. The positions in it are
     * what selectedIndexMap stores, so it must change in step with the adapter.
     */
    private val mediaList = mutableListOf<LocalMedia>()

    // 目标包视图；其选中槽位变化时刷新列表
    private var targetBundleView: DualFaceTargetBundleView? = null
    /**
     * Maps a slot to its selected list position, with -1 meaning nothing is selected. Only keys 0
     * and 1 ever exist.
     */
    private val selectedIndexMap = hashMapOf(
        0 to -1, // 槽位 0，初始未选中
        1 to -1  // 槽位 1，初始未选中
    )

    /**
     * Stays null until attachActivity is called, and openPicker does nothing while it is null.
     */
    private var hostActivity: Activity? = null

    /**
     * 两个目标包槽位各自选中的 LocalMedia
     */
    val selectedMediaMap = hashMapOf<Int, LocalMedia>()

    private val recyclerView: RecyclerView

    private val addButton: ImageView

    /**
     * The add button is added before the RecyclerView, so it sits at the left. initLibList runs
     * last because it needs recyclerView to be assigned.
     */
    init {
        this.background = DrawableCreator.Builder()
            .setSolidColor(StringUtils.parseColor(StringDecoder.decode("")))
            .setCornersRadius(16.dpIntToPxF(context))
            .build()
        this.gravity = android.view.Gravity.CENTER_VERTICAL
        setPadding(
            12.dpIntToPx(context),
            0,
            0,
            0
        )

        addButton = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                48.dpIntToPx(context),
                48.dpIntToPx(context)
            )
            setImageResource(R.mipmap.ic_activity_dual_face_selecting_user_img_lib_btn_add)
        }
        this.addView(addButton)
        setupAddButton()


        // 创建素材列表的 RecyclerView
        recyclerView = RecyclerView(context).apply {
            // -1 is MATCH_PARENT, so the list fills the width left over after the button and the
            // 12dp margin.
            layoutParams = LinearLayout.LayoutParams(-1, 48.dpIntToPx(context)).apply {
                this.setMargins(
                    12.dpIntToPx(context),
                    0,
                    0,
                    0
                )
            }
            overScrollMode = View.OVER_SCROLL_NEVER

        }

        this.addView(recyclerView)
        initLibList()
    }

    private fun setupAddButton() {
        addButton.setOnClickListener {
            openPicker()
        }
    }

    private fun openPicker() {
        val activity = hostActivity ?: return

        ImageSelectHelper.selectImage(activity, ImageSelectHelper.SelectParams(
            FunctionScene.DUAL_FACE_IMG,
            PageTag(StringDecoder.decode(""))
        ), object : ResultCallback5 {
            // The picked image is stored first, so the list reloaded in setSelectedMedia already
            // contains it. Example: on a first pick with slot 0 active, slot 0 gets the image;
            // slot 1 is still -1, so the bundle then moves to slot 1.
            override fun onSelected(image: LocalMedia) {
                LibraryMediaStore.addMedia(image)
                setSelectedMedia(image)
                selectSecondSlotIfEmpty()
            }

            override fun cancel() {

            }
        })
    }

    /**
     * Runs from attachActivity, so the picker opens automatically only when the library is empty.
     */
    private fun openPickerIfEmpty() {
        if (LibraryMediaStore.getMediaList().isEmpty()) {
            openPicker()
        }
    }

    /**
     * 刷新列表，并把刚添加的媒体设为目标包当前槽位的选中项
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setSelectedMedia(image: LocalMedia) {
        mediaList.clear()
        mediaList.addAll(LibraryMediaStore.getMediaList())
        recyclerView.models = mediaList

        // Falls back to slot 0 when no bundle is bound.
        val index = targetBundleView?.selectedIndex ?: 0 // 防止空指针
        // 记录当前槽位的选择结果
        selectedMediaMap[index] = image
        // The position comes from the reloaded list. If the image is not found it is -1, and no
        // item shows the selection frame.
        selectedIndexMap[index] = mediaList.indexOf(element = image)
        targetBundleView?.setUserMedia(image)
        // A full refresh is needed because the whole model list was replaced.
        recyclerView.bindingAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindTargetBundleView(targetBundleView: DualFaceTargetBundleView) {
        this@DualFaceUserImgLibView.targetBundleView = targetBundleView
        // Replaces any listener that was already set on that bundle.
        targetBundleView.onSelectionChangedListener = {
            // 任一槽位变化都通知列表刷新「选中框」状态
            recyclerView.bindingAdapter.notifyDataSetChanged()
        }
    }

    fun attachActivity(activity: Activity) {
        hostActivity = activity
        openPickerIfEmpty()
    }

    // =======================  适配器  ===========================

    /**
     * 列表适配器是否处于切换模式（显示删除按钮）
     */
    fun isEditing(): Boolean = recyclerView.bindingAdapter.toggleMode

    /**
     * 初始化素材列表
     */
    private fun initLibList() {
        mediaList.clear()
        mediaList.addAll(LibraryMediaStore.getMediaList())

        recyclerView.linear(RecyclerView.HORIZONTAL).divider {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(12.dpIntToPx(this@DualFaceUserImgLibView.context))
            includeVisible = true
        }.setup {
            addType<LocalMedia>(R.layout.item_dual_face_user_img_lib)

            R.id.csl_user_img.onClick {
                if (isEditing()) return@onClick

                val index = layoutPosition // 点击的位置
                // Without a bound bundle the tap is ignored entirely, so neither map changes.
                val selectedIndex = targetBundleView?.selectedIndex ?: return@onClick // 目标包当前选中的索引

                // 取出旧的被选角色索引
                val oldSelectedPos = selectedIndexMap[selectedIndex]
                selectedIndexMap[selectedIndex] = index
                selectedMediaMap[selectedIndex] = getModel<LocalMedia>()

                // Rebinding both the old and the new positions moves the frame from the previous
                // item to the tapped one.
                this@setup.notifyItemChanged(oldSelectedPos ?: 0)
                this@setup.notifyItemChanged(index)
                targetBundleView?.setUserMedia(getModel<LocalMedia>())
                // After filling a slot other than 1, the user is sent on to slot 1 if it is still
                // empty. A tap made while on slot 1 stays on slot 1.
                if (selectedIndex != 1) selectSecondSlotIfEmpty()
            }

            // 删除素材库中的图片
            R.id.iv_btn_delete.onClick {
                // layoutPosition is used as the index into mediaList, so it has to match the
                // adapter's current order.
                removeMedia(layoutPosition, getModel<LocalMedia>())
            }

            // 绑定每一项：加载图片、选中框与删除按钮
            onBind {
                val binding = ItemDualFaceUserImgLibBinding.bind(itemView)
                val localMedia = getModel<LocalMedia>()

                ImageLoader.loadRoundImage(binding.ivUserImg, localMedia.cacheFileName, 24.dpIntToPx(context))

                // 设置选中状态
                val isSelected = if (selectedIndexMap[targetBundleView?.selectedIndex ?: 0] == layoutPosition) true else false
                // In edit mode the frame is hidden and only the delete buttons show.
                binding.viewSelected.visibility = if (isSelected && !this@setup.toggleMode) View.VISIBLE else View.GONE

                // 删除按钮
                binding.ivBtnDelete.visibility = if (this@setup.toggleMode) View.VISIBLE else View.GONE

            }

            // 模式切换时刷新对应项
            onToggle { position, _, _ ->
                this@setup.notifyItemChanged(position)
            }
        }.models = mediaList
    }

    /**
     * The order matters. The store and the list are trimmed and the removal is announced first;
     * the selections are then shifted; finally the items from index to the end are rebound, so
     * their positions and frames match the shifted maps.
     */
    private fun removeMedia(index: Int, localMedia: LocalMedia) {
        // 执行删除逻辑
        LibraryMediaStore.removeMedia(localMedia)
        // 更新列表
        mediaList.removeAt(index)

        // 通知 RecyclerView 局部刷新
        recyclerView.bindingAdapter.notifyItemRemoved(index)
        // 更新选中索引映射中大于删除位置的选中项
        shiftSelectionsAfterRemoval(index)

        // 必须立即刷新受影响范围的项，否则选中框状态会错乱
        recyclerView.bindingAdapter.notifyItemRangeChanged(index, mediaList.size - index)
    }

    /**
     * 删除后更新选中索引映射：
     * 被删除项所在的槽位索引变为 -1，并清除目标包中的图片和选中媒体；
     * 位于删除位置之后的索引前移一位。
     */
    private fun shiftSelectionsAfterRemoval(removedIndex: Int) {
        // Only values of existing keys are reassigned, so the map's keys never change during
        // iteration. Example: removing position 1 from {0:1, 1:3} clears slot 0 and its bundle
        // image, and slot 1 becomes 2.
        selectedIndexMap.forEach { (k, v) ->
            when {
                v == removedIndex -> {
                    // 已选中的需要清空
                    selectedIndexMap[k] = -1
                    targetBundleView?.clearUserImage(k)
                    selectedMediaMap.remove(k)
                }
                v > removedIndex -> selectedIndexMap[k] = v - 1
            }
        }

    }

    /**
     * 若槽位 1 尚未选择，则让目标包切换到槽位 1
     */
    private fun selectSecondSlotIfEmpty() {
        // Only an explicit -1 triggers the switch to slot 1.
        if (selectedIndexMap[1] == -1) {
            targetBundleView?.selectIndex(1)
        }
    }

    fun refreshList() {
        // Flips the adapter's edit mode rather than reloading data, so each call alternates
        // between showing and hiding the delete buttons.
        recyclerView.bindingAdapter.toggle()
    }

}
