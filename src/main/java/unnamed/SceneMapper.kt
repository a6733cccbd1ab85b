package unnamed

import com.brimelor.wallpaper.base.enum_class.FunctionScene

/** 把功能场景换成上报用的名称或编号 */
object SceneMapper {
    private fun name(scene: FunctionScene?) = (scene ?: FunctionScene.UNKNOWN).des

    private fun code(scene: FunctionScene?) = (scene ?: FunctionScene.UNKNOWN).code.toString()

    fun mapScene(scene: FunctionScene?) = name(scene)
    fun getSceneName(scene: FunctionScene?) = name(scene)
    fun sceneName(scene: FunctionScene?) = name(scene)
    fun map(scene: FunctionScene?) = name(scene)
    fun mapFunctionScene(scene: FunctionScene?) = name(scene)
    fun mapFromPage(scene: FunctionScene?) = name(scene)
    fun moduleName(scene: FunctionScene?) = name(scene)
    fun mapPage(scene: FunctionScene?) = name(scene)
    fun mapName(scene: FunctionScene?) = name(scene)
    fun sceneTitle(scene: FunctionScene?) = name(scene)
    fun sceneTag(scene: FunctionScene?) = name(scene)
    fun toTrackName(scene: FunctionScene?) = name(scene)
    fun business(scene: FunctionScene?) = name(scene)
    fun function(scene: FunctionScene?) = name(scene)
    fun getEntranceType(scene: FunctionScene?) = name(scene)
    fun toFunctionType(scene: FunctionScene?) = name(scene)
    fun sceneId(scene: FunctionScene?) = code(scene)
    fun getSceneId(scene: FunctionScene?) = code(scene)
    fun mapId(scene: FunctionScene?) = code(scene)
    fun sceneCode(scene: FunctionScene?) = code(scene)
    fun toSceneCode(scene: FunctionScene?) = code(scene)
    fun getFunctionCode(scene: FunctionScene?) = code(scene)
}
