/*
 * Mutable holder for an optional ExecInfo, with a toString that appends the value.
 */
package unnamed

data class NullableHolder(var nullableValue: ExecInfo? = null) {
    override fun toString(): String {
        return StringDecoder.decode("") + nullableValue + ')'
    }
}
