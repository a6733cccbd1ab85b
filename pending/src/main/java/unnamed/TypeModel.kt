package unnamed

interface TypeModel : TypeBase {
    val arguments: Collection<Lazy>
    val isMarkedNullable: Boolean
    val classifier: ClassifierRef?

    val isDynamic: Boolean
        get() = false

    val outerType: OuterTypeRef?
    val isFlexible: Boolean
        get() = false
}
