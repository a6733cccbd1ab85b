package unnamed;

import com.yao.guang.base.beans.UserInfo;

/** The SDK's sign-in service: the user from the server, refreshed on a timer. */
public interface LoginService {
    void fetchUserInfo(CallbackHolder.SuccessListener<UserInfo> success, CallbackHolder.ErrorListener error);

    void setTimeout(long millis);
}
