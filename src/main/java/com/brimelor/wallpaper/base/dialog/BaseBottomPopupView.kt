/*
 * Base class for bottom popups that calls PopupTracker.track when dismissal starts and
 * PopupTracker.untrack after onDismiss, plus a per-id view cache.
 */
package com.brimelor.wallpaper.base.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import unnamed.PopupTracker

open class BaseBottomPopupView @JvmOverloads
constructor(mContext: Context) : BottomPopupView(mContext){

    // 视图缓存
    private val viewCache = mutableMapOf<Int, View?>()

    fun findCachedViewById(id: Int): View? {
        // Only non-null lookups are stored, so an id with no view is searched for again on each
        // call.
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    fun clearCache() {
        viewCache.clear()
    }

    override fun dismiss() {
        PopupTracker.track(this)
        super.dismiss()

    }

    override fun onDismiss() {
        super.onDismiss()
        PopupTracker.untrack(this)
    }
}
