/*
 * Four plain failure constants, with no codes or messages attached.
 */
package com.dalritro.pipi.wallpaper.base

/** 制作任务失败的原因 */
enum class TaskError {
    OSS_UPLOAD_ERROR, TASK_SUBMIT_FAILED, TASK_EXECUTE_FAILED, TASK_TIME_OUT
}
