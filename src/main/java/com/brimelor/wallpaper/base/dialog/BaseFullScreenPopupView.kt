/*
 * Base class for full-screen popups that calls PopupTracker.track when its dismiss animation
 * starts and PopupTracker.untrack once onDismiss runs, with a per-id view cache.
 */
package com.brimelor.wallpaper.base.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.PopupTracker

open class BaseFullScreenPopupView @JvmOverloads
constructor(mContext: Context) : FullScreenPopupView(mContext) {

    override fun doDismissAnimation() {
        super.doDismissAnimation()
        PopupTracker.track(this)
    }

    override fun onDismiss() {
        super.onDismiss()
        PopupTracker.untrack(this)
    }

    // 视图缓存
    private val viewCache = mutableMapOf<Int, View?>()
    open fun clearCache() {
        viewCache.clear()
    }

    open fun findCachedViewById(id: Int): View? {
        // Views stay cached until clearCache is called, so code that replaces content must clear
        // the cache or it will get the old view instances back.
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }
}
