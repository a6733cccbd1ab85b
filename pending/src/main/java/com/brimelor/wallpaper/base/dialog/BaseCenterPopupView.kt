package com.brimelor.wallpaper.base.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import unnamed.PopupTracker

open class BaseCenterPopupView @JvmOverloads
constructor(mContext: Context) : CenterPopupView(mContext) {

    override fun 嚫垜曓嚫垜垜() {
        super.嚫垜曓嚫垜垜()
        PopupTracker.track(this)
    }

    override fun 渆垜渆垜曓嚫() {
        super.渆垜渆垜曓嚫()
        PopupTracker.untrack(this)
    }

    // 视图缓存
    private val viewCache = mutableMapOf<Int, View?>()
    fun clearCache() {
        viewCache.clear()
    }

    fun findCachedViewById(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }


}
