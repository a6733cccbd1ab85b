package unnamed;

/** Told how a payment ended. */
public interface PayOrderListener {
    void onSuccess();

    void onError(int code, String message);
}
