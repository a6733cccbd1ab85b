package unnamed;

/** The SDK user's token and when it expires. */
public class TokenInfo {
    private final String token;
    private final long expireTime;

    public TokenInfo(String token, long expireTime) {
        this.token = token;
        this.expireTime = expireTime;
    }

    public String getToken() {
        return token;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
