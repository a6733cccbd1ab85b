/*
 * A plain mutable holder with no synchronization of its own, one per hair type.
 */
package unnamed

import com.dalritro.pipi.wallpaper.functions.hair_change.bean.HairResultBean

/**
 * 换发某一类型（等级）的状态：当前素材 id，以及素材 id -> 已生成的结果。
 * 换发操作界面的 UI 状态即当前类型的这份状态（[HairChangeUiState]）。
 */
class HairChangeTypeState(val type: Int) {
    /**
     * Empty until a material is chosen.
     */
    var currentMaterialId: String = ""
    /**
     * A second result for the same material id replaces the first.
     */
    val resultMap: HashMap<String, HairResultBean> = hashMapOf()
}

typealias HairChangeUiState = HairChangeTypeState
