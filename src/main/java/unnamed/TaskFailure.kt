/*
 * A task failure with an optional server message; errorMessage turns a missing message into an
 * empty string.
 */
package unnamed

import com.dalritro.pipi.wallpaper.base.TaskError

/** 制作任务失败：原因，以及服务端给出的提示（有时） */
class TaskFailure(val error: TaskError, private val message: String? = null) {
    fun errorMessage(): String = message.orEmpty()
}
