package unnamed;

/** Gets a piece of information. */
public interface InfoCallback<T> {
    void onResult(T info);
}
