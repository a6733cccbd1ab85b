/*
 * Failure and Error extend PollResult<Nothing>, which out-variance makes a subtype of every
 * PollResult<T>.
 */
package unnamed

/** 轮询一次任务的结果：完成、进行中、失败，或请求出错 */
abstract class PollResult<out T> {
    class Success<T>(val data: T) : PollResult<T>()

    class Running<T>(val data: T) : PollResult<T>()

    class Failure(val taskId: String?, val message: String) : PollResult<Nothing>()

    class Error(val cause: Throwable) : PollResult<Nothing>()
}
