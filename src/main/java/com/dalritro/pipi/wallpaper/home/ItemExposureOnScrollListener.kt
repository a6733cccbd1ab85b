/*
 * Reports each item once when it becomes fully visible in a RecyclerView laid out by a
 * LinearLayoutManager. Each scroll event, or a scheduleRefresh call, walks the visible position
 * range, keeps positions that are below getItemCount and fully on screen, and asks the subclass
 * through getExposureInfo whether to track each one and which item it is. Items already recorded
 * in exposedItems are skipped, so onItemExposed fires once per distinct item until
 * clearExposedItems empties the set.
 */
package com.dalritro.pipi.wallpaper.home

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class ItemExposureOnScrollListener<T> : RecyclerView.OnScrollListener() {

    /**
     * Acts as the dedup record, and membership uses T's equals and hashCode, so two positions
     * carrying equal items count as a single exposure.
     */
    private val exposedItems = HashSet<T?>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        refreshItemExposure(recyclerView)
    }

    /**
     * 清空已曝光的item记录
     */
    fun clearExposedItems() {
        exposedItems.clear()
    }

    /**
     * 延迟刷新item曝光状态
     */
    fun scheduleRefresh(recyclerView: RecyclerView) {
        // 一帧之后刷新item曝光状态
        recyclerView.postDelayed(
            {
                // Runs about 16 ms later through the view's message queue, so a fresh layout can
                // settle before visibility is measured.
                refreshItemExposure(recyclerView)
            },
            16
        )
    }

    /**
     * 刷新item曝光状态
     */
    private fun refreshItemExposure(recyclerView: RecyclerView) {
        // With any other layout manager the whole pass does nothing.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePos = layoutManager.findLastVisibleItemPosition()

        // The count filter drops positions past the end of the data, for example when the adapter
        // has shrunk before the next relayout.
        IntRange(firstVisiblePos, lastVisiblePos)
            .asSequence()
            .filter { it < getItemCount() }
            .filter { isItemFullyVisible(it, recyclerView, layoutManager) }
            .forEach { pos ->
                val (valid, exposureItem) = getExposureInfo(pos)

                // This is called before the validity check, so it also fires for positions that
                // the subclass marks as not tracked.
                onPositionChanged(pos)

                if (valid && exposureItem != null) {
                    if (!exposedItems.contains(exposureItem)) {
                        onItemExposed(pos, exposureItem)
                        exposedItems.add(exposureItem)
                    }
                }
            }
    }

    /**
     * 监听到item曝光了一下
     */
    abstract fun onItemExposed(position: Int, item: T)

    /**
     * 返回该item是否需要监听曝光
     * 以及需要监听的item的数据
     *
     * 传false代表跳过该item的曝光检测
     */
    abstract fun getExposureInfo(position: Int): Pair<Boolean, T?>

    /**
     * 返回item数量
     */
    abstract fun getItemCount(): Int

    /**
     * 返回指定位置的item是否完全可见
     */
    private fun isItemFullyVisible(
        position: Int,
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager
    ): Boolean {
        val view = layoutManager.findViewByPosition(position) ?: return false

        // 检查view是否完全可见
        val rect = Rect()
        val visible = view.getGlobalVisibleRect(rect)
        // Only height is compared, so an item clipped sideways still counts; for example, a
        // 300px-tall item with 250px on screen fails.
        return visible && rect.bottom - rect.top >= view.height
    }

    /**
     * 指定位置的item完全可见时回调
     */
    open fun onPositionChanged(position: Int) {
    }

}
