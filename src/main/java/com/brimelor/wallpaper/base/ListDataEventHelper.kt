/*
 * Reports each RecyclerView item as exposed once. After bind registers a scroll listener, every
 * time scrolling comes to rest it walks the fully visible positions of a LinearLayoutManager, asks
 * the host for each item's id, and fires the callback for ids not yet recorded. beanArray holds
 * the ids already reported, so later scrolls stay silent for them until clearExposedIds empties
 * it. bind must run before any report, because the host and callback are only set there.
 */
package com.brimelor.wallpaper.base

import android.text.TextUtils
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ItemHost
import unnamed.StringDecoder

/**
 * 列表数据事件监听
 */
class ListDataEventHelper {

    /**
     * Ids already passed to callback; being a list, each contains check scans it linearly.
     */
    var beanArray = ArrayList<String>()
    var callback: (EventBean) -> Unit = {}
    var host: ItemHost? = null

    /**
     * Acts only on the idle state, so a fling produces one report pass rather than one per scroll
     * frame.
     */
    var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportExposure()
            }
        }
    }

    fun detachScrollListener() {
        host?.recyclerView?.removeOnScrollListener(scrollListener)
    }


    fun bind(host: ItemHost, callback: (EventBean) -> Unit) {
        this.host = host
        this.callback = callback
        host.recyclerView?.addOnScrollListener(scrollListener)

    }

    /**
     * Can also be called directly to report items shown before any scroll; layout managers that
     * are not a LinearLayoutManager or a subclass such as GridLayoutManager report nothing.
     */
    fun reportExposure() {
        try {
            val layoutManager = host?.recyclerView?.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstVisiableItemPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisiableItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                // Example: with positions 3 to 6 fully visible and id 4 already recorded,
                // callbacks fire for 3, 5 and 6 in that order.
                for (index in firstVisiableItemPosition..lastVisiableItemPosition) {
                    // A null id becomes an empty string, which the next check skips, so items
                    // without an id are never recorded.
                    val beanId = host?.getItemId(index) ?: ""
                    if (!beanArray.contains(beanId) && !TextUtils.isEmpty(beanId)) {
                        beanArray.add(beanId)
                        callback(EventBean(beanId))
                    }
                }
            }
        } catch (e:Exception){
            // Any exception from the host or layout manager ends the pass; ids recorded before it
            // stay recorded.
            e.printStackTrace()
        }

    }

    /**
     * After this, every item that is fully visible on the next pass is reported again.
     */
    fun clearExposedIds() {
        beanArray.clear()
    }

    @Keep
    data class EventBean(var beanId: String) {
        override fun toString(): String {
            return "${StringDecoder.decode("")}$beanId)"
        }
    }
}
