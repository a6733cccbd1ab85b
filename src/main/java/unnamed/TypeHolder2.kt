/*
 * Mutable holder for one Int type code; toString puts it after a decoded prefix.
 */
package unnamed

data class TypeHolder2(
    var type: Int = 0,
) {
    override fun toString(): String {
        return "${StringDecoder.decode("")}$type)"
    }
}
