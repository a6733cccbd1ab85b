/*
 * Single-method callback invoked to signal success, passing no result data.
 */
package unnamed

interface SuccessCallback {
    fun onSuccess()
}
