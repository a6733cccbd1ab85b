package unnamed

/** 人脸任务接口 */
object FaceTaskApi {
    /** 任务的算法场景，提交时作为 modelCode */
    object SceneType {
        fun videoFaceChange() = "video_face_change"

        fun imgFaceChange() = "img_face_change"

        fun portraitDriver() = "portrait_driver"
    }
}
