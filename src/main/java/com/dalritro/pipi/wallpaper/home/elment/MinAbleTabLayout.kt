/*
 * A Material TabLayout subclass whose constructors each write 10, through reflection, into a field
 * declared on TabLayout, for this instance. It also offers the same id-keyed view cache used
 * elsewhere in this package.
 */
package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import com.google.android.material.tabs.TabLayout
import unnamed.StringDecoder

class MinAbleTabLayout : TabLayout {
    private var viewCache = mutableMapOf<Int, View>()

    constructor(context: Context) : super(context){
        setMinShit()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        setMinShit()
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        setMinShit()
    }

    /**
     * 通过反射把TabLayout的一个私有字段设为10
     */
    private fun setMinShit() {
        try {
            // getDeclaredField searches only fields declared by TabLayout itself, not those of its
            // superclasses.
            val field =
                TabLayout::class.java.getDeclaredField(StringDecoder.decode(""))
            field.isAccessible = true
            field[this] = 10
        } catch (e: Exception) {
            // Any reflection failure is only logged, so the tab layout still gets built, keeping
            // the field's default value.
            e.printStackTrace()
        }
    }

    /**
     * 清除缓存的View
     */
    fun clearCachedViews() {
        viewCache.clear()
    }

    /**
     * 根据Id查找View，并缓存
     */
    fun findCachedView(id: Int): View? {
        // A null result is not cached, so the lookup runs again until a view is found.
        var cacheView = viewCache[id]
        if (cacheView == null) {
            cacheView = findViewById(id)
            if (cacheView != null) {
                viewCache[id] = cacheView
            }
        }
        return cacheView
    }
}
