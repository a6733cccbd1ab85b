package unnamed

// A value holder that can be written (MutableValue's write side).
public interface WritableValue<T> {
    public var value: T
}
