/*
 * Mutable data holder for one tag string, with generated equality and copy.
 */
package unnamed

data class TagValue(var tag: String = "")
