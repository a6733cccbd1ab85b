/*
 * File-private helper that forwards to kotlin.synchronized, holding lock while block runs.
 */
package unnamed

private inline fun <R> synchronized(lock: Any, block: () -> R): R = kotlin.synchronized(lock, block)
