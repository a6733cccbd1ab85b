/*
 * Declares three internal marker Symbols, exposed as static JVM fields through JvmField.
 */
package unnamed

@JvmField
internal val NULL = Symbol("NULL")
@JvmField
internal val UNINITIALIZED = Symbol("UNINITIALIZED")
@JvmField
internal val DONE = Symbol("DONE")
