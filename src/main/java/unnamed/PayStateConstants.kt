/*
 * Integer codes naming payment states: idle, pending, cancelled, success and failure.
 */
package unnamed

interface PayStateConstants {
    companion object {
        const val STATE_IDLE: Int = 0

        const val STATE_PENDING: Int = 2

        const val STATE_CANCELLED: Int = 3

        const val STATE_SUCCESS: Int = 4

        const val STATE_FAILED: Int = 5
    }
}
