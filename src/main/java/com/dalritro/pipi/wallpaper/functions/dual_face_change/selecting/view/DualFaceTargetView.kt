/*
 * Draws one face slot as a ConstraintLayout stack. The children are, in order, an 88dp sample
 * image, a full-width selected frame, a 42dp user thumbnail at the bottom end, an 88dp unselected
 * frame laid over the sample, and a small mark at the bottom centre. Later children draw above
 * earlier ones. select and showUnselected switch visibility so that exactly one of the two frames
 * shows, and the mark appears only in the selected state. Images load with rounded corners through
 * ImageLoader, and the thumbnail stays hidden until setUserImg is called.
 */
package com.dalritro.pipi.wallpaper.functions.dual_face_change.selecting.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLImageView
import com.noober.background.view.BLView
import com.dalritro.pipi.wallpaper.R
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.StringDecoder

class DualFaceTargetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    // 子View缓存
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    // 素材样例图
    private val sampleImage: ImageView

    // 已选中的边框View
    private val selectionFrame: BLView

    // 用户选择的图册
    private val userImage: ImageView

    // 未选中的边框View
    private val unselectedFrame: BLView

    // 选中标识
    private val selectedMark: ImageView

    init {
        // 创建样例图ImageView
        sampleImage = ImageView(context).apply {
            // Only sampleImage, userImage and selectedMark get ids, so findCachedView can reach
            // only those three children, not the two frames.
            id = ViewGroup.generateViewId()
            layoutParams = LayoutParams(
                DensityUtils.dpIntToPx(88, context),
                DensityUtils.dpIntToPx(88, context)
            ).apply {
                // With a 96dp-wide parent, 4dp + 88dp + 4dp fills the width exactly, and the start
                // and end constraints centre the image.
                setMargins(
                    DensityUtils.dpIntToPx(4, context),
                    DensityUtils.dpIntToPx(4, context),
                    DensityUtils.dpIntToPx(4, context),
                    0
                )
                topToTop = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
            }
        }
        addView(sampleImage)

        // 创建已选中的边框View
        selectionFrame = BLView(context).apply {
            // A height of 0 lets ConstraintLayout derive the height from dimensionRatio and the
            // matched width.
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                0
            ).apply {
                dimensionRatio = StringDecoder.decode("")
            }

            // 设置边框样式
            background = DrawableCreator.Builder()
                .setStrokeWidth(DensityUtils.dpToPxF(1.5f, context))
                .setStrokeColor(Color.parseColor(StringDecoder.decode("")))
                .setCornersRadius(DensityUtils.dpIntToPxF(20, context))
                .build()

            // 默认隐藏
            visibility = View.GONE
        }
        // Added after sampleImage, so the selected frame draws on top of the sample.
        addView(selectionFrame)

        // 创建用户选择的图册ImageView
        userImage = BLImageView(context).apply {
            id = generateViewId()
            layoutParams = LayoutParams(
                DensityUtils.dpIntToPx(42, context),
                DensityUtils.dpIntToPx(42, context)
            ).apply {
                // The params have no setPadding or background, so inside this block both calls
                // resolve to the BLImageView itself; the 2dp padding leaves a 38dp area for the
                // image inside the stroke.
                val padding = DensityUtils.dpIntToPx(2, context)
                setPadding(padding, padding, padding, padding)
                // In the 110dp-tall slot this puts the thumbnail at 54–96dp from the top,
                // overlapping the lower end corner of the sample, which ends at 92dp.
                setMargins(0, 0, 0, DensityUtils.dpIntToPx(14, context))

                background = DrawableCreator.Builder()
                    .setStrokeWidth(DensityUtils.dpToPxF(1.5f, context))
                    .setStrokeColor(Color.parseColor(StringDecoder.decode("")))
                    .setCornersRadius(DensityUtils.dpIntToPxF(20, context))
                    .build()

                bottomToBottom = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
            }
            visibility = View.GONE
        }
        addView(userImage)

        // 创建未选中的边框View
        unselectedFrame = BLView(context).apply {
            // Same size, margins and constraints as sampleImage, so this frame traces the sample's
            // edges; its 16dp corner radius matches the 16dp rounding used in setSampleImg.
            layoutParams = LayoutParams(
                DensityUtils.dpIntToPx(88, context),
                DensityUtils.dpIntToPx(88, context)
            ).apply {
                setMargins(
                    DensityUtils.dpIntToPx(4, context),
                    DensityUtils.dpIntToPx(4, context),
                    DensityUtils.dpIntToPx(4, context),
                    0
                )
                topToTop = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
            }

            // 设置边框样式
            background = DrawableCreator.Builder()
                .setStrokeWidth(DensityUtils.dpToPxF(2f, context))
                .setStrokeColor(Color.parseColor(StringDecoder.decode("")))
                .setCornersRadius(DensityUtils.dpIntToPxF(16, context))
                .build()

            // 默认显示
            visibility = View.VISIBLE
        }
        // Added after userImage, so where the two overlap this frame is drawn over the thumbnail.
        addView(unselectedFrame)

        // 创建选中标识ImageView
        selectedMark = ImageView(context).apply {
            id = generateViewId()
            layoutParams = LayoutParams(
                DensityUtils.dpIntToPx(16, context),
                DensityUtils.dpIntToPx(10, context)
            ).apply {
                bottomToBottom = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                // The mark is pinned to the bottom centre, below the thumbnail's 14dp bottom
                // margin.
                setMargins(0, 0, 0, DensityUtils.dpIntToPx(-1, context))  // 底部向外偏移1dp
            }
            // Scales the icon to keep its aspect ratio inside the 16x10dp box.
            setAdjustViewBounds(true)
            setImageResource(R.mipmap.ic_dual_face_target_selected)
            visibility = View.GONE
        }
        // Added last, so the mark draws above every other child.
        addView(selectedMark)
    }


    /**
     * 设置样例图
     */
    fun setSampleImg(url: String) {
        ImageLoader.loadRoundedImage(sampleImage, url, DensityUtils.dpIntToPx(16, context))
    }

    /**
     * 设置图册图片
     */
    fun setUserImg(url: String) {
        // The URL is used as given; the bundle view passes the picked media's cacheFileName.
        ImageLoader.loadRoundedImage(userImage, url, DensityUtils.dpIntToPx(20, context))
        userImage.visibility = View.VISIBLE
    }

    /**
     * 显示未选中状态
     */
    fun showUnselected() {
        // Setting isSelected on this ViewGroup also passes the selected state down to its
        // children.
        isSelected = false
        selectedMark.visibility = View.GONE
        selectionFrame.visibility = View.GONE
        unselectedFrame.visibility = View.VISIBLE
    }

    /**
     * 显示选中状态
     */
    fun select() {
        // This is the only method that shows the mark; it is the mirror image of showUnselected,
        // and the bundle view calls the two in pairs so that only one tile is selected.
        isSelected = true
        selectedMark.visibility = View.VISIBLE
        selectionFrame.visibility = View.VISIBLE
        unselectedFrame.visibility = View.GONE
    }

    /**
     * 清除用户图片
     */
    fun clearUserImg() {
        userImage.setImageResource(0) // 清除之前设置的图片
        // Hiding the thumbnail also returns the slot to how it looked before any user image was
        // set.
        userImage.visibility = View.GONE
    }

    /**
     * Lookups that fail are not cached and are repeated on each call.
     */
    fun findCachedView(id: Int): View? {
        var view: View? = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Drops every cached child reference, so the next findCachedView calls search the children
     * again.
     */
    fun clearViewCache() {
        viewCache.clear()
    }
}
