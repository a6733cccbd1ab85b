/*
 * Sets up the GDTAdSdk ad network for the shared ad framework and hands out that network's ad
 * loaders. startInit allows one initialization run at a time, guarded by the initializing flag. A
 * run resolves the app id, applies the GlobalSetting privacy and collection switches, then calls
 * GDTAdSdk.initWithoutStart followed by GDTAdSdk.start. The start listener moves its result onto
 * the main thread, where notifyResult clears the flag and answers the caller and every callback
 * queued in pendingCallbacks. createLoader maps a position's ad type to a loader class, and
 * onActivityCreated asks for missing runtime permissions on Android 6.0 and above.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广点通联盟 广告SDK初始化器：负责初始化广点通SDK
 */
public class GdtSdkInitializer extends AdConfig {

  /** 广点通联盟广告SDK的 appId */
  private String appId;

  /** 正在初始化中 */
  private final AtomicBoolean initializing = new AtomicBoolean(false);

  /* Android 6.0 及以上动态申请缺少的权限 */
  @TargetApi(Build.VERSION_CODES.M)
  private void requestPermissions(Activity called) {

    {
      // Collects only the permissions not yet granted, so the system dialog shows just those; when
      // all three are held the list stays empty and no request is made.
      List<String> mPermissionList = new ArrayList<>();

      // 以下权限6.0以上需要动态申请
      if (called.checkSelfPermission(StringDecoder.decode("")) !=
              PackageManager.PERMISSION_GRANTED) {
        mPermissionList.add(StringDecoder.decode(""));
      }
      if (called.checkSelfPermission(StringDecoder.decode("")) !=
              PackageManager.PERMISSION_GRANTED) {
        mPermissionList.add(StringDecoder.decode(""));
      }
      if (called.checkSelfPermission(StringDecoder.decode("")) !=
              PackageManager.PERMISSION_GRANTED) {
        mPermissionList.add(StringDecoder.decode(""));
      }

      if (mPermissionList.size() > 0) {

        // 自定义请求码，用于校验是否同一次请求
        int REQUEST_CODE = 1024;

        // The list is copied into an array of exactly its size because Activity.requestPermissions
        // takes a String array.
        String[] requests = new String[mPermissionList.size()];
        mPermissionList.toArray(requests);
        called.requestPermissions(requests, REQUEST_CODE);
      }
    }
  }

  /** 等待初始化结果的排队回调 */
  private final Set<InitCallback> pendingCallbacks = new HashSet<>();

  /**
   * Ends an initialization run by clearing the in-progress flag and answering the direct callback.
   * It then gives every callback queued by overlapping startInit calls the same ok flag and
   * message, and empties the queue so each queued callback is answered for this run only.
   */
  private void notifyResult(boolean ok, String errorMsg, InitCallback callback) {
    if (SdkEntry.isDebugMode()) {
      // The thread check is logged only in debug mode and shows whether the result arrived on the
      // main looper.
      boolean isCurrentMainThread =
          Looper.getMainLooper() != null &&
          Looper.getMainLooper().equals(Looper.myLooper());

      AdLogger.info(
          null,
          getSourceName() +
              StringDecoder.decode("") +
              appId +
              StringDecoder.decode("") +
              isCurrentMainThread);
    }

    // 初始化结束标志(必须在回调之前调用)
    initializing.set(false);

    // 初始化结果回调
    if (callback != null) {
      // The flag is already cleared at this point, so a callback that calls startInit again begins
      // a new run instead of being queued or told success.
      callback.onResult(ok, errorMsg);
    }

    // 初始化排队回调
    synchronized (pendingCallbacks) {
      // The lock is held across both the loop and the clear, so an add from startInit cannot slip
      // in between and be cleared without an answer.
      if (pendingCallbacks.size() > 0) {
        for (InitCallback pendingCallback : pendingCallbacks) {
          pendingCallback.onResult(ok, errorMsg);
        }
        pendingCallbacks.clear();
      }
    }
  }

  @Override
  public boolean isCodeAllowed(int errorCode) {
    // Returns true only for codes 6 and 12; every other code, including 0 and negatives, gives
    // false.
    return errorCode == 6 || errorCode == 12;
  }

  @Override
  public String getSourceName() {
    return StringDecoder.decode("");
  }

  @Override
  public boolean isFeatureEnabled(int errorCode) {
    // Narrower than isCodeAllowed: only code 6 passes here, so code 12 is allowed there but false
    // here.
    return errorCode == 6;
  }

  /** The network's name, as position configs give it (hidden, as the networks' names are in AdSourceManager). */
  public static final String PLATFORM = StringDecoder.decode("");

  /** The network's loader for each ad type (AdSourceTypeResolver's codes). */
  @Override
  public com.yao.guang.adcore.ad.loader.AdLoader createLoader(Context context,
      com.yao.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem item, AdListener listener, AdState adState,
      String label) {
    // Picks the loader by the item's ad type code. For example, type 4 yields a
    // RewardVideoAdAdapter, while any code outside 1 to 6 yields null, so callers must handle a
    // missing loader.
    switch (item.getAdType()) {
      case 1: return new SplashAdController(context, this, item, listener, adState, label);
      case 2: return new GdtInterstitialAd(context, this, item, listener, adState, label);
      case 3: return new ExpressNativeAd(context, this, item, listener, adState, label);
      case 4: return new RewardVideoAdAdapter(context, this, item, listener, adState, label);
      case 5: return new InterstitialAdWrapper(context, this, item, listener, adState, label);
      case 6: return new BannerAd(context, this, item, listener, adState, label);
      default: return null;
    }
  }

  /**
   * Returns the app id set by the last startInit; it is null until a run has assigned it.
   */
  public String fetchAppId() {
    AdLogger.info(null, getSourceName() + StringDecoder.decode("") + appId);
    return appId;
  }

  @Override
  public void init(Context context, AdConfig3 complianceParams) {
    AdLogger.debug(null, StringDecoder.decode(""));
    // Starts the same guarded run as startInit but with no callback, so only queued callbacks and
    // the logs see the outcome.
    startInit(context, complianceParams, null);
  }

  @Override
  public String getName() {
    return StringDecoder.decode("");
  }

  @Override
  public int getVersionCode() {
    return 30921;
  }

  /**
   * compareAndSet lets exactly one concurrent caller win the right to initialize; the rest take
   * this branch and return without touching the SDK.
   */
  @Override
  public void startInit(Context context, AdConfig3 complianceParams, InitCallback callback) {

    // 已经在初始化中
    if (!initializing.compareAndSet(false, true)) {

      /*
      当前正在初始化：尚未同意隐私政策时加入排队列表，等待初始化结果再回调；
      否则直接回调成功
       */
      if (callback != null && !agreed) {
        // A caller arriving mid-run is queued only while agreed is false, and notifyResult answers
        // it when the run ends. With agreed true, it is told success at once without waiting. A
        // null callback is neither queued nor answered.
        synchronized (pendingCallbacks) {
          pendingCallbacks.add(callback);
        }
        AdLogger.debug(
            null,
            StringDecoder.decode(
                ""));
      } else if (callback != null) {
        callback.onResult(true, null);
        AdLogger.debug(
            null,
            StringDecoder.decode(
                ""));
      }
      return;
    }

    // The app key from the compliance params wins. Only when it is null or empty is the first
    // entry of the extra list for channelKey used, so a list of two keys gives the first one, and
    // a null or empty list leaves appId empty.
    appId = complianceParams.getAppKey();

    // appId 为空时从扩展参数中读取
    String channelKey = StringDecoder.decode("");
    if (TextUtils.isEmpty(appId)) {
      List<String> appKeys = complianceParams.getExtraList(channelKey);
      if (appKeys != null && appKeys.size() > 0) {
        appId = appKeys.get(0);
      }
    }

    // Without an app id the run fails through notifyResult. That also clears the flag and fails
    // any queued callbacks, so a later startInit can try again.
    if (TextUtils.isEmpty(appId)) {
      StringDecoder.decode("");
      AdLogger.warn(
          null,
          StringDecoder.decode(""));
      notifyResult(false, StringDecoder.decode(""), callback);
      return;
    }

    // 关闭转化优化
    Map<String, Boolean> info = new HashMap<>();
    info.put(StringDecoder.decode(""), false);
    GlobalSetting.setConvOptimizeInfo(info);

    // 隐私信息开关
    Map<String, Boolean> privacyList = new HashMap<>();
    // Two privacy switches are always set to false, and two more are added only when
    // SdkEntry.isSplashReady() is true. The map must be complete before setAgreeReadPrivacyInfo
    // receives it.
    privacyList.put(StringDecoder.decode(""), false);
    privacyList.put(StringDecoder.decode(""), false);

    if (SdkEntry.isSplashReady()) {
      privacyList.put(StringDecoder.decode(""), false);
      privacyList.put(StringDecoder.decode(""), false);
    }

    if (SdkEntry.isDebugMode()) {
      AdLogger.info(
          null,
          StringDecoder.decode(
              "") + privacyList.toString());
    }

    // 设置隐私信息
    GlobalSetting.setAgreeReadPrivacyInfo(privacyList);

    // 关闭应用安装状态采集
    GlobalSetting.setEnableCollectAppInstallStatus(false);

    // 开启多进程支持
    MultiProcessFlag.setMultiProcess(true);

    // 初始化并启动SDK
    GDTAdSdk.initWithoutStart(context, appId);
    // initWithoutStart registers the context and app id first. start then begins the SDK and
    // reports through one of the two listener methods, possibly off the main thread.
    GDTAdSdk.start(
        new GDTAdSdk.OnStartListener() {
          @Override
          public void onStartFailed(Exception e) {

            boolean isCurrentMainThread =
                Looper.getMainLooper() != null &&
                Looper.getMainLooper().equals(Looper.myLooper());

            // The failure message built here is both logged and passed as errorMsg to every
            // waiting callback.
            String message =
                getSourceName() +
                    StringDecoder.decode(
                        "") +
                    getAppId(GdtSdkInitializer.this) +
                    StringDecoder.decode("") +
                    isCurrentMainThread;

            AdLogger.warn(
                null,
                message);

            // The result is delivered on the main thread: it runs directly when already there,
            // otherwise it is posted through ThreadUtil.runOnMainThread.
            Runnable onCallback = () -> notifyResult(false, message, callback);
            if (isCurrentMainThread) {
              onCallback.run();
            } else {
              ThreadUtil.runOnMainThread(onCallback);
            }
          }

          @Override
          public void onStartSuccess() {

            boolean isCurrentMainThread =
                Looper.getMainLooper() != null &&
                    Looper.getMainLooper().equals(Looper.myLooper());

            AdLogger.info(
                null,
                getSourceName() +
                    StringDecoder.decode(
                        "") +
                    getAppId(GdtSdkInitializer.this) +
                    StringDecoder.decode("") +
                    isCurrentMainThread);

            // onInitSuccess runs before notifyResult so that it has finished before any callback
            // receives ok as true.
            Runnable onCallback =
                () -> {
                  onInitSuccess();
                  notifyResult(true, null, callback);
                };

            if (isCurrentMainThread) {
              onCallback.run();
            } else {
              ThreadUtil.runOnMainThread(onCallback);
            }
          }
        });
  }

  @Override
  public void refreshConfig(boolean agreed) {
    // Forwards the consent flag straight to GlobalSetting.setAgreePrivacyStrategy; the log records
    // the new value.
    GlobalSetting.setAgreePrivacyStrategy(agreed);
    AdLogger.error(
        null, getSourceName() + StringDecoder.decode("") + agreed);
  }

  @Override
  public void onActivityCreated(Activity called, android.os.Bundle savedInstanceState) {
    // The superclass handling runs first. The permission request follows only on API 23 and above,
    // where checkSelfPermission and requestPermissions exist on Activity.
    super.onActivityCreated(called, savedInstanceState);

    // Android 6.0 以上动态申请权限
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      requestPermissions(called);
    }
  }

  /**
   * Static bridge to the private notifyResult, with the same flag reset and queue drain.
   */
  public static void notifyResultFor(GdtSdkInitializer init, boolean ok, String errorMsg, InitCallback cb) {
    init.notifyResult(ok, errorMsg, cb);
  }

  /**
   * Static read of appId, used by the start listener's messages; it returns null before any run
   * has set the field.
   */
  public static String getAppId(GdtSdkInitializer init) {
    return init.appId;
  }

}
