/*
 * Receives a face task's submission, its finished video info, or its failure wrapped as a
 * TaskFailure.
 */
package unnamed

import com.dalritro.pipi.wallpaper.core.FaceTaskVideoInfo
import com.dalritro.pipi.wallpaper.core.SubmitTaskBean

/** 人脸任务的进度：已提交、完成、失败 */
interface SubmitTaskCallback {
    fun onSubmitted(bean: SubmitTaskBean)

    fun onSucceeded(videoInfo: FaceTaskVideoInfo)

    fun onFailed(error: TaskFailure)
}
