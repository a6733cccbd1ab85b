/*
 * Builds a server-to-server bid request for the GDT ad SDK from app, screen, network and device
 * data, sends it, and delivers a GDTS2SBiddingBean.Resp or an error message to a ResultCallback.
 * requestBid picks one of two paths. requestBidJson fills a BidRequest object, sends it as JSON,
 * and copies the JSON reply field by field into the protobuf response builders. requestBidLegacy
 * builds the protobuf Req directly, passes most identity strings through StringEncoder.encode, and
 * receives a Resp that ProtoRequest has already parsed. Both paths share getConnectionType,
 * getAppName, isWxInstalled and getOpenSdkVersion, and the class is a single instance reached
 * through InstanceHolder.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广点通服务端竞价请求
 */
public final class GdtBidRequester extends BaseReporter {

    /**
     * The three names are decoded once, at class initialization; isWxInstalled uses the first, and
     * getOpenSdkVersion uses the other two for its reflective lookup.
     */
    private static final String wxPackageName = StringDecoder.decode("");
    private static final String reflectFieldName = StringDecoder.decode("");
    private static final String reflectClassName = StringDecoder.decode("");

    /**
     * 判断是否已安装微信
     */
    public static boolean isWxInstalled() {
        return isPackageInstalled(wxPackageName);
    }

    /**
     * 判断应用是否安装
     */
    public static boolean isPackageInstalled(String pkgName) {
        // A null or empty name returns false at once, so PackageManager is never asked about it.
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        PackageInfo info;
        // getPackageInfo throws NameNotFoundException when the package is absent; the catch turns
        // that, or any other failure such as a missing app context, into null. The result is
        // therefore just whether the lookup succeeded, and the GET_GIDS flag only changes which
        // extra fields a found PackageInfo carries.
        try {
            PackageManager pm = SdkEntry.getAppContext().getPackageManager();
            info = pm.getPackageInfo(pkgName, PackageManager.GET_GIDS);
        } catch (Throwable throwable) {
            info = null;
        }

        return info != null;
    }

    /**
     * 获取广点通开放平台的SDK版本
     */
    public static String getOpenSdkVersion() {
        // Reads a static field by reflection, so the object passed to field.get is ignored. A
        // missing class, a missing field or an access failure is caught below as a Throwable and
        // yields "".
        try {
            Class<?> forName = Class.forName(reflectClassName);
            Field field = forName.getDeclaredField(reflectFieldName);
            field.setAccessible(true);
            Object value = field.get(forName);
            if (value != null) {
                // If the field holds something other than a String, this cast throws
                // ClassCastException, which the catch also turns into "".
                return (String) value;
            }
        } catch (Throwable ignore) {
            // ignore
        }

        // Reached both when the field value is null and after any caught failure, so callers
        // always receive a non-null string.
        return "";
    }

    /**
     * The constructor is private, so InstanceHolder is the only creator; it hands the application
     * context to BaseReporter.
     */
    private GdtBidRequester() {
        super(SdkEntry.getAppContext());
    }

    /**
     * 内部持有类实例，延迟加载，线程安全的单例模式实现
     */
    public static class InstanceHolder {

        /**
         * The JVM initializes InstanceHolder only on first use and makes that step thread safe.
         * The first getInstance call therefore creates exactly one GdtBidRequester without
         * explicit locking.
         */
        private static final GdtBidRequester INSTANCE = new GdtBidRequester();

        private InstanceHolder() {
        }

        public static GdtBidRequester getInstance() {
            return INSTANCE;
        }
    }

    public static GdtBidRequester getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public String getUrl() {
        // Neither request path calls getUrl: the JSON path builds its address with
        // buildUrl(apiPath), and the legacy path builds it with buildSignedToken.
        return null;
    }

    /**
     * Every step before execute runs synchronously on the caller's thread, including the
     * PackageManager lookup, the reflection, and the screen, network and device queries, which is
     * why this is marked for a worker thread.
     */
    @WorkerThread
    public void requestBid(String appId, String pid, String buyerId,
                           String jsonSessionId,
                           String legacySessionId,
                           final ResultCallback<GDTS2SBiddingBean.Resp> bidCallback) {
        // Path choice: at SDK version code 30500 or above, a whitelist check decides; below it,
        // isDeprecated decides. For example, version 30500 with the whitelist check true sends
        // JSON with jsonSessionId, while version 30499 with isDeprecated false sends protobuf with
        // legacySessionId. Only one of the two session ids is used per call.
        if (SdkEntry.getSdkVersionCode() >= 30500) {
            if (AdConfigManager.getInstance().isInWhiteList(StringDecoder.decode(""))) {
                requestBidJson(appId, pid, buyerId, jsonSessionId, bidCallback);
            } else {
                requestBidLegacy(appId, pid, buyerId, legacySessionId, bidCallback);
            }
        } else {
            if (AdConfigManager.getInstance().isDeprecated()) {
                requestBidJson(appId, pid, buyerId, jsonSessionId, bidCallback);
            } else {
                requestBidLegacy(appId, pid, buyerId, legacySessionId, bidCallback);
            }
        }
    }

    private void requestBidJson(String appId, String pid, String buyerId, String jsonSessionId,
                                final ResultCallback<GDTS2SBiddingBean.Resp> bidCallback) {
        // 请求协议
        BidRequest request = new BidRequest();
        // 请求唯一标识符
        request.id = AnalyticsReporter.getDeviceId();
        // 广告位
        BidRequest.Imp imp = new BidRequest.Imp();
        // 广告位id
        imp.id = AnalyticsReporter.getDeviceId();
        // 最低竞价价格货币单位
        imp.bidFloorCur = StringDecoder.decode("");
        // The video size is the app's usable screen area, taken from
        // ScreenUtils.getAppScreenHeight and getAppScreenWidth.
        BidRequest.Imp.Video video = new BidRequest.Imp.Video();
        // 视频高度
        video.h = ScreenUtils.getAppScreenHeight();
        // 视频宽度
        video.w = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        // 广点通的广告位ID
        imp.tagId = pid;
        // The request always carries a single impression, for the one placement pid.
        List<BidRequest.Imp> impList = new ArrayList<>();
        impList.add(imp);
        request.imps = impList;
        BidRequest.App app = new BidRequest.App();
        // 广点通申请的appId
        app.id = appId;
        // 包名
        app.bundle = AppUtils.getAppPackageName();
        // 应用名称
        app.name = getAppName(SdkEntry.getAppContext());
        request.app = app;
        // 设备信息
        BidRequest.Device device = new BidRequest.Device();
        // 浏览器标识
        device.ua = DeviceInfo3.getUserAgent();
        // 手机屏幕高度
        device.h = ScreenUtils.getScreenHeight();
        // 手机屏幕宽度
        device.w = ScreenUtils.getAppScreenWidth();
        // Uses the same numeric network codes as the legacy path; see getConnectionType.
        device.connectionType = getConnectionType();
        // 为广告的去重和防止刷单提供设备层面的唯一标识
        device.imei = DeviceInfo3.getImei(SdkEntry.getAppContext());
        // ifa holds HashUtil's hash of the IMEI read on the previous line, so it must be set after
        // device.imei.
        device.ifa = HashUtil.hash(device.imei);
        device.sessionId = jsonSessionId;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        // 国家编码
        geo.country = StringDecoder.decode("");
        device.geo = geo;
        // 设备生产商
        device.make = Build.MANUFACTURER;
        // 设备型号
        device.model = Build.MODEL;
        // 操作系统
        device.os = StringDecoder.decode("");
        // 操作系统版本（小版本号）
        device.osv = Build.VERSION.RELEASE;
        // 设备类型
        device.deviceType = StringDecoder.decode("");
        // 设备语言
        device.language = StringDecoder.decode("");
        // oaid and androidId go into a device extension object here, while the legacy path places
        // them in GDTS2SBiddingBean.DeviceExt.
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        // oaid
        deviceExt.oaid = SdkEntry.getManager().getOaid();
        // android id
        deviceExt.androidId = DeviceInfoCollector.getDeviceId(SdkEntry.getAppContext());
        device.ext = deviceExt;
        request.device = device;
        BidRequest.Ext ext = new BidRequest.Ext();
        // 买家身份id
        ext.buyerId = buyerId;
        // 是否安装了微信
        ext.wxInstalled = isWxInstalled();
        // 广点通开放平台sdk的版本号
        ext.opensdkVer = getOpenSdkVersion();
        // 广点通广告sdk的版本号
        ext.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(pid);
        request.ext = ext;
        String apiPath = StringDecoder.decode("");
        try {
            // 请求体
            JSONObject body = new JSONObject(JSON.toJSONString(request));
            // 请求调用
            ((BaseRequestBuilder) ApiRequest.create(SdkEntry.getAppContext())
                    .setNoEncrypt()
                    .withUrl(buildUrl(apiPath))
                    .setRetries(1)
                    .withParams(body)
                    .setListener(resp -> {
                        try {
                            // 将JSON响应转换为竞价响应
                            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder()
                                    // 请求唯一标识符
                                    .setId(resp.optString(StringDecoder.decode(""), ""))
                                    // 响应唯一标识符
                                    .setBidid(resp.optString(StringDecoder.decode(""), ""))
                                    // 响应币种
                                    .setCur(resp.optString(StringDecoder.decode(""), ""))
                                    // 竞胜token
                                    .setToken(resp.optString(StringDecoder.decode(""), ""))
                                    // 非填充渠道的状态码
                                    .setNbr(resp.optString(StringDecoder.decode(""), ""));
                            // A reply with no seatbid array, or an empty one, still succeeds, with
                            // a Resp that has no seatbids.
                            JSONArray seatbid = resp.optJSONArray(StringDecoder.decode(""));
                            if (seatbid != null && seatbid.length() > 0) {
                                for (int i = 0; i < seatbid.length(); i++) {
                                    JSONObject seatbidObj = seatbid.optJSONObject(i);
                                    if (seatbidObj == null) {
                                        continue;
                                    }
                                    GDTS2SBiddingBean.SeatBid.Builder seatbidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                            .setSeat(seatbidObj.optString(StringDecoder.decode(""), ""));
                                    JSONArray bid = seatbidObj.optJSONArray(StringDecoder.decode(""));
                                    if (bid != null && bid.length() > 0) {
                                        for (int j = 0; j < bid.length(); j++) {
                                            JSONObject bidObj = bid.optJSONObject(j);
                                            if (bidObj == null) {
                                                continue;
                                            }
                                            // Price is read as a string and parsed to a double, so
                                            // a non-numeric price fails the whole reply. When a
                                            // bid lacks h or w, the values sent in the request are
                                            // used instead: a bid with no w, for example, gets the
                                            // width from ScreenUtils.getAppScreenWidth.
                                            GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean.Bid.newBuilder()
                                                    // 竞价出价
                                                    .setPrice(Double.parseDouble(bidObj.optString(StringDecoder.decode(""), StringDecoder.decode(""))))
                                                    .setLurl(bidObj.optString(StringDecoder.decode(""), ""))
                                                    // 竞胜通知Url
                                                    .setNurl(bidObj.optString(StringDecoder.decode(""), ""))
                                                    // 出价id
                                                    .setId(bidObj.optString(StringDecoder.decode(""), ""))
                                                    // imp请求id
                                                    .setImpid(bidObj.optString(StringDecoder.decode(""), ""))
                                                    // 物料id
                                                    .setCid(bidObj.optString(StringDecoder.decode(""), ""))
                                                    // 创意id
                                                    .setCrid(bidObj.optString(StringDecoder.decode(""), ""))
                                                    // 投放广告包名
                                                    .setBundle(bidObj.optString(StringDecoder.decode(""), ""))
                                                    // 图片高度
                                                    .setH(bidObj.optInt(StringDecoder.decode(""), request.device.h))
                                                    // 图片宽度
                                                    .setW(bidObj.optInt(StringDecoder.decode(""), request.device.w));
                                            seatbidBuilder.addBid(bidBuilder.build());
                                        }
                                    }
                                    // A seat is added even if it had no usable bids, so a SeatBid
                                    // can be empty.
                                    builder.addSeatbid(seatbidBuilder.build());
                                }
                            }
                            // Only reached after every seat and bid has been copied without an
                            // exception.
                            bidCallback.onSuccess(builder.build());
                        } catch (Exception e) {
                            // getMessage can be null, so the callback may receive a null message.
                            bidCallback.onFail(e.getMessage());
                        }
                    })
                    .setErrorListener(e -> bidCallback.onFail(e == null ? StringDecoder.decode("") : e.getMessage()))
                    .build())
                    .execute();
        } catch (Exception e) {
            // Covers failures before or during execute; transport errors after sending arrive
            // through the error listener, which substitutes a decoded default text when no
            // exception object is given.
            bidCallback.onFail(e.getMessage());
        }
    }

    /**
     * The protobuf path sends the same data as the JSON path, except that the IMEI is encoded into
     * ifa rather than hashed, and there is no request or impression id.
     */
    private void requestBidLegacy(String appId, String pid, String buyerId, String sessionId,
                                  final ResultCallback<GDTS2SBiddingBean.Resp> bidCallback) {
        // 联网信息
        int connectionType = getConnectionType();
        // buyerId is passed through StringEncoder.encode, but the installed flag, the open SDK
        // version and the SDK info are sent as they are.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                // 买家身份id
                .setBuyerId(StringEncoder.encode(buyerId))
                // 是否安装了微信
                .setWxInstalled(isWxInstalled())
                // 广点通开放平台sdk的版本号
                .setOpensdkVer(getOpenSdkVersion())
                // 广点通广告sdk的版本号
                .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(pid))
                .build();
        // appId, the package name and the app name are all encoded; getAppName falls back to the
        // label from ApplicationInfo when AppUtils gives no name.
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                // 广点通申请的appId
                .setId(StringEncoder.encode(appId))
                // 包名
                .setBundle(StringEncoder.encode(AppUtils.getAppPackageName()))
                // 应用名称
                .setName(StringEncoder.encode(getAppName(SdkEntry.getAppContext())))
                .build();
        // 广告位信息
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                // 最低竞价价格货币单位
                .setBidfloorcur(StringDecoder.decode(""))
                // 广点通的广告位ID
                .setTagid(StringEncoder.encode(pid))
                // 渲染尺寸
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        // 视频高度
                        .setH(ScreenUtils.getAppScreenHeight())
                        // 视频宽度
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        // 用户设备信息
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                // 浏览器标识
                .setUa(StringEncoder.encode(DeviceInfo3.getUserAgent()))
                // 手机屏幕高度
                .setH(ScreenUtils.getScreenHeight())
                // 手机屏幕宽度
                .setW(ScreenUtils.getAppScreenWidth())
                // 网络环境
                .setConnectiontype(connectionType)
                // 为广告的去重和防止刷单提供设备层面的唯一标识
                .setIfa(StringEncoder.encode(DeviceInfo3.getImei(SdkEntry.getAppContext())))
                // 设备生产商
                .setMake(StringEncoder.encode(Build.MANUFACTURER))
                // 设备型号
                .setModel(StringEncoder.encode(Build.MODEL))
                // 操作系统版本（小版本号）
                .setOsv(StringEncoder.encode(Build.VERSION.RELEASE))
                // 操作系统
                .setOs(StringDecoder.decode(""))
                // 设备类型
                .setDevicetype(StringDecoder.decode(""))
                // 设备语言
                .setLanguage(StringDecoder.decode(""))
                // 地理位置
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        // 国家编码
                        .setCountry(StringDecoder.decode(""))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringEncoder.encode(SdkEntry.getManager().getOaid()))
                        .setAndroidId(StringEncoder.encode(DeviceInfoCollector.getDeviceId(SdkEntry.getAppContext())))
                        .build())
                .build();
        // ProtoRequest gets the Resp default instance so it can parse the reply into that message
        // type. The session id is encoded like the other identity strings, and the address is a
        // signed token built from the host.
        BaseRequestBuilder bidClient = ProtoRequest
                .newRequest(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setPayload(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setSessionId(StringEncoder.encode(sessionId))
                        .setDevice(device)
                        .build())
                .withUrl(DeviceInfoCollector.buildSignedToken(UrlUtils.getHost(),
                        StringDecoder.decode(""), StringDecoder.decode("")))
                .setRetries(1)
                .setListener(resp -> {
                    // The decoded reply is printed as JSON text only when debug logging is on, so
                    // release builds skip the JsonFormat work.
                    if (AdLogger.isDebug()) {
                        AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + new JsonFormat().printToString(resp));
                    }
                    // resp is already a parsed Resp, so unlike the JSON path no field mapping
                    // happens here.
                    bidCallback.onSuccess(resp);
                })
                .setErrorListener(e -> bidCallback.onFail(e.getMessage()))
                .build();
        bidClient.execute();
    }

    /**
     * 获取应用名称
     */
    private String getAppName(Context context) {
        // Starts as "" so that if both sources fail the method still returns an empty string, not
        // null.
        String appName = "";
        try {
            appName = AppUtils.getAppName();
        } catch (Exception ignore) {
        }
        try {
            // The label from ApplicationInfo is tried only when AppUtils returned an empty name or
            // threw. For example, a failed AppUtils call followed by a label of "Demo" returns
            // "Demo".
            if (TextUtils.isEmpty(appName)) {
                return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception ignore) {
        }
        return appName;
    }

    /**
     * 获取联网状态
     */
    private int getConnectionType() {
        // Maps NetworkUtils types to request codes: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6. Every
        // other type, and any exception while reading the network type, gives 0, and code 3 is
        // never produced.
        try {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                return 1;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                return 2;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                return 4;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                return 5;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                return 6;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
