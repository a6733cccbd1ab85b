package unnamed;

/** Told how a payment ended. */
public interface PayOrderListener {
    void onResult(int code, String message);
}
