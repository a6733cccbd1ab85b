package com.brimelor.wallpaper.base.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.PopupTracker

open class BaseFullScreenPopupView @JvmOverloads
constructor(mContext: Context) : FullScreenPopupView(mContext) {

    override fun 曓嚫嚫渆渆嚫曓() {
        super.曓嚫嚫渆渆嚫曓()
        PopupTracker.track(this)
    }

    override fun 渆垜渆垜曓嚫() {
        super.渆垜渆垜曓嚫()
        PopupTracker.untrack(this)
    }

    // 视图缓存
    private val viewCache = mutableMapOf<Int, View?>()
    open fun clearCache() {
        viewCache.clear()
    }

    open fun findCachedViewById(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }
}
