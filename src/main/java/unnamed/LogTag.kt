package unnamed

/**
 * Mutable holder for a single tag string.
 */
internal data class LogTag(var tagValue: String = "") {

    override fun toString(): String {
        return StringDecoder.decode("") + tagValue + ")"
    }
}
