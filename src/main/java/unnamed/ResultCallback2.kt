/*
 * Callback contract that reports success with optional data, or failure with no details.
 */
package unnamed

interface ResultCallback2 {
    fun onSuccess(data: Any? = null)
    fun onFailed()
}
