package unnamed;

import android.content.Context;
import android.text.TextUtils;

/** The SDK user's account: logged in while a token is held; logged out when the session requires it. */
public final class AccountManager {
    private static volatile AccountManager instance;
    private final Context context;

    private AccountManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AccountManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) instance = new AccountManager(context);
            }
        }
        return instance;
    }

    public boolean isLoggedIn() {
        TokenInfo info = SdkEntry.getTokenInfo();
        return info != null && !TextUtils.isEmpty(info.getToken());
    }

    /** Tells the callback whether the session forces the user out. */
    public void checkLogout(ValueCallback2<Boolean> callback) {
        callback.accept(SessionManager.getInstance().isBlocked());
    }

    /** Opens the account page of the SDK's web pages. */
    public void open(Context from) {
        IntentExtras.launch(from, UrlUtils.getHost());
    }

    /** Starts the WeChat login of the SDK; the result reaches the callback set on SdkEntry. */
    public void login(String code, String state) {
        ServiceLocator.get(LoginPayApi.class).start(context, 1, SdkEntry.getCallback());
    }
}
