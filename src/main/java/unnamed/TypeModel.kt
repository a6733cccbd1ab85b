/*
 * Describes a type through its arguments, nullability, classifier id and outer class, building on
 * the aliased Java element interface. isDynamic and isFlexible default to false unless an
 * implementation overrides them.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement as TypeBase
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument as Lazy
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassifierRef
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass as OuterTypeRef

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
