package unnamed;

/** Told the result of an Alipay authorisation. */
public interface AuthCallback {
    void onSuccess(AuthInfo authInfo);

    void onFailure(String message);
}
