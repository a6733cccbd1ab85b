package unnamed

public interface SettableProperty<V> : ReadableProperty<V> {
    public val setter: Setter<V>

    public interface Setter<V> : ReadableProperty.Getter<V>, SetFunction<UnitValue>
}
