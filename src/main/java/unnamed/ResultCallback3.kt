/*
 * Callback reporting either a String result on success or a bare failure.
 */
package unnamed

interface ResultCallback3 {

    fun onSuccess(result: String)

    fun onFailed()

}
