package unnamed;

/** An Alipay authorisation's result: the Alipay user. */
public class AuthInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
