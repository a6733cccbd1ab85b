package com.dalritro.pipi.wallpaper.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.tabs.TabLayout
import unnamed.BlockFunction

/**
 * 可拦截 Tab 切换的 TabLayout。
 *
 * 原理：
 * - 在 onInterceptTouchEvent 中检测 ACTION_UP，找到被点击的 Tab
 * - 调用 BlockFunction 回调（接收 index，返回 true/false）
 * - 返回 true → 消费事件，不传递给子 View，TabLayout 内部 Tab 选中逻辑不触发
 * - 返回 false → 正常传递，保持原有行为
 */
class InterceptableTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    /** 接收 Tab 位置，返回 true 表示拦截（禁止切换），false 表示放行 */
    var interceptTabClick: BlockFunction<in Int, Boolean>? = null

    /**
     * 根据坐标找到对应的 Tab
     */
    private fun findTabAt(x: Int, y: Int): Tab? {
        val count = tabCount
        for (i in 0 until count) {
            val tab = getTabAt(i)?.view ?: continue
            if (x in tab.left..tab.right && y in tab.top..tab.bottom) {
                return getTabAt(i)
            }
        }
        return null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            val tab = findTabAt(ev.x.toInt(), ev.y.toInt())
            if (tab != null) {
                val position = tab.position
                val callback = interceptTabClick
                if (callback != null && callback.invoke(position)) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
