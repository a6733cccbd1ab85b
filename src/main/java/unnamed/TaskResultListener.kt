/*
 * Receives an age-change task's outcome: the task bean on success or a TaskError on failure.
 */
package unnamed

import com.dalritro.pipi.wallpaper.base.TaskError
import com.dalritro.pipi.wallpaper.core.AgeChangeTaskBean

/** 年龄变换任务的结果 */
interface TaskResultListener {
    fun onSuccess(ageChangeTaskBean: AgeChangeTaskBean)
    fun onFailure(error: TaskError)
}
