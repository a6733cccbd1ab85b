/*
 * Describes a callable that may have an extension receiver, and exposes its value parameters, its
 * return type and whether a receiver is present.
 */
package unnamed

interface ExtensionReceiverOwner: Identifiable, Versioned {

    val extensionReceiver: ReceiverValue?

    val hasExtensionReceiver: Boolean
        get() = (extensionReceiver != null)

    val valueParameters: List<EntryItem>

    val returnType: PackageFragmentSource
}
