// Stand-in for BRV's PageRefreshLayout: a SmartRefreshLayout that pages a BindingAdapter list
// (refresh from page 1, load more with the next index).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {
    var index = startIndex
    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshListener { refresh() }
        setOnLoadMoreListener {
            index++
            onRefresh?.invoke(this)
        }
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit) = apply { onRefresh = block }

    /** Reloads from the first page. */
    fun refresh() {
        index = startIndex
        onRefresh?.invoke(this)
    }

    /** Shows [data] as the current page: the first page replaces the list, later ones append. */
    fun addData(data: List<Any?>?, adapter: BindingAdapter? = null, hasMore: BindingAdapter.() -> Boolean = { true }) {
        val target = adapter ?: children.filterIsInstance<RecyclerView>().first().adapter as BindingAdapter
        if (index == startIndex) {
            target.models = data.orEmpty()
        } else {
            val models = target.models.orEmpty()
            target.models = models + data.orEmpty()
        }
        finish(true, target.hasMore())
    }

    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        finishRefresh(success)
        finishLoadMore(success)
        setNoMoreData(!hasMore)
        if (!success && index > startIndex) index--
    }

    companion object {
        var startIndex = 1
    }
}
