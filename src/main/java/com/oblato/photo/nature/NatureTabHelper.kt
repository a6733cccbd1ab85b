/*
 * Supplies the tab list for INatureTabHelper. Each getTabs call builds two new TabItems with fresh
 * fragments, the sticker tab first and the mine tab second, and gives each one a selected and an
 * unselected icon.
 */
package com.oblato.photo.nature

import android.content.Context
import com.dalritro.pipi.route.service.INatureTabHelper
import com.dalritro.pipi.wallpaper.R
import unnamed.TabItem

/** 自然量界面的 Tab：贴纸与我的 */
class NatureTabHelper : INatureTabHelper {
    /**
     * There is nothing to prepare, so init ignores its context, which may be null.
     */
    override fun init(context: Context?) {}

    override fun getTabs(): ArrayList<TabItem> = arrayListOf(
        TabItem().apply {
            setTitle("贴纸")
            setFragment(OblaToImgStickerItemFragment())
            setSelectedIcon(R.mipmap.ic_main_play_sel_nature)
            setUnselectedIcon(R.mipmap.ic_main_play_normal_nature)
        },
        TabItem().apply {
            setTitle("我的")
            setFragment(OblaToMineFragment())
            setSelectedIcon(R.mipmap.ic_main_mine_sel_nature)
            setUnselectedIcon(R.mipmap.ic_main_mine_normal_nature)
        }
    )
}
