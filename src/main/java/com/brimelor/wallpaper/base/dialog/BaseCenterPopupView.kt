package com.brimelor.wallpaper.base.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import unnamed.PopupTracker

open class BaseCenterPopupView @JvmOverloads
constructor(mContext: Context) : CenterPopupView(mContext) {

    override fun dismiss() {
        super.dismiss()
        PopupTracker.track(this)
    }

    override fun onDismiss() {
        super.onDismiss()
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
