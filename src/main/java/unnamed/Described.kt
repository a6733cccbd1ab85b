/*
 * Requires implementers to expose a kotlinx.serialization SerialDescriptor through one read-only
 * property.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

public interface Described {
    public val descriptor: SerialDescriptor
}
