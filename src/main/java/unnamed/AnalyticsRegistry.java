package unnamed;

import android.content.Context;

/** Keeps the analytics client the SDK started, for the parts that send app events. */
public final class AnalyticsRegistry {
    private static final AnalyticsRegistry INSTANCE = new AnalyticsRegistry();
    private volatile AnalyticsClient client;
    private volatile Context context;

    private AnalyticsRegistry() {
    }

    public static AnalyticsRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Context context, AnalyticsClient client) {
        this.context = context.getApplicationContext();
        this.client = client;
    }

    public AnalyticsClient getClient() {
        return client;
    }

    public Context getContext() {
        return context;
    }
}
