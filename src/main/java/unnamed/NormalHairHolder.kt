/*
 * Keeps one state object for each level from 1 to 3. Each holds a map from material id to result
 * plus the id of its current material. Reads go through the selected level or an explicit level,
 * and putResult is the only method here that writes.
 */
package unnamed

import com.dalritro.pipi.wallpaper.functions.hair_change.bean.HairChangeBean
import com.dalritro.pipi.wallpaper.functions.hair_change.bean.HairResultBean

/** 换发普通组的结果数据：三个等级各自的状态，及当前选中的等级 */
class NormalHairHolder {
    /** 当前选中的等级（1/2/3） */
    var selectedType: Int = 1

    /**
     * Built once with the keys 1, 2 and 3. Any other level finds no state, so its lookups return
     * null and putResult ignores it.
     */
    private val stateByType = (1..3).associateWith { HairChangeTypeState(it) }

    /** 当前等级的状态 */
    val currentState: HairChangeUiState get() = stateByType.getValue(selectedType)

    /** 当前等级结果的图片地址 */
    val selectedPath: String? get() = getResultByType(selectedType)?.resultUrl

    fun getResult(type: Int, id: String): HairResultBean? = stateByType[type]?.resultMap?.get(id)

    fun getResultUrl(type: Int, id: String): String? = getResult(type, id)?.resultUrl

    /** 某等级当前素材的结果 */
    fun getResultByType(type: Int): HairResultBean? = stateByType[type]?.let { it.resultMap[it.currentMaterialId] }

    fun hasResult(type: Int): Boolean = getResultByType(type) != null

    fun putResult(type: Int, id: String, result: HairResultBean) {
        val state = stateByType[type] ?: return
        // Storing a result also makes its id the level's current material. For example,
        // putResult(2, "a", r) makes getResultByType(2) return r and hasResult(2) true.
        state.currentMaterialId = id
        state.resultMap[id] = result
    }

    /** 构建当前等级的换发参数 */
    fun getHairChangeBean(): HairChangeBean = HairChangeBean(selectedType, hasResult(selectedType))
}
