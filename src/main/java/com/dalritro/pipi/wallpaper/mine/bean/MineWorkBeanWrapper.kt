package com.dalritro.pipi.wallpaper.mine.bean

/** 作品列表的一项，[delete] 为编辑模式下是否选中待删 */
class MineWorkBeanWrapper(val mineWorkBean: MineWorkBean, var delete: Boolean = false)
