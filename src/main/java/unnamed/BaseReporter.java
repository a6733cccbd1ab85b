package unnamed;

import android.content.Context;

/** A module of the SDK's server API: its path on the server, the host and the URL of one of its calls. */
public abstract class BaseReporter {
    protected final Context context;

    public BaseReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The module's path on the server. */
    public String getUrl() {
        return "";
    }

    /** The server's host (the host setting). */
    public String getHost() {
        return UrlUtils.getHost();
    }

    /** The device's MAC the module's requests may carry (none unless the module says). */
    public String getDeviceMac() {
        return null;
    }

    public String buildUrl(String path) {
        return DeviceInfoCollector.buildSignedToken(getHost(), getUrl(), path);
    }
}
