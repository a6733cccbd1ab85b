package unnamed;

import android.app.Application;

/** Registers the SDK's services in the ServiceLocator. */
public final class ModuleInitializer {
    private ModuleInitializer() {
    }

    public static void init(Application app) {
        ServiceLocator.register(ApiClient.class, new ApiClient(app));
    }
}
