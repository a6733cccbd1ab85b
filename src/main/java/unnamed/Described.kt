package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as Descriptor

public interface Described {
    public val descriptor: Descriptor
}
