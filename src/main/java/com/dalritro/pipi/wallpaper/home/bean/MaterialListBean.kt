package com.dalritro.pipi.wallpaper.home.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * 传递数据bean封装
 *
 * @param category 模特类目信息
 * @param dataList 数据集合
 * @param pos 当前选中下标
 */

data class MaterialListBean(
    val category: CategoryBean,
    val dataList: java.util.ArrayList<MaterialBean>,
    val pos: Int
) : Serializable
