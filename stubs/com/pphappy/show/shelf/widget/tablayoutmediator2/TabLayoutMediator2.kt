// Stand-in for TabLayoutMediator2 (private library): links a TabLayout to sections of a RecyclerView list.
// Each tab's configurer returns its section's item count; picking a tab scrolls to the section's first item
// (after [offset] leading items) and scrolling the list selects the tab of the first visible item.
package com.pphappy.show.shelf.widget.tablayoutmediator2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

class TabLayoutMediator2(
    private val tlCategory: TabLayout,
    private val viewPager: RecyclerView,
    private val itemCount: Int,
    private val offset: Int = 0,
    private val smoothScroll: Boolean = true,
    private val configurer: TabConfigurationStrategy
) {
    private val starts = IntArray(itemCount)
    private var fromList = false

    fun attach() {
        tlCategory.removeAllTabs()
        var start = offset
        for (i in 0 until itemCount) {
            val tab = tlCategory.newTab()
            starts[i] = start
            start += configurer.onConfigureTab(tab, i).firstOrNull() ?: 1
            tlCategory.addTab(tab, false)
        }
        tlCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (fromList) return
                val lm = viewPager.layoutManager as? LinearLayoutManager
                if (smoothScroll) viewPager.smoothScrollToPosition(starts[tab.position])
                else lm?.scrollToPositionWithOffset(starts[tab.position], 0) ?: viewPager.scrollToPosition(starts[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
        })
        viewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
                val index = starts.indexOfLast { it <= first }.coerceAtLeast(0)
                if (index < tlCategory.tabCount && tlCategory.selectedTabPosition != index) {
                    fromList = true
                    tlCategory.getTabAt(index)?.select()
                    fromList = false
                }
            }
        })
    }

    interface TabConfigurationStrategy {
        /** Configures [tab] and returns its section's item count as the first element. */
        fun onConfigureTab(tab: TabLayout.Tab, position: Int): IntArray
    }
}
