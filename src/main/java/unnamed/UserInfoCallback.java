package unnamed;

import com.yao.guang.base.beans.UserInfo;

/** Waits for the SDK's user: its info, or why it couldn't be had. */
public interface UserInfoCallback {
    void onSuccess(UserInfo userInfo);

    void onFail(String message);
}
