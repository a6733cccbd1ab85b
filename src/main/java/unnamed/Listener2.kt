/*
 * Callback contract for receiving text messages and a clear signal.
 */
package unnamed

interface Listener2 {
    fun onClear()
    fun onMessage(message: String)
}
