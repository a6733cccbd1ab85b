/*
 * Generic in both the success value and the error type; only the error may be null.
 */
package unnamed

/** 结果回调：成功带结果，失败带错误（可为空）。拷贝到缓存、压缩等异步步骤共用 */
interface CopyCallback<S, E> {
    fun onSuccess(success: S)

    fun onError(error: E?)
}
