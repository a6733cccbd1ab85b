package unnamed;

import com.yao.guang.base.beans.UserInfo;

/** Told when the SDK's user changes. */
public interface UserInfoListener {
    void onUserInfo(UserInfo userInfo);
}
