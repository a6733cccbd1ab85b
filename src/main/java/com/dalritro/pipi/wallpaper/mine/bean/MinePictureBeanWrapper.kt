/*
 * Pairs a picture with its selection flag.
 */
package com.dalritro.pipi.wallpaper.mine.bean

import androidx.annotation.Keep
import com.luck.picture.lib.entity.LocalMedia

/** “我的图片”列表的一项：图片与是否选中 */
@Keep
class MinePictureBeanWrapper(var media: LocalMedia? = null) {
    /**
     * Set through SpecialEffectsModuleHelper and read when a cell is bound.
     */
    var isSelected: Boolean = false
}
