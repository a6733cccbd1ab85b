/*
 * Checks where the list helper places ads across successive pages and after clear.
 */
package com.brimelor.base.helper

import com.brimelor.wallpaper.base.bean.EmptyMultiItemBean
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ExecItem

class ListDataHelperTest {
    private data class Item(override val itemType: Int = 0) : ExecItem

    private val helper = ListDataHelper()

    /**
     * Plain items stay type 0; the fixed ad becomes 1 and every other ad becomes 2.
     */
    private fun page(size: Int): List<Int> = helper.insertAds(List(size) { Item() }) { type ->
        EmptyMultiItemBean(if (type == ListDataHelper.ListAdType.FIXED_AD) 1 else 2)
    }.map { it.itemType }

    @Test
    fun fixedAdOnceThenOneEveryNAcrossPages() {
        // without an app config: the fixed ad after the 3rd item, then one every 7 items
        assertEquals(listOf(0, 0, 0, 1, 0, 0, 0), page(6))
        // Three items after the fixed ad, plus four here, make seven, so the ad comes fifth.
        assertEquals(listOf(0, 0, 0, 0, 2, 0, 0), page(6))
        helper.clear()
        assertEquals(listOf(0, 0, 0, 1), page(3))
    }
}
