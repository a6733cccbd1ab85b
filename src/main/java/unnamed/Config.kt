/*
 * Holds a debug flag fixed at false that public inline code can read.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.jvm.JvmField

@PublishedApi
internal object Config {
    @JvmField
    @PublishedApi
    internal val debugEnabled: Boolean = false
}
