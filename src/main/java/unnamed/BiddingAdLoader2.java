/*
 * Adds bidding to the ad loader for ad objects from the Baidu mobile ads SDK. It turns an
 * encrypted or plain price string into an ecpm, tells the SDK ad whether it won or lost an
 * auction, and fills request parameters from cached bid records. In a typical flow, reportPrice
 * decrypts the price payload with the app key and parses it from cents into yuan. Later,
 * sendBiddingSuccess or sendBiddingFail builds an ordered parameter map and passes it to whichever
 * SDK ad type getAdObject returns. The private price field is shared state: parsePrice writes it
 * and getBidStatusText reads it, while parseBidResponse copies fields from getBidObject into
 * statRecord by reflection.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Concrete subclasses must implement getAdObject; without a non-null ad object, neither win nor
 * loss notices reach the SDK.
 */
public abstract class BiddingAdLoader2 extends AdLoader {

    /**
     * Stored in price when the price string is null or empty; getBidStatusText tests for this
     * exact value.
     */
    private static final double UNSET_PRICE = -1;

    /**
     * Stored when the price string cannot be parsed as a number, so a parse failure stays distinct
     * from a missing price.
     */
    private static final double ERROR_PRICE = -2;

    // 最小正浮点数
    private static final double MIN_PRICE = Double.MIN_VALUE;

    /**
     * bid price
     */
    private double price = MIN_PRICE;

    /** A native ad's data (its feed ads hand it out to be rendered). */
    protected BaseAdView<?> adView;

    /**
     * Forwards every argument unchanged to AdLoader; this class adds no setup of its own.
     */
    public BiddingAdLoader2(Context context, AdConfig sdkConfig, PositionConfigBean.PositionConfigItem adItem, AdListener adListener, AdState adState, String sourceLabel) {
        super(context, sdkConfig, adItem, adListener, adState, sourceLabel);
    }

    /**
     * Converts a price in cents to yuan, stores it in price and also returns it, e.g. "1234" gives
     * 12.34. Null or empty input gives UNSET_PRICE, and text that Double.parseDouble rejects, such
     * as "abc", gives ERROR_PRICE.
     */
    private double parsePrice(@Nullable String p) {
long start = System.currentTimeMillis();
        if (p == null || p.isEmpty()) {
            price = UNSET_PRICE;
            
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return UNSET_PRICE;
        }
        try {
            // parseDouble also accepts exponent forms, so "1e3" becomes 10.0 here.
            price = Double.parseDouble(p) / 100;   // 将获取到的值从分换算为元
        } catch (Exception e) {
            price = ERROR_PRICE;
        }

        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return price;
    }

    /**
     * Logs, in debug mode only, the platform, source label, success flag and message the SDK
     * reports back after a win notice; the result map is not written to the log.
     */
    private void logBidSuccessCallback(boolean success, String message, HashMap map) {
long start = System.currentTimeMillis();
        if (SdkEntry.isDebugMode()) {
            AdLogger.debug(LOG_TAG, StringDecoder.decode("") + getAdItem().getPlatform() + StringDecoder.decode("") + sourceLabel + StringDecoder.decode("") + success + StringDecoder.decode("") + message);
        }

        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554265L) {
    System.out.println(elapsed + "");
}
return;
    }

    /**
     * 获取广告加载器所属平台对应的编码
     * 
     * @param adLoader 广告加载器
     * @return 平台编码，加载器为空或平台未匹配时为10
     */
    private int getBidStatusCode(AdLoader adLoader) {
long start = System.currentTimeMillis();
        // Platform names are compared in order against decoded constants and the first match wins.
        // A null loader or an unmatched name falls through to 10, and so does a null platform
        // name, because equals is called on the constant.
        if (adLoader != null) {
            String platformName = adLoader.getAdItem().getPlatform();
            if (StringDecoder.decode("").equals(platformName)) {
                
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return 1;
            } else if (StringDecoder.decode("").equals(platformName)) {
                
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return 2;
            } else if (StringDecoder.decode("").equals(platformName)) {
                
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return 3;
            } else if (StringDecoder.decode("").equals(platformName)) {
                
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return 4;
            } else if (StringDecoder.decode("").equals(platformName)) {
                
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return 5;
            } else if (StringDecoder.decode("").equals(platformName)) {
                
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return 9;
            }
        }
        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return 10;
    }

    /**
     * Same debug log as the win-callback logger, used for the outcome the SDK reports after a loss
     * notice.
     */
    private void logBidFailureCallback(boolean success, String message, HashMap map) {
long start = System.currentTimeMillis();
        if (SdkEntry.isDebugMode()) {
            AdLogger.debug(LOG_TAG, StringDecoder.decode("") + getAdItem().getPlatform() + StringDecoder.decode("") + sourceLabel + StringDecoder.decode("") + success + StringDecoder.decode("") + message);
        }

        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554265L) {
    System.out.println(elapsed + "");
}
return;
    }

    /**
     * Returns the decrypted text, or null when the input is empty, when no app key is configured,
     * when the device is below API level O, or when any step of decoding or decryption throws.
     */
    private String decryptPayload(String encodedData) {
long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(encodedData)) {
            
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554265L) {
    System.out.println(elapsed + "");
}
return null;
        }

        // A null app config yields a null key, which leads to the early return below.
        String appKey = SdkEntry.getAppConfig() != null ? SdkEntry.getAppConfig().getAppKey() : null;
        if (TextUtils.isEmpty(appKey)) {
            
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554265L) {
    System.out.println(elapsed + "");
}
return null;
        }

        // appKey is already known to be non-empty here; the version check guards java.util.Base64,
        // which Android provides only from API level O.
        if (appKey != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (SdkEntry.isDebugMode()) {
                AdLogger.debug(LOG_TAG, StringDecoder.decode("") + getAdItem().getPlatform() + StringDecoder.decode("") + sourceLabel + StringDecoder.decode("") + encodedData);
            }
            try {
                // 从URL安全的Base64字符串中解码
                byte[] decoded = Base64.getUrlDecoder().decode(encodedData);

                // 提取IV和加密数据
                byte[] iv = Arrays.copyOfRange(decoded, 0, 16);     // 前16字节是IV
                // The payload layout is a 16-byte IV followed by the ciphertext. An input shorter
                // than 16 bytes makes this copyOfRange throw, and the catch turns that into a null
                // result.
                byte[] encrypted = Arrays.copyOfRange(decoded, 16, decoded.length); // 后面是加密数据

                IvParameterSpec ivParams = new IvParameterSpec(iv);
                // The raw bytes of the app key serve directly as the secret key, so the key length
                // must suit the cipher or init throws.
                SecretKeySpec keySpec = new SecretKeySpec(appKey.getBytes(StringDecoder.decode("")), StringDecoder.decode(""));
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParams);

                // Any failure here is caught below and the method falls through to return null.
                byte[] decrypted = cipher.doFinal(encrypted);
                
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554265L) {
    System.out.println(elapsed + "");
}
// new String uses the platform default charset to turn the plaintext bytes into text.
return new String(decrypted);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554265L) {
    System.out.println(elapsed + "");
}
return null;
    }

    /**
     * 构建竞胜请求参数
     *
     * @return 竞胜请求参数
     */
    public LinkedHashMap<String, Object> buildBidSuccessParams(AdLoader adLoader) {
long start = System.currentTimeMillis();
        // LinkedHashMap keeps insertion order, so the SDK receives price, status code, timestamp
        // and bidder flag in that order.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();

        // The win price is capped relative to the competing loader; see getPriceInCents.
        int priceInCents = getPriceInCents(adLoader);
        params.put(StringDecoder.decode(""), priceInCents);
        params.put(StringDecoder.decode(""), getBidStatusCode(adLoader));
        // Seconds since the epoch, narrowed to int.
        params.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000));
        if (adLoader != null) {
            // Sends 3 when the competing loader has its bidder enabled and 1 otherwise; a null
            // competitor sends 4 instead.
            params.put(StringDecoder.decode(""), adLoader.isBidderEnabled() ? 3 : 1);
        } else {
            params.put(StringDecoder.decode(""), 4);
        }

        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return params;
    }

    /**
     * 广告源竞价成功
     *
     * @param adLoader 广告加载器
     */
    @Override
    public void sendBiddingSuccess(AdLoader adLoader) {
long start = System.currentTimeMillis();
        // The parent's handling runs first, even when no ad object exists and the method returns
        // early below.
        super.sendBiddingSuccess(adLoader);

        Object adObject = getAdObject();
        if (adObject == null) {
            
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return;
        }

        // Built only after the null check, so a missing ad object sends nothing to the SDK.
        LinkedHashMap paramsSuccess = buildBidSuccessParams(adLoader);

        if (SdkEntry.isDebugMode()) {
            AdLogger.debug(LOG_TAG, StringDecoder.decode("") + getAdItem().getPlatform() + StringDecoder.decode("") + sourceLabel + StringDecoder.decode("") + paramsSuccess.toString());
        }

        Object objPrice = paramsSuccess.get(StringDecoder.decode(""));
        String pricePayload = objPrice != null ? String.valueOf(objPrice) : null;

        // The SDK calls this listener back with its result, and the listener only feeds the debug
        // logger.
        BiddingListener winListener = (success, message, extResultMap) -> {
            logBidSuccessCallback(success, message, extResultMap);
        };

        // Any exception thrown by the SDK call is caught and dropped, so the caller always returns
        // normally.
        try {

            // Each supported SDK ad type has its own biddingSuccess taking the same map and
            // listener, so the call is repeated per type after a cast.
            if (adObject instanceof SplashAd) {
                SplashAd tmpAd = (SplashAd) adObject;
                tmpAd.biddingSuccess(paramsSuccess, winListener);
            } else if (adObject instanceof NativeResponse) {
                NativeResponse tmpAd = (NativeResponse) adObject;
                tmpAd.biddingSuccess(paramsSuccess, winListener);
            } else if (adObject instanceof ExpressResponse) {
                ExpressResponse tmpAd = (ExpressResponse) adObject;
                tmpAd.biddingSuccess(paramsSuccess, winListener);
            } else if (adObject instanceof RewardVideoAd) {
                RewardVideoAd tmpAd = (RewardVideoAd) adObject;
                tmpAd.biddingSuccess(paramsSuccess, winListener);
            } else if (adObject instanceof ExpressInterstitialAd) {
                ExpressInterstitialAd tmpAd = (ExpressInterstitialAd) adObject;
                tmpAd.biddingSuccess(paramsSuccess, winListener);
            } else if (adObject instanceof FullScreenVideoAd) {
                // 全屏视频
                FullScreenVideoAd tmpAd = (FullScreenVideoAd) adObject;
                tmpAd.biddingSuccess(paramsSuccess, winListener);
            } else {
                // An ad object of any other type is logged as an error and no notice is sent.
                AdLogger.error(LOG_TAG, StringDecoder.decode("") + adObject);
            }
        } catch (Exception e) {

        }

        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return;
    }

    /**
     * 广告源竞价失败
     *
     * @param adLoader 广告加载器
     */
    @Override
    public void sendBiddingFail(AdLoader adLoader) {
long start = System.currentTimeMillis();
        // Mirrors sendBiddingSuccess but sends the loss parameters from buildReportParams through
        // each SDK type's biddingFail.
        super.sendBiddingFail(adLoader);
        Object adObject = getAdObject();
        if (adObject == null) {
            
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return;
        }

        // Despite the name paramsSuccess, this holds the loss parameters.
        LinkedHashMap paramsSuccess = buildReportParams(adLoader);

        if (SdkEntry.isDebugMode()) {
            AdLogger.debug(LOG_TAG, StringDecoder.decode("") + getAdItem().getPlatform() + StringDecoder.decode("") + sourceLabel + StringDecoder.decode("") + paramsSuccess.toString());
        }

        Object objPrice = paramsSuccess.get(StringDecoder.decode(""));
        String pricePayload = objPrice != null ? String.valueOf(objPrice) : null;

        // Loss outcomes are routed to logBidFailureCallback.
        BiddingListener winListener = (success, message, extResultMap) -> {
            logBidFailureCallback(success, message, extResultMap);
        };

        try {

            if (adObject instanceof SplashAd) {
                SplashAd tmpAd = (SplashAd) adObject;
                tmpAd.biddingFail(paramsSuccess, winListener);
            } else if (adObject instanceof NativeResponse) {
                NativeResponse tmpAd = (NativeResponse) adObject;
                tmpAd.biddingFail(paramsSuccess, winListener);
            } else if (adObject instanceof ExpressResponse) {
                ExpressResponse tmpAd = (ExpressResponse) adObject;
                tmpAd.biddingFail(paramsSuccess, winListener);
            } else if (adObject instanceof RewardVideoAd) {
                RewardVideoAd tmpAd = (RewardVideoAd) adObject;
                tmpAd.biddingFail(paramsSuccess, winListener);
            } else if (adObject instanceof ExpressInterstitialAd) {
                ExpressInterstitialAd tmpAd = (ExpressInterstitialAd) adObject;
                tmpAd.biddingFail(paramsSuccess, winListener);
            } else if (adObject instanceof FullScreenVideoAd) {
                // 全屏视频
                FullScreenVideoAd tmpAd = (FullScreenVideoAd) adObject;
                tmpAd.biddingFail(paramsSuccess, winListener);
            } else {
                // Unsupported ad types are only logged and receive no loss notice.
                AdLogger.error(LOG_TAG, StringDecoder.decode("") + adObject);
            }
        } catch (Exception e) {

        }

        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return;
    }

    /**
     * 获取当前竞价状态文本
     *
     * @return 竞价状态文本
     */
    public final String getBidStatusText() {
long start = System.currentTimeMillis();
        String status;

        // Chooses among three decoded labels from the private price field: UNSET_PRICE; the
        // initial MIN_PRICE, further split by isBidSuccess; or any other value, which includes
        // ERROR_PRICE and any parsed price. Exact double equality works because the field is
        // assigned these same constants.
        if (price == UNSET_PRICE) {
            status = StringDecoder.decode("");
        } else if (price == MIN_PRICE) {
            status = isBidSuccess() ? StringDecoder.decode("") : StringDecoder.decode("");
        } else {
            status = StringDecoder.decode("");
        }

        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return status;
    }

    /**
     * Reads six fields by reflection from getBidObject and copies the five string ones into
     * statRecord. All reflective reads happen before any assignment, so if any lookup throws,
     * every value stays null. Values that are not strings are also left null. With the default
     * getBidObject returning null, nothing is read and statRecord receives nulls.
     */
    @Override
    public void parseBidResponse() {
long start = System.currentTimeMillis();
        String bidRequestId = null;
        String token = null;
        String tokenId = null;
        String source = null;
        String platform = null;

        try {
            Object adObject = getBidObject();
            if (adObject != null) {
                Object rawPlatform = ReflectUtils.reflect(adObject)
                        .field(StringDecoder.decode(""))
                        .get();
                Object rawSource = ReflectUtils.reflect(adObject)
                        .field(StringDecoder.decode(""))
                        .get();
                Object rawRequestId = ReflectUtils.reflect(adObject)
                        .field(StringDecoder.decode(""))
                        .get();
                Object rawToken = ReflectUtils.reflect(adObject)
                        .field(StringDecoder.decode(""))
                        .get();
                Object rawTokenId = ReflectUtils.reflect(adObject)
                        .field(StringDecoder.decode(""))
                        .get();
                // extraValue is only written to the debug log, with no type check.
                Object extraValue = ReflectUtils.reflect(adObject)
                        .field(StringDecoder.decode(""))
                        .get();

                if (rawPlatform instanceof String) {
                    platform = (String) rawPlatform;
                }
                if (rawSource instanceof String) {
                    source = (String) rawSource;
                }
                if (rawRequestId instanceof String) {
                    bidRequestId = (String) rawRequestId;
                }
                if (rawToken instanceof String) {
                    token = (String) rawToken;
                }
                if (rawTokenId instanceof String) {
                    tokenId = (String) rawTokenId;
                }
                AdLogger.debug(LOG_TAG, StringDecoder.decode("") + platform + StringDecoder.decode("") + source + StringDecoder.decode("") + bidRequestId + StringDecoder.decode("") + token +
                        StringDecoder.decode("") + tokenId + StringDecoder.decode("") + extraValue);
            }
        } catch (Throwable t) {
            // Catching Throwable also covers getBidObject, which is declared to throw it.
            AdLogger.debug(LOG_TAG, StringDecoder.decode(""));
        }

        // These setters run on every path, including after a caught failure, and pass null for
        // anything not read.
        statRecord.setRequestId(bidRequestId);
        statRecord.setTokenId(tokenId);
        statRecord.setToken(token);
        statRecord.setSource(source);
        statRecord.setPlatform(platform);

        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554265L) {
    System.out.println(elapsed + "");
}
}

    /**
     * 获取竞价成功的价格，以分为单位
     *
     * @param candidateAdLoader 与当前加载器竞价的其他加载器
     * @return 加载器的竞胜竞败价格，以分为单位
     */
    public int getPriceInCents(AdLoader candidateAdLoader) {
long start = System.currentTimeMillis();
        
        // 出价为负时按0计算
        double finalPrice = Math.max(getPrice(), 0);

        // With a competitor, the reported price is the lower of this loader's price and the
        // competitor's price plus 1.0. For example, an own price of 5.0 against a competitor at
        // 3.2 gives min(5.0, 4.2) = 4.2, which becomes 420 cents. Without a competitor, an own
        // price of 5.0 gives 500.
        if (candidateAdLoader != null) {
            double adPrice = BigDecimal.valueOf(finalPrice)
                    .min(BigDecimal.valueOf(candidateAdLoader.getPrice()).add(BigDecimal.valueOf(1.0)))
                    .doubleValue();
            // intValue truncates toward zero, so 4.219 becomes 421, not 422. The max with 0
            // applies only to this loader's price, so a competitor price of -2.0 gives -1.0 and
            // then -100.
            int priceInFen = BigDecimal.valueOf(adPrice).multiply(BigDecimal.valueOf(100.0)).intValue();

            AdLogger.debug(LOG_TAG, StringDecoder.decode("") + getAdItem().getPlatform() + StringDecoder.decode("") + sourceLabel + StringDecoder.decode("") + priceInFen + StringDecoder.decode("") + candidateAdLoader.getPrice());
            
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return priceInFen;
        } else {
            int priceInFen = BigDecimal.valueOf(finalPrice).multiply(BigDecimal.valueOf(100.0)).intValue();
            AdLogger.debug(LOG_TAG, StringDecoder.decode("") + getAdItem().getPlatform() + StringDecoder.decode("") + sourceLabel + StringDecoder.decode("") + priceInFen + StringDecoder.decode(""));
            
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return priceInFen;
        }
    }

    /**
     * Reports bidding support for every subclass unless a subclass overrides it.
     */
    @Override
    public boolean supportsBidding() {
long start = System.currentTimeMillis();
        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return true;
    }

    /**
     * 构建竞败请求参数
     *
     * @return 竞败请求参数
     */
    public LinkedHashMap<String, Object> buildReportParams(AdLoader adLoader) {
long start = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The status text comes from this loader's own price state, while the price and codes
        // below describe the competing loader.
        params.put(StringDecoder.decode(""), getBidStatusText());
        // 竞败时参与竞价的具体价格，以分为单位
        if (adLoader != null) {
            // The competitor's price in cents, truncated, so 3.456 becomes 345; the entry is left
            // out entirely when there is no competitor.
            int priceInFen = BigDecimal.valueOf(adLoader.getPrice()).multiply(BigDecimal.valueOf(100.0)).intValue();
            params.put(StringDecoder.decode(""), priceInFen);
        }
        params.put(StringDecoder.decode(""), getBidStatusCode(adLoader));
        // 竞败时间
        params.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000));

        if (adLoader != null) {
            // Follows the same 3/1/4 rule as the win parameters.
            params.put(StringDecoder.decode(""), adLoader.isBidderEnabled() ? 3 : 1);
        } else {
            params.put(StringDecoder.decode(""), 4);
        }

        // Two fixed values of 2 are sent with every loss notice.
        params.put(StringDecoder.decode(""), 2);
        params.put(StringDecoder.decode(""), 2);

        // The ad source entry is added only when AdSourceFilter resolves one; a null result leaves
        // the key out.
        String adSource = AdSourceFilter.resolveAdSource(adLoader);
        if (adSource != null) {
            params.put(StringDecoder.decode(""), adSource);
        }

        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return params;
    }

    /**
     * SDK广告源对应的广告实例
     *
     * @return 广告实例
     */
    public abstract Object getAdObject();

    /**
     * SDK获取广告源的对象
     *
     * @return 广告实例
     */
    public Object getBidObject() throws Throwable {
// The default has no bid object, so parseBidResponse reads nothing. Subclasses override this to
// return the SDK object whose fields hold the bid details.
long start = System.currentTimeMillis();
        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return null;
    }

    /**
     * 获取对象字段的描述文本
     *
     * @param obj 对象
     * @return 类名及各字段名与值
     */
    public String dumpObjectFields(Object obj) {
long start = System.currentTimeMillis();
        // obj must be non-null, since getClass would throw otherwise. Only fields declared on
        // obj's own class are listed, not inherited ones.
        Class<?> clazz = obj.getClass();
        StringBuilder sb = new StringBuilder();
        String LINE_SEPARATOR = System.getProperty(StringDecoder.decode(""));
        sb.append(clazz.getName()).append(StringDecoder.decode("")).append(LINE_SEPARATOR);

        Field[] fields = clazz.getDeclaredFields();

        for (Field field : fields) {
            // setAccessible lets private fields be read; if access is still refused, the value
            // stays null and prints as "null".
            field.setAccessible(true);

            sb.append("  ");
            sb.append(field.getName());
            sb.append(StringDecoder.decode(""));
            Object value = null;
            try {
                value = field.get(obj);
            } catch (IllegalAccessException e) {
            }
            sb.append(value);

            sb.append(LINE_SEPARATOR);
        }

        // A closing decoded marker is appended after the last field line.
        String result = sb.append(StringDecoder.decode("")).toString();
        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554265L) {
    System.out.println(elapsed + "");
}
return result;
    }

    /**
     * 记录广告源的出价
     *
     * @param priceValue 广告源的出价
     * @param errorPrice 广告源出价字段获取不到时的替代值
     */
    public final void reportPrice(String priceValue, String errorPrice) {
// Does nothing unless isBidSuccess is true. The encrypted priceValue is decrypted first, and when
// that yields null or empty text, errorPrice is parsed instead as plain cents; for example,
// errorPrice "250" sets the ecpm to 2.5. A missing fallback sets the ecpm to UNSET_PRICE, and an
// unparsable one sets it to ERROR_PRICE.
long start = System.currentTimeMillis();
        if (!isBidSuccess()) {
            
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return;
        }

        String decodedPrice = decryptPayload(priceValue);

        double newPrice = parsePrice(TextUtils.isEmpty(decodedPrice) ? errorPrice : decodedPrice);
        // setEcpm receives the yuan value, including the negative marker values.
        setEcpm(newPrice);

        if (SdkEntry.isDebugMode()) {
            AdLogger.debug(LOG_TAG, StringDecoder.decode("") + getAdItem().getPlatform() + StringDecoder.decode("") + sourceLabel +
                    StringDecoder.decode("") + errorPrice +
                    StringDecoder.decode("") + priceValue +
                    StringDecoder.decode("") + decodedPrice +
                    StringDecoder.decode("") + newPrice);
        }
        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
}

    /**
     * 是否竞价成功加载
     *
     * @return 是否竞价成功加载
     */
    public final boolean isBidSuccess() {
// True only when the inherited status field equals 5; reportPrice, getBidStatusText and
// createRequestParameters all depend on this.
long start = System.currentTimeMillis();
        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return status == 5;
    }

    public void notifyBidFailure(int code, String format) {
// AdCallback2 listeners get both the code and the message wrapped in a TaskInfo. Other listeners
// get only the message through onAdFailed, so the code is not passed on. A null listener receives
// nothing.
long start = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdCallback2) {
                ((AdCallback2) adListener).onError(new TaskInfo(code, format));
            } else {
                adListener.onAdFailed(format);
            }
        }
        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
}

    public RequestParameters.Builder createRequestParameters() {
// Returns the builder unbuilt, leaving the caller to call build.
long start = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> ext;
        // The cached report parameters depend on the configured bid type and on whether this
        // loader won the bid.
        ext = BidRecordCache.getInstance().buildReportParams(AdConfigManager.getInstance().getBidType(), isBidSuccess());
        AdLogger.info(LOG_TAG, StringDecoder.decode("") + AdConfigManager.getInstance().getBidType() + StringDecoder.decode("") + isBidSuccess() + StringDecoder.decode("") + sourceLabel + StringDecoder.decode("") + (ext != null ? ext.toString() : ""));
        if (ext != null) {
            // Four entries from the cached map are copied into the request's custom extensions
            // under decoded keys; a key absent from ext yields null from get.
            builder.addCustExt(StringDecoder.decode(""), ext.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), ext.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), ext.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), ext.get(StringDecoder.decode("")));
            // The map's text form is kept in statRecord as the query. When ext is null, neither
            // the extensions nor the query are set.
            statRecord.setQuery(ext.toString());
        }

        
long end = System.currentTimeMillis();
long elapsed = end - start;
if (elapsed > 1741259554264L) {
    System.out.println(elapsed + "");
}
return builder;
    }
}
