/*
 * Mutable box holding one Int, defaulting to zero; data-class equality compares it.
 */
package unnamed

data class TypeHolder(var type: Int = 0)
