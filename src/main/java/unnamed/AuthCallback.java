package unnamed;

/** Told the result of an Alipay authorisation. */
public interface AuthCallback {
    void onSuccess(String authCode);

    void onFailure(String message);
}
