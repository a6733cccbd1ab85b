package unnamed;

/** The app user the SDK reports with: the app's user id, key and token, and the device's ids. */
public class UserParams {
    private String userId;
    private String userKey;
    private String userToken;

    public void bindUserId(String userId) { this.userId = userId; }
    public void setUserKey(String userKey) { this.userKey = userKey; }
    public void setUserToken(String userToken) { this.userToken = userToken; }
    public String getVersion() { return String.valueOf(SdkEntry.getSdkVersionCode()); }
    public String getDeviceId() { return DeviceInfo3.getUniqueId(SdkEntry.getAppContext()); }
    public String getOaid() { return DeviceInfo3.getOaid(); }
}
