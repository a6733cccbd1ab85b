/*
 * Private helper that turns a Short into a Char through its Int value.
 */
package unnamed

private fun Short.toChar(): Char = toInt().toChar()
