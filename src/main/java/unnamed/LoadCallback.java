package unnamed;

/** Gets one result. */
public interface LoadCallback<T> {
    void onResult(T value);
}
