/*
 * Declares a contract exposing two Int properties, a mask and a value.
 */
package unnamed

interface MaskValue {
    val mask: Int
    val value: Int
}
