/*
 * Shows two face slots side by side and keeps at most one of them selected. The init block builds
 * two DualFaceTargetView tiles of 96x110dp, puts the second 12dp to the right of the first, and
 * selects the first. Clicks and selectIndex both go through selectTarget. That method unselects
 * the old tile, selects the new one, stores it in selectedTarget and reports index 0 or 1 to the
 * listener. setMaterial fills both sample images, setUserMedia writes into whichever tile is
 * selected, and clearSelection empties selectedTarget without reporting it.
 */
package com.dalritro.pipi.wallpaper.functions.dual_face_change.selecting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.luck.picture.lib.entity.LocalMedia
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.DensityUtils

class DualFaceTargetBundleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    // 子View缓存
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    // 选中变化监听
    var onSelectionChangedListener: ((Int) -> Unit)? = null

    companion object {
        const val FIRST_INDEX = 0
        const val SECOND_INDEX = 1
    }

    // 两个目标View
    private val firstTarget: DualFaceTargetView
    private val secondTarget: DualFaceTargetView

    // 当前选中的目标
    private var selectedTarget: DualFaceTargetView? = null

    /**
     * The listener is still null while init runs, so the default selection of the first tile
     * reaches no callback; a listener set later only hears later changes.
     */
    init {
        // 设置布局方向为水平
        orientation = HORIZONTAL

        // 创建第一个目标View
        firstTarget = DualFaceTargetView(context).apply {
            layoutParams = LayoutParams(
                DensityUtils.dpIntToPx(96, context),
                DensityUtils.dpIntToPx(110, context)
            )
        }

        // 创建第二个目标View，与第一个间隔12dp
        secondTarget = DualFaceTargetView(context).apply {
            layoutParams = LayoutParams(
                DensityUtils.dpIntToPx(96, context),
                DensityUtils.dpIntToPx(110, context)
            ).apply {
                setMargins(DensityUtils.dpIntToPx(12, context), 0, 0, 0)
            }
        }

        // 添加到布局中
        addView(firstTarget)
        addView(secondTarget)

        // 设置点击事件
        setupClickListeners()

        // 默认选中第一个
        selectTarget(firstTarget)
    }

    private fun setupClickListeners() {
        // 第一个目标点击事件
        firstTarget.setOnClickListener {
            selectTarget(firstTarget)
        }

        // 第二个目标点击事件
        secondTarget.setOnClickListener {
            selectTarget(secondTarget)
        }
    }

    private fun selectTarget(target: DualFaceTargetView) {
        // Tapping the tile that is already selected neither unselects it nor fires the listener
        // again.
        if (target == selectedTarget) return

        // 取消之前选中的
        selectedTarget?.showUnselected()

        // 选中新的
        target.select()
        selectedTarget = target

        // 通知选中变化
        val index = if (target == firstTarget) FIRST_INDEX else SECOND_INDEX
        onSelectionChangedListener?.invoke(index)
    }

    /**
     * 获取当前选中的索引
     */
    val selectedIndex: Int
        get() = when (selectedTarget) {
            // After clearSelection nothing matches, so this yields -1 until a tile is selected
            // again.
            firstTarget -> FIRST_INDEX
            secondTarget -> SECOND_INDEX
            else -> -1
        }

    /**
     * 清除所有选中状态
     */
    fun clearSelection() {
        selectedTarget?.showUnselected()
        // The listener is not called here; a later click or selectIndex on either tile passes the
        // guard in selectTarget because null equals neither tile.
        selectedTarget = null
    }

    /**
     * 设置素材
     */
    fun setMaterial(bean: MaterialBean) {
        val faceInfo = bean.photoFaceResp

        if (faceInfo == null) return

        // 设置样例图
        val faceImages = faceInfo.faceImgUrls

        if (faceImages.isEmpty()) return

        // A size below 2 also covers the empty case checked above; with three or more URLs only
        // indexes 0 and 1 are used, and with fewer both tiles keep their previous images.
        if (faceImages.size < 2) return

        // 设置图片
        firstTarget.setSampleImg(faceImages[FIRST_INDEX])
        secondTarget.setSampleImg(faceImages[SECOND_INDEX])

    }

    fun clearUserImage(index: Int) {
        when (index) {
            // Any index other than 0 or 1 is ignored.
            FIRST_INDEX -> {
                firstTarget.clearUserImg()
            }
            SECOND_INDEX -> {
                secondTarget.clearUserImg()
            }
        }
    }

    fun setUserMedia(media: LocalMedia) {
        // Does nothing while no tile is selected; otherwise the media's cacheFileName becomes the
        // selected tile's image URL.
        selectedTarget?.setUserImg(media.cacheFileName)
    }

    fun selectIndex(index: Int) {
        // Out-of-range values such as -1 or 2 are dropped silently, and the current selection
        // stays unchanged.
        if (index <= SECOND_INDEX && index >= FIRST_INDEX) {
            if (index == FIRST_INDEX) {
                selectTarget(firstTarget)
            } else {
                selectTarget(secondTarget)
            }
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // Only successful lookups are cached, so a missing id is searched again on every call;
        // cached entries stay until clearViewCache runs.
        var view: View? = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
