package unnamed;

/** The answer of a bidding request: its result, or why it failed. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFail(String message);
}
