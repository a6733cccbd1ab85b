/*
 * Each scene code is produced by StringDecoder on every call; nothing is cached.
 */
package unnamed

/** 人脸任务接口 */
object FaceTaskApi {
    /** 任务的算法场景，提交时作为 modelCode */
    object SceneType {
        fun videoFaceChange() = StringDecoder.decode("")

        fun imgFaceChange() = StringDecoder.decode("")

        fun portraitDriver() = StringDecoder.decode("")
    }
}
