package unnamed;

import android.app.Application;

import com.yao.guang.adsource.baidusource.BaiduSource;
import com.yao.guang.adsource.kuaishousource.KuaiShouSource;

/** Registers the SDK's services in the ServiceLocator, and the ad networks the SDK ships under their platform names. */
public final class ModuleInitializer {
    private ModuleInitializer() {
    }

    public static void init(Application app) {
        ServiceLocator.register(ApiClient.class, new ApiClient(app));
        AdSdkInitializer.initialize();
        AdSourceManager.registerAdapter(GdtSdkInitializer.PLATFORM, GdtSdkInitializer.class);
        AdSourceManager.registerAdapter(KuaiShouSource.PLATFORM, KuaiShouSource.class);
        AdSourceManager.registerAdapter(BaiduSource.PLATFORM, BaiduSource.class);
    }
}
