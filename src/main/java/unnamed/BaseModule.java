package unnamed;

import android.app.Application;

/** A module of the SDK (Alipay, WeChat) that the SDK attaches to the app at its start. */
public abstract class BaseModule {
    protected Application appContext;

    public void attachApplication(Application app) {
        appContext = app;
    }
}
