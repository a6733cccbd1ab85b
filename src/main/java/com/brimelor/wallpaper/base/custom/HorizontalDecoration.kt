/*
 * Centres the first and last items of a horizontal list. The first item gets a left margin and the
 * last a right margin, each equal to half the list width minus half the item width. getItemOffsets
 * captures the item's position, its layout params and the adapter's item count, then posts
 * applyMargins to run later on the item view. The spacing is computed once and cached in a field,
 * and is recomputed only while it is not positive.
 */
package com.brimelor.wallpaper.base.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimelor.wallpaper.base.constants.Tag
import unnamed.StringDecoder

class HorizontalDecoration : RecyclerView.ItemDecoration() {

    private var spacing = 0

    private fun applyMargins(
        parent: RecyclerView,
        view: View,
        adapterPosition: Int,
        combinedLayoutParams: RecyclerView.LayoutParams,
        itemCount: Int,
        outRect: Rect,
        state: RecyclerView.State
    ) {
        val leftSpacing = resolveSpacing(parent, view)
        spacing = leftSpacing
        // With a single item, position 0 matches first, so that item gets only a left margin.
        // Every other position, including -1 for an unbound view, has its margins cleared.
        when (adapterPosition) {
            0 -> combinedLayoutParams.setMargins(leftSpacing, 0, 0, 0)
            itemCount - 1 -> combinedLayoutParams.setMargins(
                0,
                0,
                leftSpacing,
                0
            )
            else -> combinedLayoutParams.setMargins(0, 0, 0, 0)
        }
        view.layoutParams = combinedLayoutParams
        super.getItemOffsets(outRect, view, parent, state)
    }

    private fun resolveSpacing(parent: RecyclerView, view: View): Int {
        if (spacing <= 0) spacing = computeSpacing(parent, view)
        return spacing
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition: Int = parent.getChildAdapterPosition(view)
        Tag.infoTag(
            StringDecoder.decodeString("") + adapterPosition + StringDecoder.decodeString("") + parent.childCount
        )

        val combinedLayoutParams = view.layoutParams as RecyclerView.LayoutParams
        val itemCount = parent.adapter!!.itemCount
        view.post {
            applyMargins(
                parent,
                view,
                adapterPosition,
                combinedLayoutParams,
                itemCount,
                outRect,
                state
            )
        }
    }

    fun computeSpacing(parent: RecyclerView, view: View): Int {
        val mRecyclerViewWidth: Int =
            if (parent.width != 0) parent.width else parent.measuredWidth
        val measuredViewWidth: Int = view.measuredWidth
        val viewWidth: Int = view.width
        // For example, a 1080 px list and a 400 px item give 540 - 200 = 340.
        return mRecyclerViewWidth / 2 - viewWidth / 2
    }
}
