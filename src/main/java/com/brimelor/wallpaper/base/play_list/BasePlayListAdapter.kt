/*
 * Keeps one PlayerItem per bound adapter position in playerMap and drives them from the scroll
 * state. Binding replaces the player for that position. When the list settles, the player at the
 * first visible position plays and all others pause, then the subclass hooks run. The scroll
 * listener lives only while the adapter is attached, and detaching releases and forgets every
 * player.
 */
package com.brimelor.wallpaper.base.play_list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.PlayerItem

/**
 * 整屏翻页的视频列表：每个条目绑定时建一个 [PlayerItem]；滑动停下时播放第一个可见条目，暂停其余，
 * 再交给子类处理当前条目与相邻封面。
 */
abstract class BasePlayListAdapter<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
    private val playerMap = HashMap<Int, PlayerItem>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) playCurrent()
        }
    }

    abstract fun getCurrentBean(): T?

    abstract fun showAdjacentCovers()

    abstract fun startCurrentItem()

    abstract fun createPlayerHolder(holder: BaseViewHolder, bean: T): PlayerItem

    abstract fun getFirstVisiblePosition(): Int

    open fun onPause() {}

    open fun bindItem(holder: BaseViewHolder, bean: T) {
        // A recycled holder may still own a player under its old position. That one is released
        // first, so one holder never drives two players.
        playerMap.entries.find { it.value.getViewHolder() === holder }?.let { playerMap.remove(it.key)?.release() }
        // Next, whatever player already sits at the new position is released before the new one is
        // stored.
        playerMap.remove(holder.bindingAdapterPosition)?.release()
        playerMap[holder.bindingAdapterPosition] = createPlayerHolder(holder, bean)
    }

    override fun convert(holder: BaseViewHolder, item: T) = bindItem(holder, item)

    fun getPlayItem(position: Int): T? = data.getOrNull(position)

    fun getPlayerMap(): Map<Int, PlayerItem> = playerMap

    fun getAdapterContext(): Context = context

    fun getAttachedRecyclerView(): RecyclerView? = recyclerViewOrNull

    /** 播放第一个可见条目，暂停其余 */
    fun playCurrent() {
        val position = getFirstVisiblePosition()
        // If the first visible position has no entry, every stored player is paused.
        playerMap.forEach { (index, item) -> if (index == position) item.play() else item.pause() }
        startCurrentItem()
        showAdjacentCovers()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        playerMap.values.forEach { it.release() }
        playerMap.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
