package unnamed;

import com.yao.guang.base.beans.UserInfo;

/** The SDK user module: the signed-in user and its updates. */
public interface UserSession {
    UserInfo getUserInfo();

    void requestUserInfo(CallbackHolder.SuccessListener<UserInfo> success, CallbackHolder.ErrorListener error);

    void addUserListener(UserInfoCallback listener);

    /** The user signed in with WeChat. */
    boolean isLoggedIn();

    /** The user authorised Alipay. */
    boolean isAuthorized();

    void saveAliUserId(String aliUserId);
}
