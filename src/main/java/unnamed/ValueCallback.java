package unnamed;

public interface ValueCallback<T> {

    /**
     * Invoked with a value.
     */
    void onValue(T value);
}
