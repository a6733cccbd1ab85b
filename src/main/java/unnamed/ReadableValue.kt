package unnamed

// A value holder that can be read (MutableValue's read side).
public interface ReadableValue<T> {
    public val value: T
}
