package unnamed;

import com.yao.guang.base.beans.UserInfo;

/** The SDK user module: the signed-in user and its updates. */
public interface UserSession {
    UserInfo getUserInfo();

    void requestUserInfo(CallbackHolder.SuccessListener<UserInfo> success, CallbackHolder.ErrorListener error);

    void addUserListener(UserInfoListener listener);
}
