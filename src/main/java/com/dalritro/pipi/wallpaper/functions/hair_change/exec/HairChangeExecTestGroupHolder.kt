/*
 * Holds hair-change state for three material types keyed 1 to 3: material lists fetched from the
 * network, the chosen material per type, and a per-type map of preview results by material id.
 * Most reads and writes follow selectedType, so callers switch it before selecting or querying.
 * selectMaterial stores the chosen material's id as the type's current id, and hasResult and
 * getSelectedResult look results up by that id. getMaterialsByType returns an empty list until
 * fetchHaircutList has filled the cache.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.exec

import com.drake.net.Post
import com.brimelor.base.my_enum.GenderEnum
import com.dalritro.pipi.wallpaper.functions.hair_change.bean.HairChangeBean
import com.dalritro.pipi.wallpaper.functions.hair_change.bean.HairResultBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.HairChangeTypeState
import unnamed.BaseRequest
import unnamed.ResponseConverter
import unnamed.StringDecoder

class HairChangeExecTestGroupHolder {

    /** 当前选中的素材 type */
    var selectedType: Int = 1

    /** 各 type 当前选中的素材 */
    private val selectedMaterials = hashMapOf<Int, MaterialBean>()

    /** 按 type 存放的素材（由 fetchHaircutList 拉取后写入） */
    private val materialsByType = hashMapOf<Int, List<MaterialBean>>()

    /** 选中素材变化后的回调 */
    var listener: ((MaterialBean, Boolean) -> Unit)? = null

    /** 各 type 的状态（当前素材 id 与 materialId -> HairResultBean） */
    private val stateByType: HashMap<Int, HairChangeTypeState> = hashMapOf(
        1 to HairChangeTypeState(1),
        2 to HairChangeTypeState(2),
        3 to HairChangeTypeState(3),
    )

    /** 获取当前类型下的素材列表 */
    fun getMaterialsByType(type: Int): List<MaterialBean> = materialsByType[type] ?: emptyList()

    /** 选择素材并回调 */
    fun selectMaterial(material: MaterialBean, isVip: Boolean) {
        selectedMaterials[selectedType] = material
        // If selectedType has no entry in stateByType, the id is not recorded, but the material is
        // still stored and the listener still fires.
        currentState()?.currentMaterialId = material.materialId ?: ""
        listener?.invoke(material, isVip)
    }

    /** 当前类型下的选中素材 */
    fun getSelectedMaterial(): MaterialBean? = selectedMaterials[selectedType]

    /** 当前类型下的状态 */
    fun currentState(): HairChangeTypeState? = stateByType[selectedType]

    /** 构建当前类型的换发参数 */
    fun getHairChangeBean(): HairChangeBean =
        HairChangeBean(selectedType, hasResult(selectedType))

    /** 获取当前素材下选中的预览结果 */
    fun getSelectedResult(): HairResultBean? {
        // Returns null for an unknown type, or when the current material id has no stored result.
        val state = stateByType[selectedType] ?: return null
        return getResult(selectedType, state.currentMaterialId)
    }

    /** 获取指定类型下某素材的预览结果 */
    fun getResult(type: Int, id: String): HairResultBean? {
        return stateByType[type]?.resultMap?.get(id)
    }

    /** 获取指定类型下当前素材的预览结果 */
    fun getResultForType(type: Int): HairResultBean? {
        val state = stateByType[type] ?: return null
        return getResult(type, state.currentMaterialId)
    }

    /** 记录预览结果（已有结果则保留） */
    fun putResult(type: Int, id: String, result: HairResultBean) {
        val state = stateByType[type] ?: return
        // The id becomes current even when a result already exists; the first stored result wins,
        // so putResult(1, "a", r1) then putResult(1, "a", r2) leaves getResult(1, "a") returning
        // r1.
        state.currentMaterialId = id
        if (state.resultMap[id] == null) state.resultMap[id] = result
    }

    /** 某类型是否已有结果 */
    fun hasResult(type: Int): Boolean {
        val state = stateByType[type] ?: return false
        // True only when the current material already has a result; getHairChangeBean passes this
        // flag along.
        return state.resultMap.containsKey(state.currentMaterialId)
    }

    /** 获取指定素材已生成结果的图片 URL */
    fun getResultUrl(type: Int, id: String): String? =
        getResult(type, id)?.resultUrl

    /** 从远程拉取发型素材列表并缓存 */
    suspend fun fetchHaircutList(gender: GenderEnum) {
        // The three requests run one after another, and each result replaces that type's cached
        // list, so a failed request leaves an empty list.
        materialsByType[1] = fetchByType(gender, 1)
        materialsByType[2] = fetchByType(gender, 2)
        materialsByType[3] = fetchByType(gender, 3)
    }

    private suspend fun fetchByType(gender: GenderEnum, type: Int): List<MaterialBean> =
        withContext(Dispatchers.IO) {
            try {
                // Runs on the IO dispatcher; the JSON body carries the gender code and the type,
                // and ResponseConverter parses the reply into the list.
                Post<List<MaterialBean>>(StringDecoder.decode("")) {
                    converter = ResponseConverter()
                    json(BaseRequest(
                        StringDecoder.decode("") to gender.code,
                        StringDecoder.decode("") to type,
                    ))
                }.await()
            } catch (e: Exception) {
                // Any exception is printed and swallowed, and the caller receives an empty list
                // instead of an error.
                e.printStackTrace()
                emptyList()
            }
        }

}
