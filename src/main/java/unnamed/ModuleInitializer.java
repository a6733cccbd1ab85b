package unnamed;

import android.app.Application;

import com.yao.guang.adsource.baidusource.BaiduSource;
import com.yao.guang.adsource.kuaishousource.KuaiShouSource;

/**
 * Registers the SDK's services in the ServiceLocator (its request throttle, purchase service, user module, Alipay and
 * WeChat modules), and the ad networks the SDK ships under their names. The names are hidden strings, the same for
 * every network, so the one registered last serves every position.
 */
public final class ModuleInitializer {
    private ModuleInitializer() {
    }

    public static void init(Application app) {
        ServiceLocator.register(RequestThrottler.class, RequestThrottler.getInstance());
        ServiceLocator.register(InnerBuyService.class, new InnerBuyService(app));
        ServiceLocator.register(UserSession.class, new UserInfoManager(app));
        AlipayAuthBridge alipay = new AlipayAuthBridge();
        alipay.attachApplication(app);
        ServiceLocator.register(AuthPayInterface.class, alipay);
        WxLoginPayManager wechat = new WxLoginPayManager();
        wechat.attachApplication(app);
        ServiceLocator.register(LoginPayApi.class, wechat);
        AdSdkInitializer.initialize();
        AdSourceManager.registerAdapter(GdtSdkInitializer.PLATFORM, GdtSdkInitializer.class);
        AdSourceManager.registerAdapter(KuaiShouSource.PLATFORM, KuaiShouSource.class);
        AdSourceManager.registerAdapter(BaiduSource.PLATFORM, BaiduSource.class);
    }
}
