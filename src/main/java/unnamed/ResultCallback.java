package unnamed;

public interface ResultCallback<T> {
    void onSuccess(T data);

    void onFail(String message);
}
