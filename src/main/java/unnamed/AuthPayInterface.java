package unnamed;

import android.app.Activity;
import android.app.Application;

/** The Alipay authorisation and pay module. */
public interface AuthPayInterface {
    void show(Activity activity, boolean silent, AuthCallback callback);

    void saveCredential(Application application, String credential);
}
