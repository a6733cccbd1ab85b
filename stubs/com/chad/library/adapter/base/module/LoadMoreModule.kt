// Stand-in for BRVAH v3's LoadMoreModule marker and BaseLoadMoreModule: asks for the next page when the
// list is bound within preLoadNumber items of its end.
package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.loadmore.LoadMoreStatus

interface LoadMoreModule

class BaseLoadMoreModule {
    var loadMoreStatus = LoadMoreStatus.Complete
        private set
    var preLoadNumber = 1
    private var listener: (() -> Unit)? = null

    fun setOnLoadMoreListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    fun loadMoreComplete() {
        loadMoreStatus = LoadMoreStatus.Complete
    }

    fun loadMoreEnd() {
        loadMoreStatus = LoadMoreStatus.End
    }

    internal fun autoLoadMore(position: Int, count: Int) {
        val l = listener ?: return
        if (loadMoreStatus != LoadMoreStatus.Complete || position < count - preLoadNumber) return
        loadMoreStatus = LoadMoreStatus.Loading
        l()
    }
}
