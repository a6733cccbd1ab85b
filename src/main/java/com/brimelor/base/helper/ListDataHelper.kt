/*
 * dataCount and fixedInserted persist across insertAds calls, so ad spacing continues over pages
 * until clear. Each call reads both positions once and builds a new list.
 */
package com.brimelor.base.helper

import unnamed.Callback2
import unnamed.ExecItem

/**
 * 往分页列表里插入广告位：数据累计到第 [fixedPos] 条后插一个固定广告（只插一次），
 * 此后（没有固定广告时从头）每 [n21Pos] 条数据插一个 N 比 1 广告；位置 ≤ 0 时不插该种广告。跨页累计，[clear] 从头计数。
 */
class ListDataHelper(
    private val fixedPos: Callback2<Int> = FixedAdPos,
    private val n21Pos: Callback2<Int> = N21AdPos
) {
    enum class ListAdType {
        NULL,
        FIXED_AD,
        N21_AD
    }

    private var dataCount = 0
    private var fixedInserted = false

    fun clear() {
        dataCount = 0
        fixedInserted = false
    }

    fun insertAds(list: List<ExecItem>, createAd: (ListAdType) -> ExecItem): List<ExecItem> {
        val fixed = fixedPos()
        val every = n21Pos()
        val result = ArrayList<ExecItem>(list.size)
        for (item in list) {
            result.add(item)
            dataCount++
            if (!fixedInserted && fixed > 0 && dataCount == fixed) {
                fixedInserted = true
                result.add(createAd(ListAdType.FIXED_AD))
            } else if ((fixed <= 0 || fixedInserted) && every > 0 && (dataCount - fixed.coerceAtLeast(0)) % every == 0) {
                result.add(createAd(ListAdType.N21_AD))
            }
        }
        return result
    }
}
