/*
 * Keeps a VIP product list split into wx and ali groups and decides which product starts selected.
 * classifyByInstalledApps fills the two private groups from a full list, depending on two
 * installed-app checks. selectPayType then shows one group and restores that group's remembered
 * goods id as selectedPosition. updateProducts instead shows a whole list, filtered for logged-in
 * users, and reports the default pick through a callback. Subclasses read selectedPosition when
 * rendering rows.
 */
package com.dalritro.pipi.wallpaper.vip.adapter

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimelor.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.PayManager
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * VIP商品列表适配器基类
 * 封装 VIP 商品的渠道切换、默认索引计算等与 UI 无关的公共逻辑。
 * 子类只需负责 convert() 渲染。
 */
abstract class BaseVipProductAdapter(layout: Int) :
    BaseQuickAdapter<VipProductBean, BaseViewHolder>(layout) {

    /**
     * Index into the currently displayed data; subclasses compare it with each row's position to
     * style the selected row.
     */
    var selectedPosition: Int = 0
    /**
     * Remembered showGoodsId for each channel, so switching back to a channel restores its earlier
     * choice; an empty string means nothing has been chosen yet.
     */
    var selectedWxGoodsId: String = ""
    var selectedAliGoodsId: String = ""

    /**
     * Both groups are filled by classifyByInstalledApps and shown through selectPayType.
     */
    private val wxProducts = mutableListOf<VipProductBean>()
    private val aliProducts = mutableListOf<VipProductBean>()

    /**
     * 根据应用安装情况按支付渠道分组商品
     * @param list 全量商品列表
     */
    fun classifyByInstalledApps(list: ArrayList<VipProductBean>) {
        for (bean in list) {
            val firstAppInstalled = AppUtils.isAppInstalled(StringDecoder.decode(""))
            val secondAppInstalled = AppUtils.isAppInstalled(StringDecoder.decode(""))
            // Channel code 1 goes to wx only when the first app is installed. Code 2 goes to ali
            // when the second app is installed, or as a fallback when the first app is missing.
            bean.payChannel?.forEach { item ->
                if (item.channelCode == 1) {
                    if (firstAppInstalled) wxProducts.add(bean)
                } else if (item.channelCode == 2) {
                    if (secondAppInstalled || !firstAppInstalled) aliProducts.add(bean)
                }
            }
        }
    }

    /**
     * 更新商品列表并计算默认选中项
     * 已登录时过滤掉 isPropertyMatch 匹配的商品
     * @param list 原始商品列表
     * @param onSelected 默认选中商品的回调
     */
    fun updateProducts(list: ArrayList<VipProductBean>, onSelected: (VipProductBean) -> Unit) {
        // Products that match isPropertyMatch are removed only for logged-in users; otherwise the
        // caller's list is used as it is.
        val filteredList = if (UserManager.isLoggedIn()) {
            ArrayList(list.filter { !PayManager.isPropertyMatch(it) })
        } else {
            list
        }
        // The index is computed before setList, so it refers to filteredList, which then becomes
        // data.
        selectedPosition = findDefaultIndex(filteredList)
        setList(filteredList)
        // Guards the empty list: findDefaultIndex then returns 0, which lies outside data.indices,
        // so the callback does not fire.
        if (selectedPosition in data.indices) {
            onSelected(data[selectedPosition])
        }
    }

    /**
     * 计算默认选中项：isAliInstalled 为真时依次查找优先商品、支付宝商品、微信商品，
     * 否则只查找微信商品；都没有时取 0
     */
    private fun findDefaultIndex(list: ArrayList<VipProductBean>): Int {
        // Example: with ali installed and list [wx-only, ali-only] and no property match, the
        // result is 1. Without ali installed, the same list gives 0.
        if (PayManager.isAliInstalled()) {
            val priorityIndex = findPreferredIndex(list)
            if (priorityIndex != -1) return priorityIndex
            val aliIndex = findAliIndex(list)
            if (aliIndex != -1) return aliIndex
            val wxIndex = findWxIndex(list)
            if (wxIndex != -1) return wxIndex
            return 0
        } else {
            val wxIndex = findWxIndex(list)
            if (wxIndex != -1) return wxIndex
            return 0
        }
    }

    private fun findPreferredIndex(list: ArrayList<VipProductBean>): Int {
        for (i in list.indices) {
            val bean = list[i]
            if (PayManager.isPropertyMatch(bean)) {
                return i
            }
        }
        return -1
    }

    private fun findAliIndex(list: ArrayList<VipProductBean>): Int {
        return findIndexByPayType(list, PayType.ALI)
    }

    private fun findWxIndex(list: ArrayList<VipProductBean>): Int {
        return findIndexByPayType(list, PayType.WX)
    }

    /**
     * Returns the index of the first bean with any channel whose code equals payType.code. The
     * return inside forEach exits the whole function, not just the lambda.
     */
    private fun findIndexByPayType(list: ArrayList<VipProductBean>, payType: PayType): Int {
        for (i in list.indices) {
            val bean = list[i]
            bean.payChannel?.forEach { item ->
                if (item.channelCode == payType.code) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 选择支付渠道
     */
    fun selectPayType(payType: PayType) {
        when (payType) {
            PayType.WX -> {
                // An empty group clears the list and leaves selectedPosition and the remembered id
                // unchanged.
                if (wxProducts.isEmpty()) {
                    setList(null)
                    return
                }
                if (!TextUtils.isEmpty(selectedWxGoodsId)) {
                    // A remembered id that is not in the group falls back to the first product.
                    selectedPosition = wxProducts.indexOfFirst { it.showGoodsId == selectedWxGoodsId }
                    if (selectedPosition < 0) selectedPosition = 0
                } else {
                    selectedPosition = 0
                    selectedWxGoodsId = wxProducts[0].showGoodsId
                }
                // data still holds the previous list here, so this runs only when nothing was
                // shown before. In that case, the first bean with checkStatus true overrides the
                // restored choice and becomes the remembered id.
                if (data.isEmpty()) {
                    var foundIndex = -1
                    for ((i, bean) in wxProducts.withIndex()) {
                        if (bean.checkStatus == true) {
                            foundIndex = i
                            break
                        }
                    }
                    if (foundIndex >= 0) {
                        selectedPosition = foundIndex
                        selectedWxGoodsId = wxProducts[foundIndex].showGoodsId
                    }
                }
                setList(wxProducts)
            }

            // Same steps as the wx branch, applied to aliProducts and selectedAliGoodsId.
            PayType.ALI -> {
                if (aliProducts.isEmpty()) {
                    setList(null)
                    return
                }
                if (!TextUtils.isEmpty(selectedAliGoodsId)) {
                    selectedPosition = aliProducts.indexOfFirst { it.showGoodsId == selectedAliGoodsId }
                    if (selectedPosition < 0) selectedPosition = 0
                } else {
                    selectedPosition = 0
                    selectedAliGoodsId = aliProducts[0].showGoodsId
                }
                if (data.isEmpty()) {
                    var foundIndex = -1
                    for ((i, bean) in aliProducts.withIndex()) {
                        if (bean.checkStatus == true) {
                            foundIndex = i
                            break
                        }
                    }
                    if (foundIndex >= 0) {
                        selectedPosition = foundIndex
                        selectedAliGoodsId = aliProducts[foundIndex].showGoodsId
                    }
                }
                setList(aliProducts)
            }

            else -> {}
        }
    }

    /** 是否有微信支付商品 */
    fun hasWxProducts(): Boolean = wxProducts.isNotEmpty()

    /** 是否有支付宝商品 */
    fun hasAliProducts(): Boolean = aliProducts.isNotEmpty()
}
