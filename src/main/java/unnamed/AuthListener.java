package unnamed;

import com.yao.guang.base.beans.UserInfo;

/** Told the result of a WeChat sign-in. */
public interface AuthListener {
    void onUserInfo(UserInfo userInfo);

    void onError(int code, String message);
}
