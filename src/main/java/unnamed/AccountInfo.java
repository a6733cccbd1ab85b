package unnamed;

import java.util.List;

/**
 * User account information response.
 * 用户信息响应。
 */
public class AccountInfo extends SettingsConfig {

    /** The answer's status code (200: a valid user info). */
    public int code;
    public String name;
    /** The app's own config the account config carries (JSON text). */
    public String json;
    public boolean isGuest;
    public String userId;
    public List<String> permissions;
    public String nickname;
    public String phone;
    public String email;
    public String avatarUrl;
    public boolean isVip;
    public Integer level;
    public Long expireTime;

    public String region;
    public String token;
    public String refreshToken;
    public boolean logout;

    public boolean appUnusable;

}
