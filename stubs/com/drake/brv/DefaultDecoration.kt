// Stand-in for BRV's DefaultDecoration: spacing between items (HORIZONTAL = between rows, VERTICAL = between
// columns, GRID = both); on a linear list the orientation follows the list's direction.
package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    var orientation = DividerOrientation.HORIZONTAL
    /** Also space the outer edges (before the first and after the last item). */
    var includeVisible = false
    private var size = 1

    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), context.resources.displayMetrics).toInt() else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view).takeIf { it >= 0 } ?: return
        val count = parent.adapter?.itemCount ?: 0
        val lm = parent.layoutManager
        val span = (lm as? GridLayoutManager)?.spanCount ?: 1
        val vertical = (lm as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        val orientation = if (lm is LinearLayoutManager && lm !is GridLayoutManager) {
            if (vertical) DividerOrientation.HORIZONTAL else DividerOrientation.VERTICAL
        } else orientation
        val row = position / span
        val column = position % span
        val lastRow = (count - 1) / span
        if (orientation != DividerOrientation.VERTICAL) {
            // space between rows
            if (row > 0 || includeVisible) outRect.top = size
            if (row == lastRow && includeVisible) outRect.bottom = size
        }
        if (orientation == DividerOrientation.HORIZONTAL) return
        if (!vertical) {
            // a horizontal list: space after each item
            if (position == 0 && includeVisible) outRect.left = size
            if (position < count - 1 || includeVisible) outRect.right = size
        } else if (includeVisible) {
            outRect.left = size - column * size / span
            outRect.right = (column + 1) * size / span
        } else {
            outRect.left = column * size / span
            outRect.right = size - (column + 1) * size / span
        }
    }
}
