/*
 * Groups one material category's code and name with its materials, a list that stays null until
 * assigned.
 */
package com.dalritro.pipi.wallpaper.widget.elments.quick_entry

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.home.bean.MaterialBean

/**
 * @description 快速入口数据Bean
 */
@Keep
class MaterialWidgetBean {
    var categoryCode: String = ""
    var categoryName: String = ""
    var materialList: List<MaterialBean>? = null
}
