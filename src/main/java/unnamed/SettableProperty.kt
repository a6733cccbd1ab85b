/*
 * Extends reflection's KProperty with a setter that is both a property accessor and a
 * Unit-returning callable function.
 */
package unnamed

import kotlin.reflect.KProperty as ReadableProperty
import kotlin.reflect.KFunction as SetFunction
import kotlin.Unit as UnitValue

public interface SettableProperty<V> : ReadableProperty<V> {
    public val setter: Setter<V>

    public interface Setter<V> : ReadableProperty.Accessor<V>, SetFunction<UnitValue>
}
