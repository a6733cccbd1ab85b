/*
 * Mutable holder for one Int position; toString puts it after a decoded prefix and before a
 * closing parenthesis.
 */
package unnamed

data class PositionHolder2(
    var pos: Int = 0,
) {
    override fun toString(): String {
        return "${StringDecoder.decode("")}$pos)"
    }
}
