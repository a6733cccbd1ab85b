/*
 * Mutable box holding one nullable value of any type, defaulting to null.
 */
package unnamed

data class TagHolder(var tag: Any? = null)
