package unnamed;

/** The result of a media pick: the media chosen, or cancelled. */
public interface MediaResultCallback<T> {
    void onResult(T media);

    void cancel();
}
