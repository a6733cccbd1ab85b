/*
 * Builds analytics events about ad items, ad positions and play sessions, and hands them to
 * EventRouter for recording. Each public report method fills a JSONObject from an ItemRecord,
 * AdPositionState or plain values, using the shared helpers putBaseFields, putDeviceFields,
 * putAdFields, putLimitFields, putExtraFields and putSessionFields. It then calls sendEvent or
 * putEvent on the singleton, and that work is moved off the main thread by runAsync. sendEvent
 * leads to dispatchEvent, which wraps the payload with device and app parameters, records it and
 * may forward it to ExtraReporter; putEvent leads to cacheEvent, which only wraps and records.
 * reportAdResult also drops some failure reports, based on a table of error codes and messages.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.base.beans.UserInfo;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {
    /**
     * Tag used for the debug JSON dumps in wrapEvent and reportAdResult, and for the warning
     * reportAdResult logs when it lets a report through.
     */
    public static String logTag = StringDecoder.decode("");
    /**
     * Maps an error code to the message text allowed for that code; only isErrorWhitelisted reads
     * it. It is filled once in the static block below and not changed afterwards in this class, so
     * the unsynchronized HashMap is only read once class initialisation is over.
     */
    private static final Map<Integer, String> errorMessages = new HashMap<>();
    
    static {
        // Each value here is the message, or set of messages, that lets reportAdResult send a
        // failure report with this code for the summaries it otherwise suppresses.
        errorMessages.put(310001, StringDecoder.decode(""));
        errorMessages.put(40021, StringDecoder.decode(""));
        errorMessages.put(40006, StringDecoder.decode(""));
        errorMessages.put(40004, StringDecoder.decode(""));
        errorMessages.put(40003, StringDecoder.decode(""));
        errorMessages.put(20001, StringDecoder.decode(""));
        errorMessages.put(6000, StringDecoder.decode(""));
        errorMessages.put(5004, StringDecoder.decode(""));
        // A literal empty string, so isErrorWhitelisted returns true for code 200 whatever message
        // comes with it.
        errorMessages.put(200, "");
    }
    
    /**
     * Built once by buildCommonParams when the singleton is created, and wrapped unmodifiable
     * there; wrapEvent copies it into a fresh JSONObject for every event, so events never share or
     * change this map.
     */
    private final Map<String, Object> commonParams;

    /**
     * Private so that only InstanceHolder creates the single instance; building the common
     * parameters here needs the app context from SdkEntry to be available.
     */
    private AnalyticsReporter() {
        this.commonParams = buildCommonParams();
    }

    /**
     * Returns a new object holding the common parameters, the process name, the user's current
     * city, a timestamp and every field of eventParams; eventParams itself is not the object
     * returned. The first argument is the event name, used only to label the debug dump. Any
     * JSONException from a put propagates to the caller, which decides whether the event is
     * dropped or sent unwrapped.
     */
    private JSONObject wrapEvent(String targetPackage, JSONObject eventParams) throws JSONException {
        // The JSONObject(Map) constructor copies the entries, so the puts below add to this event
        // only and leave commonParams as it was.
        JSONObject combinedParams = new JSONObject(this.commonParams);
        String processName = SdkEntry.getProcessName(SdkEntry.getAppContext());
        combinedParams.put(StringDecoder.decode(""), processName);
        // With no user info the city is null, and org.json's put with a null value removes the
        // key, so such events carry no city field rather than a null one.
        UserInfo userInfo = ServiceLocator.get(UserSession.class).getUserInfo();
        String city = userInfo != null ? userInfo.getCurrentCity() : null;
        combinedParams.put(StringDecoder.decode(""), city);
        // java.sql.Timestamp.toString yields the local time as year-month-day
        // hours:minutes:seconds with a fraction, built from the current system clock at wrap time.
        combinedParams.put(StringDecoder.decode(""), new Timestamp(System.currentTimeMillis()).toString());
        // The event's own fields are merged after the common ones, so an event field that shares a
        // key with a common parameter replaces it; the puts that follow run last and win over
        // both.
        DeviceInfo2.copyJsonFields(eventParams, combinedParams);
        // True only when the process name equals one fixed value; this comparison needs a non-null
        // process name from SdkEntry.
        boolean isMain = processName.equals(StringDecoder.decode(""));
        combinedParams.put(StringDecoder.decode(""), isMain);
        combinedParams.put(StringDecoder.decode(""), processName);
        combinedParams.put(StringDecoder.decode(""), true);
        
        // Debug builds log a pretty-printed copy of each event, keyed by the event name; for names
        // with one particular prefix the raw event fields are logged instead of the full wrapped
        // object.
        if (SdkEntry.isDebugMode()) {
            JSONObject debugJson = new JSONObject();
            if (targetPackage.startsWith(StringDecoder.decode(""))) {
                debugJson.put(targetPackage, eventParams);
            } else {
                debugJson.put(targetPackage, combinedParams);
            }
            AdLogger.logInfo(logTag, JsonUtils.formatJson(debugJson.toString()));
        }

        return combinedParams;
    }

    /**
     * Used by putEvent: wraps and records the event. If wrapping throws JSONException the event is
     * dropped entirely and nothing is recorded.
     */
    private void cacheEvent(String eventName, JSONObject eventData) {
        try {
            JSONObject fullEvent = wrapEvent(eventName, eventData);
            EventRouter.getInstance(SdkEntry.getAppContext()).record(eventName, fullEvent);
        } catch (JSONException e) {
        }
    }


    /**
     * Used by sendEvent. Unlike cacheEvent, a JSONException while wrapping is swallowed and the
     * original unwrapped object is recorded instead, so the event is still kept but without the
     * common parameters.
     */
    private void dispatchEvent(JSONObject eventData, final String eventType) {
        try {
            eventData = wrapEvent(eventType, eventData);
        } catch (JSONException e) {
        }
        // Recording happens on the calling thread before any forwarding, so EventRouter sees the
        // event even when ExtraReporter is not involved.
        EventRouter.getInstance(SdkEntry.getAppContext()).record(eventType, eventData);

        // A final copy is needed because eventData is reassigned above and the lambda may only
        // capture effectively final locals.
        final JSONObject wrappedEvent = eventData;
        // The type check runs inside the submitted task, so every sendEvent call costs one
        // ThreadUtil.submit, but only the two matching event types are passed on to ExtraReporter.
        ThreadUtil.submit(() -> {
            if (eventType.equals(StringDecoder.decode("")) || eventType.equals(StringDecoder.decode(""))) {
                ExtraReporter.getInstance().report(SdkEntry.getAppContext(), eventType, wrappedEvent);
            }
        });
    }

    /**
     * Reports the outcome of showing an ad; errorCode 200 selects one event name and any other
     * code selects a second one. slotInfo is optional and only adds the position id and URL fields
     * when present.
     */
    public static void reportAdShow(ItemRecord exposureData, AdPositionState slotInfo, final int errorCode, final String errorMsg) {
        runAsync(() -> {
            // The null check sits inside the task, so a null record still schedules work that
            // returns at once without sending anything.
            if (exposureData == null) return;
            
            JSONObject successEvent = new JSONObject();
            try {
                putBaseFields(exposureData, successEvent);
                successEvent.put(StringDecoder.decode(""), errorCode);
                successEvent.put(StringDecoder.decode(""), errorMsg);
                // Optional values are added only when present: strings when non-empty, objects
                // when non-null, ratio3 when it is not the -1.0 sentinel and the duration when it
                // is above zero.
                if (!TextUtils.isEmpty(exposureData.getAdPositionId())) successEvent.put(StringDecoder.decode(""), exposureData.getAdPositionId());
                successEvent.put(StringDecoder.decode(""), exposureData.getAdSlotTagRef5());
                successEvent.put(StringDecoder.decode(""), exposureData.getAdSlotTagRank2());
                successEvent.put(StringDecoder.decode(""), exposureData.getPriceValue());
                successEvent.put(StringDecoder.decode(""), exposureData.getTotal());
                if(exposureData.getAdSlotTagList3() != null) successEvent.put(StringDecoder.decode(""), exposureData.getAdSlotTagList3());
                successEvent.put(StringDecoder.decode(""), exposureData.getShowCount());
                if (exposureData.getRatio3() != -1.0) successEvent.put(StringDecoder.decode(""), exposureData.getRatio3());
                long duration = exposureData.getAdSlotTagTime2();
                if(duration > 0) successEvent.put(StringDecoder.decode(""), duration);
                successEvent.put(StringDecoder.decode(""), exposureData.getAdSlotTagAlias3());
                if (!TextUtils.isEmpty(exposureData.getText())) successEvent.put(StringDecoder.decode(""), exposureData.getText());

                if (slotInfo != null) {
                    if(!TextUtils.isEmpty(slotInfo.getPositionId())) successEvent.put(StringDecoder.decode(""), slotInfo.getPositionId());
                    if(slotInfo.getAdSlotTagUrl() != null) successEvent.put(StringDecoder.decode(""), slotInfo.getAdSlotTagUrl());
                }

                successEvent.put(StringDecoder.decode(""), exposureData.getCategory2());
                successEvent.put(StringDecoder.decode(""), exposureData.getRegion3());
                if(exposureData.getTitle2() != null) successEvent.put(StringDecoder.decode(""), exposureData.getTitle2());
                if(exposureData.getAdSlotTagOwner2() != null) successEvent.put(StringDecoder.decode(""), exposureData.getAdSlotTagOwner2());
                // Developer mode, ADB state and network type are read fresh from the app context
                // for every show report, not cached.
                successEvent.put(StringDecoder.decode(""), DeviceInfo3.isDeveloperModeEnabled(SdkEntry.getAppContext()));
                successEvent.put(StringDecoder.decode(""), DeviceInfo3.isAdbEnabled(SdkEntry.getAppContext()));
                successEvent.put(StringDecoder.decode(""), DeviceInfo3.getNetworkType(SdkEntry.getAppContext()));
                if(exposureData.getSignature() != null) successEvent.put(StringDecoder.decode(""), exposureData.getSignature());
                successEvent.put(StringDecoder.decode(""), exposureData.getTagline3());

                // Extras are merged before putAdFields and the weight field, so for any key they
                // share the later puts win; isReport true adds the extra field putAdFields writes
                // only in that mode.
                putExtraFields(successEvent, exposureData);
                putAdFields(successEvent, exposureData, true);
                // The weight is sent only when description4 equals one fixed value and the weight
                // is strictly positive; 0.0 or a negative weight leaves the field out.
                if (StringDecoder.decode("").equals(exposureData.getDescription4())
                        && exposureData.getAdSlotTagWeight3() > 0.0) {
                    successEvent.put(StringDecoder.decode(""), exposureData.getAdSlotTagWeight3());
                }

                // For example errorCode 200 sends under the first name, while 40003 or 5004 sends
                // under the second; the same payload goes out in both cases.
                if (errorCode == 200) {
                    getInstance().sendEvent(StringDecoder.decode(""), successEvent);
                } else {
                    getInstance().sendEvent(StringDecoder.decode(""), successEvent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Unlike reportAdShow, a null record is rejected on the caller's thread before any task is
     * scheduled.
     */
    public static void reportAdClick(ItemRecord exposureData, String adType, final int errorCode, String errorMsg, String clickId) {
        if (exposureData == null) return;

        runAsync(() -> {
            JSONObject eventParams = new JSONObject();
            try {
                putBaseFields(exposureData, eventParams);

                eventParams.put(StringDecoder.decode(""), errorCode);
                // errorMsg, adType and clickId are added only when non-empty, so reportAdError's
                // null clickId simply leaves that field out.
                if (!TextUtils.isEmpty(errorMsg)) eventParams.put(StringDecoder.decode(""), errorMsg);
                if (!TextUtils.isEmpty(adType)) eventParams.put(StringDecoder.decode(""), adType);
                if (!TextUtils.isEmpty(exposureData.getAdPositionId())) eventParams.put(StringDecoder.decode(""), exposureData.getAdPositionId());
                eventParams.put(StringDecoder.decode(""), exposureData.getAdSlotTagRef5());
                eventParams.put(StringDecoder.decode(""), exposureData.getAdSlotTagRank2());
                eventParams.put(StringDecoder.decode(""), exposureData.getPriceValue());
                eventParams.put(StringDecoder.decode(""), exposureData.getTotal());
                if (exposureData.getAdSlotTagList3() != null) eventParams.put(StringDecoder.decode(""), exposureData.getAdSlotTagList3());
                if (exposureData.getRatio3() != -1.0) eventParams.put(StringDecoder.decode(""), exposureData.getRatio3());
                if (!TextUtils.isEmpty(clickId)) eventParams.put(StringDecoder.decode(""), clickId);
                eventParams.put(StringDecoder.decode(""), exposureData.getCategory2());
                eventParams.put(StringDecoder.decode(""), exposureData.getRegion3());
                putExtraFields(eventParams, exposureData);
                getInstance().sendEvent(StringDecoder.decode(""), eventParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends the same event as a click report, with no click id; the two differ only in the
     * arguments the caller passes.
     */
    public static void reportAdError(ItemRecord exposureData, String adType, final int errorCode, String errorMsg) {
        reportAdClick(exposureData, adType, errorCode, errorMsg, null);
    }

    /**
     * Reports a loaded ad: base fields plus status, bid type, price, total, rank2 and, when
     * non-null, title2, then any extras.
     */
    public static void reportAdLoad(ItemRecord exposureData) {
        if (exposureData == null) return;

        runAsync(() -> {
            JSONObject eventParams = new JSONObject();
            try {
                putBaseFields(exposureData, eventParams);

                eventParams.put(StringDecoder.decode(""), exposureData.getStatus2());
                eventParams.put(StringDecoder.decode(""), exposureData.getBidType());
                eventParams.put(StringDecoder.decode(""), exposureData.getPriceValue());
                eventParams.put(StringDecoder.decode(""), exposureData.getTotal());
                eventParams.put(StringDecoder.decode(""), exposureData.getRank2());
                if (exposureData.getTitle2() != null) eventParams.put(StringDecoder.decode(""), exposureData.getTitle2());
                putExtraFields(eventParams, exposureData);
                getInstance().sendEvent(StringDecoder.decode(""), eventParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Reports an integer code for a record; the null check is inside the task, so a null record
     * schedules a task that does nothing.
     */
    public static void reportIntEvent(ItemRecord zionData, int errorCode) {
        runAsync(() -> {
            if (zionData == null) return;
            
            JSONObject eventParams = new JSONObject();
            try {
                putBaseFields(zionData, eventParams);

                eventParams.put(StringDecoder.decode(""), zionData.getPriceValue());
                eventParams.put(StringDecoder.decode(""), zionData.getTotal());
                eventParams.put(StringDecoder.decode(""), zionData.getRemainingMillis2());
                // The code is stored as a JSON number here, whereas reportErrorCode stores it as a
                // string.
                eventParams.put(StringDecoder.decode(""), errorCode);
                putExtraFields(eventParams, zionData);
                getInstance().sendEvent(StringDecoder.decode(""), eventParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Same payload as reportAdSummary plus the optional thumbnail; a null record is checked inside
     * the task.
     */
    public static void reportAdStatus(ItemRecord configData) {
        runAsync(() -> {
            if (configData == null) return;
            
            JSONObject eventParams = new JSONObject();
            try {
                putBaseFields(configData, eventParams);

                eventParams.put(StringDecoder.decode(""), configData.getStatus2());
                eventParams.put(StringDecoder.decode(""), configData.getBidType());
                eventParams.put(StringDecoder.decode(""), configData.getPriceValue());
                eventParams.put(StringDecoder.decode(""), configData.getTotal());
                if (configData.getAdSlotTagList3() != null) eventParams.put(StringDecoder.decode(""), configData.getAdSlotTagList3());
                eventParams.put(StringDecoder.decode(""), configData.getPosition2());
                eventParams.put(StringDecoder.decode(""), configData.getPlatform3());
                if(configData.getThumbnail() != null) eventParams.put(StringDecoder.decode(""), configData.getThumbnail());
                putExtraFields(eventParams, configData);
                getInstance().sendEvent(StringDecoder.decode(""), eventParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Adds ad-source fields shared by reportAdShow and reportAdPerformance, both with isReport
     * true, and reportAdResult, with isReport false. cpRatio is sent only when zero or above, so a
     * negative value counts as unset, and adSlotTagFlag is written only together with a non-empty
     * adSlotTag2. Only isReport true adds adSlotTagExtra.
     */
    private static void putAdFields(JSONObject json, ItemRecord exposureData, boolean isReport) throws JSONException {
        if (!TextUtils.isEmpty(exposureData.getCpAdPosId())) json.put(StringDecoder.decode(""), exposureData.getCpAdPosId());
        if (exposureData.getCpRatio() >= 0.0) json.put(StringDecoder.decode(""), exposureData.getCpRatio());
        json.put(StringDecoder.decode(""), exposureData.getPriority3());
        if (!TextUtils.isEmpty(exposureData.getAdSlotTag2())) {
            json.put(StringDecoder.decode(""), exposureData.getAdSlotTag2());
            json.put(StringDecoder.decode(""), exposureData.getAdSlotTagFlag());
        }
        if (!TextUtils.isEmpty(exposureData.getAdSlotTagSource())) json.put(StringDecoder.decode(""), exposureData.getAdSlotTagSource());
        if (!TextUtils.isEmpty(exposureData.getAdSlotTagBody())) json.put(StringDecoder.decode(""), exposureData.getAdSlotTagBody());
        if (isReport) json.put(StringDecoder.decode(""), exposureData.getAdSlotTagExtra());
        json.put(StringDecoder.decode(""), exposureData.getAdSlotTagSize());
    }

    /**
     * Uses putEvent, so the event is only wrapped and recorded and is never forwarded to
     * ExtraReporter; the object is recorded even if a put threw partway, with whatever fields were
     * written by then.
     */
    public static void reportStatus(AdPositionState sessionData) {
        runAsync(() -> {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), sessionData.getSessionId());
                json.put(StringDecoder.decode(""), sessionData.getPositionId());
                json.put(StringDecoder.decode(""), sessionData.getStatus());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getInstance().putEvent(StringDecoder.decode(""), json);
        });
    }

    /**
     * Starts from putDeviceFields rather than putBaseFields, so it carries device fields plus a
     * fixed list of item fields. putExtraFields and the send run after the try, so a JSONException
     * partway still sends a partial event with extras.
     */
    public static void reportSimpleEvent(ItemRecord adData) {
        runAsync(() -> {
            JSONObject json = new JSONObject();
            try {
                putDeviceFields(adData, json);

                json.put(StringDecoder.decode(""), adData.getSummary());
                json.put(StringDecoder.decode(""), adData.getOwnerName());
                json.put(StringDecoder.decode(""), adData.getContent());
                json.put(StringDecoder.decode(""), adData.getName());
                json.put(StringDecoder.decode(""), adData.getTagline());
                json.put(StringDecoder.decode(""), adData.getDescription3());
                json.put(StringDecoder.decode(""), adData.getPriority5());
                json.put(StringDecoder.decode(""), adData.getCreatedAt3());
                json.put(StringDecoder.decode(""), adData.getPriceValue());
                json.put(StringDecoder.decode(""), adData.getTotal());
                json.put(StringDecoder.decode(""), adData.getRemainingMillis2());
                json.put(StringDecoder.decode(""), adData.getRank3());
                // Limit fields are added only when non-empty; see putLimitFields.
                putLimitFields(json, adData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            putExtraFields(json, adData);
            getInstance().sendEvent(StringDecoder.decode(""), json);
        });
    }
    
    /**
     * Same shape as reportBasicEvent except that it reports rank4 instead of rank2.
     */
    public static void reportUserEvent(ItemRecord adData) {
        if (adData == null) return;

        runAsync(() -> {
            JSONObject json = new JSONObject();
            try {
                putBaseFields(adData, json);

                json.put(StringDecoder.decode(""), adData.getStatus2());
                json.put(StringDecoder.decode(""), adData.getBidType());
                json.put(StringDecoder.decode(""), adData.getPriceValue());
                json.put(StringDecoder.decode(""), adData.getTotal());
                json.put(StringDecoder.decode(""), adData.getRank4());
                putExtraFields(json, adData);
                getInstance().sendEvent(StringDecoder.decode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }
    
    /**
     * Base fields plus status, bid type, price, total and rank2, then extras; any JSONException
     * drops the send, because sendEvent is inside the try.
     */
    public static void reportBasicEvent(ItemRecord adData) {
        if (adData == null) return;

        runAsync(() -> {
            JSONObject json = new JSONObject();
            try {
                putBaseFields(adData, json);

                json.put(StringDecoder.decode(""), adData.getStatus2());
                json.put(StringDecoder.decode(""), adData.getBidType());
                json.put(StringDecoder.decode(""), adData.getPriceValue());
                json.put(StringDecoder.decode(""), adData.getTotal());
                json.put(StringDecoder.decode(""), adData.getRank2());
                putExtraFields(json, adData);
                getInstance().sendEvent(StringDecoder.decode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Accepts a record and does nothing with it; no event is built or sent.
     */
    public static void reportNoop(ItemRecord adData) {
        // No-op
    }

    /**
     * Base fields plus price, total and remaining milliseconds; the same payload shape as
     * reportIntEvent without the code.
     */
    public static void reportMinimalEvent(ItemRecord adData) {
        if (adData == null) return;

        runAsync(() -> {
            JSONObject json = new JSONObject();
            try {
                putBaseFields(adData, json);

                json.put(StringDecoder.decode(""), adData.getPriceValue());
                json.put(StringDecoder.decode(""), adData.getTotal());
                json.put(StringDecoder.decode(""), adData.getRemainingMillis2());
                putExtraFields(json, adData);
                getInstance().sendEvent(StringDecoder.decode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }
    
    /**
     * No try block is needed because putBaseFields and putExtraFields declare no checked
     * exception; putBaseFields catches its own JSONException and keeps whatever it had written.
     */
    public static void reportEventWithExtras(ItemRecord adData) {
        if (adData == null) return;

        runAsync(() -> {
            JSONObject json = new JSONObject();
            putBaseFields(adData, json);
            putExtraFields(json, adData);
            getInstance().sendEvent(StringDecoder.decode(""), json);
        });
    }

    /**
     * Adds the priority and label from taskInfo; taskInfo is used without a null check, so it must
     * be non-null.
     */
    public static void reportWithExtra(ItemRecord adData, TaskInfo taskInfo) {
        if (adData == null) return;

        runAsync(() -> {
            JSONObject json = new JSONObject();
            try {
                putBaseFields(adData, json);

                json.put(StringDecoder.decode(""), taskInfo.getPriority());
                json.put(StringDecoder.decode(""), taskInfo.getLabel());

                json.put(StringDecoder.decode(""), adData.getPriceValue());
                json.put(StringDecoder.decode(""), adData.getTotal());
                json.put(StringDecoder.decode(""), adData.getRank2());
                putExtraFields(json, adData);
                getInstance().sendEvent(StringDecoder.decode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds on putDeviceFields like reportSimpleEvent, with a longer field list; createdAt3 is
     * written under two keys. Extras and the send are outside the try, so a partial payload is
     * still sent on JSONException.
     */
    public static void reportFullDetails(ItemRecord exposureData) {
        runAsync(() -> {
            JSONObject eventParams = new JSONObject();
            try {
                putDeviceFields(exposureData, eventParams);

                eventParams.put(StringDecoder.decode(""), exposureData.getOwnerName());
                eventParams.put(StringDecoder.decode(""), exposureData.getContent());
                eventParams.put(StringDecoder.decode(""), exposureData.getPriority5());
                eventParams.put(StringDecoder.decode(""), exposureData.getCreatedAt3());
                eventParams.put(StringDecoder.decode(""), exposureData.getCreatedAt3());
                eventParams.put(StringDecoder.decode(""), exposureData.getSequence2());
                eventParams.put(StringDecoder.decode(""), exposureData.getPriceValue());
                eventParams.put(StringDecoder.decode(""), exposureData.getTotal()); 
                eventParams.put(StringDecoder.decode(""), exposureData.getRemainingMillis2());
                eventParams.put(StringDecoder.decode(""), exposureData.getRank3());
                eventParams.put(StringDecoder.decode(""), exposureData.getAdSlotTagSize());
                eventParams.put(StringDecoder.decode(""), exposureData.getAdSlotTagBody());
    
                putLimitFields(eventParams, exposureData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            putExtraFields(eventParams, exposureData);
            getInstance().sendEvent(StringDecoder.decode(""), eventParams);
        });
    }

    /**
     * A null record is logged as an error on the caller's thread and nothing is sent; otherwise an
     * info line with summary2 is logged before the event is built.
     */
    public static void reportErrorCode(ItemRecord zionData, final int code) {
        if (zionData == null) {
            AdLogger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
    
        runAsync(() -> {
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("")
                    + zionData.getSummary2() + StringDecoder.decode(""));
            
            JSONObject json = new JSONObject();
            try {
                putBaseFields(zionData, json);
    
                json.put(StringDecoder.decode(""), zionData.getPriceValue());
                json.put(StringDecoder.decode(""), zionData.getTotal());
                json.put(StringDecoder.decode(""), zionData.getRemainingMillis2());
                // The code is converted to a string, so the receiver sees "40003" rather than
                // 40003 for this event.
                json.put(StringDecoder.decode(""), String.valueOf(code));
                putExtraFields(json, zionData);
    
                getInstance().sendEvent(StringDecoder.decode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Despite its name this sends nothing: it copies limit settings from bean onto adData,
     * synchronously on the caller's thread. Both arguments must be non-null. A non-empty limit
     * strategy sets code 7 and an empty one sets code 0; the id and platform lists replace the
     * record's values only when non-empty, so earlier values stay otherwise.
     */
    public static void reportAdPositionBean(ItemRecord adData, PositionConfigBean bean) {
        if (!TextUtils.isEmpty(bean.getLimitStg())) {
            AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + bean.getLimitStg());
            adData.setLimitStg(bean.getLimitStg());
            adData.setCode(7);
        } else {
            adData.setCode(0);
        }
        
        if (bean.getLimitAdId() != null && bean.getLimitAdId().size() > 0) {
            // The fastjson serialization for the warning runs only in debug mode, so release
            // builds do not pay for it.
            if (SdkEntry.isDebugMode()) {
                AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(bean.getLimitAdId()));
            }
            adData.setItems(bean.getLimitAdId());
        }
        
        if (bean.getLimitPlatform() != null && bean.getLimitPlatform().size() > 0) {
            if (SdkEntry.isDebugMode()) {
                AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(bean.getLimitPlatform()));
            }
            adData.setTags(bean.getLimitPlatform());
        }
    }

    /**
     * Base fields plus extras only, sent under its own event name.
     */
    public static void reportDefaultEvent(ItemRecord zionData) {
        if (zionData == null) return;

        runAsync(() -> {
            JSONObject json = new JSONObject();
            putBaseFields(zionData, json);
            putExtraFields(json, zionData);
            getInstance().sendEvent(StringDecoder.decode(""), json);
        });
    }

    /**
     * Carries only the device name, rank3, user group, platform name and extras, without base or
     * device fields; adData is used without a null check.
     */
    public static void reportAdInfo(ItemRecord adData) {
        runAsync(() -> {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), adData.getDeviceName());
                json.put(StringDecoder.decode(""), adData.getRank3());
                json.put(StringDecoder.decode(""), AdConfigManager.getInstance().getUserGroup());
                json.put(StringDecoder.decode(""), SdkEntry.getAppConfig().getPlatformName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            putExtraFields(json, adData);
            getInstance().sendEvent(StringDecoder.decode(""), json);
        });
    }
    


    /**
     * Always hands the work to ThreadUtil.execute. Inside it, reportAdResult's runAsync runs
     * inline unless that worker happens to be the main thread, so no second hop is added.
     */
    public static void reportAsync(ItemRecord positionData, final int errorCode, final String errorMessage) {
        ThreadUtil.execute(() -> reportAdResult(positionData, errorCode, errorMessage));
    }

    /**
     * Three outcomes. When shouldReport is false, nothing is sent and only a debug dump is logged.
     * When the summary is one of two values, the heading differs from a fixed value and the code
     * and message are not whitelisted, the report is also suppressed with a debug dump. Every
     * other case sends the full event, including the two-summary case where the heading matches,
     * which first logs a warning.
     */
    public static void reportAdResult(ItemRecord positionData, final int errorCode, final String errorMessage) {
        if (positionData == null) return;

        runAsync(() -> {
            // The suppressed path still builds the same fields as a sent report, but only to log
            // them in debug mode, under a wrapper that adds a label.
            if (!positionData.shouldReport()) {
                if (SdkEntry.isDebugMode()) {
                    try {
                        JSONObject resultJson = new JSONObject();
                        putBaseFields(positionData, resultJson);

                        resultJson.put(StringDecoder.decode(""), errorCode);
                        resultJson.put(StringDecoder.decode(""), errorMessage);

                        resultJson.put(StringDecoder.decode(""), positionData.getPriceValue());
                        resultJson.put(StringDecoder.decode(""), positionData.getTotal());
                        resultJson.put(StringDecoder.decode(""), positionData.getRemainingMillis2());

                        if (positionData.getDurationMillis2() > 0)
                            resultJson.put(StringDecoder.decode(""), positionData.getDurationMillis2());
                        if (positionData.getLimit2() > 0)
                            resultJson.put(StringDecoder.decode(""), positionData.getLimit2());

                        JSONObject resultJsonWrapper = new JSONObject();
                        resultJsonWrapper.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        resultJsonWrapper.put(StringDecoder.decode(""), resultJson);
                        AdLogger.logInfo(logTag, JsonUtils.formatJson(resultJsonWrapper.toString()));
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }

            // Example: for one of the two summaries with code 200, isErrorWhitelisted returns
            // true, so the code falls through and sends; a code missing from errorMessages, such
            // as 123, is suppressed here. getSummary must be non-null for these equals calls.
            if (positionData.getSummary().equals(StringDecoder.decode("")) || positionData.getSummary().equals(StringDecoder.decode(""))) {
                // When the heading equals the fixed value, the whitelist is skipped entirely: the
                // warning below is logged and the report is sent.
                if (!StringDecoder.decode("").equals(positionData.getHeading())) {
                    if (!isErrorWhitelisted(errorCode, errorMessage)) {
                        if (SdkEntry.isDebugMode()) {
                            try {
                                JSONObject logJson = new JSONObject();
                                putBaseFields(positionData, logJson);
                                logJson.put(StringDecoder.decode(""), errorCode);
                                logJson.put(StringDecoder.decode(""), errorMessage);

                                logJson.put(StringDecoder.decode(""), positionData.getPriceValue());
                                logJson.put(StringDecoder.decode(""), positionData.getTotal());
                                logJson.put(StringDecoder.decode(""), positionData.getRemainingMillis2());

                                if (positionData.getDurationMillis2() > 0)
                                    logJson.put(StringDecoder.decode(""), positionData.getDurationMillis2());
                                if (positionData.getLimit2() > 0)
                                    logJson.put(StringDecoder.decode(""), positionData.getLimit2());

                                JSONObject logWrapper = new JSONObject();
                                logWrapper.put(StringDecoder.decode(""), StringDecoder.decode(""));
                                logWrapper.put(StringDecoder.decode(""), logJson);
                                AdLogger.logInfo(logTag, JsonUtils.formatJson(logWrapper.toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                } else {
                    AdLogger.logWarn(logTag, StringDecoder.decode(""));
                }
            }

            // The sent path: the same fields as the debug dumps plus signature, ref3, ad fields
            // without the isReport-only field, and extras.
            JSONObject json = new JSONObject();
            try {
                putBaseFields(positionData, json);

                json.put(StringDecoder.decode(""), errorCode);
                json.put(StringDecoder.decode(""), errorMessage);

                json.put(StringDecoder.decode(""), positionData.getPriceValue());
                json.put(StringDecoder.decode(""), positionData.getTotal());
                json.put(StringDecoder.decode(""), positionData.getRemainingMillis2());

                // The duration and limit are added only when strictly positive, so zero and
                // negative values are left out.
                if (positionData.getDurationMillis2() > 0)
                    json.put(StringDecoder.decode(""), positionData.getDurationMillis2());
                if (positionData.getLimit2() > 0)
                    json.put(StringDecoder.decode(""), positionData.getLimit2());

                if (positionData.getSignature() != null)
                    json.put(StringDecoder.decode(""), positionData.getSignature());
                if (!TextUtils.isEmpty(positionData.getAdSlotTagRef3()))
                    json.put(StringDecoder.decode(""), positionData.getAdSlotTagRef3());

                putAdFields(json, positionData, false);
                putExtraFields(json, positionData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Called outside the try, so a JSONException partway still sends whatever fields were
            // written before it.
            getInstance().sendEvent(StringDecoder.decode(""), json);
        });
    }


    /**
     * The fill rates and eCPM come from the caller and are sent as given. Because sendEvent is
     * inside the try, any JSONException here drops the whole event, unlike reportSimpleEvent;
     * adData is used without a null check.
     */
    public static void reportAdPerformance(ItemRecord adData, long fillRate, long measuredFillRate, long eCPM) {
        runAsync(() -> {
            JSONObject singleJson = new JSONObject();
            try {
                putDeviceFields(adData, singleJson);
                putAdFields(singleJson, adData, true);
                singleJson.put(StringDecoder.decode(""), adData.getDescription4());
                singleJson.put(StringDecoder.decode(""), adData.getSummary2());
                singleJson.put(StringDecoder.decode(""), adData.getOwnerName());
                singleJson.put(StringDecoder.decode(""), adData.getContent());
                singleJson.put(StringDecoder.decode(""), adData.getName());
                singleJson.put(StringDecoder.decode(""), adData.getTagline());
                singleJson.put(StringDecoder.decode(""), adData.getDescription3());
                singleJson.put(StringDecoder.decode(""), adData.getSummary());
                int mode = adData.getAdSlotTagMode();
                singleJson.put(StringDecoder.decode(""), mode);
                // Mode 0 forces the two following fields to 0 instead of reading rank and language
                // from the record, so for example mode 0 sends 0 and 0 and mode 1 sends the
                // record's values.
                if (mode == 0) {
                    singleJson.put(StringDecoder.decode(""), 0);
                    singleJson.put(StringDecoder.decode(""), 0);
                } else {
                    singleJson.put(StringDecoder.decode(""), adData.getRank());
                    singleJson.put(StringDecoder.decode(""), adData.getLanguage());
                }
                singleJson.put(StringDecoder.decode(""), adData.getStatus2());
                singleJson.put(StringDecoder.decode(""), adData.getBidType());
                singleJson.put(StringDecoder.decode(""), adData.getHeading());
                singleJson.put(StringDecoder.decode(""), adData.getBody());
                singleJson.put(StringDecoder.decode(""), adData.getDurationMillis());
                singleJson.put(StringDecoder.decode(""), fillRate);
                singleJson.put(StringDecoder.decode(""), measuredFillRate);
                singleJson.put(StringDecoder.decode(""), eCPM);
                singleJson.put(StringDecoder.decode(""), adData.getRank3());
                singleJson.put(StringDecoder.decode(""), adData.isActive());
                singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagTag());
                singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagFormat());
                // -1.0 is the sentinel for an unset ratio, so neither ratio field is written with
                // that value.
                if (adData.getAdSlotTagRatio() != -1.0) singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagRatio());
                singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagEnabled());
                singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagHidden());
                singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagLocked());
                if (adData.getAdSlotTagRatio2() != -1.0) singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagRatio2());
                singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagPlacement());
                // The limit is sent only when strictly positive; 0 and negative values are left
                // out.
                if (adData.getAdSlotTagLimit() > 0L) singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagLimit());
                singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagTime());
                if (!TextUtils.isEmpty(adData.getLimitStg2())) singleJson.put(StringDecoder.decode(""), adData.getLimitStg2());
                if (adData.getLimitAdIds() != null && adData.getLimitAdIds().size() > 0) singleJson.put(StringDecoder.decode(""), adData.getLimitAdIds());
                if (adData.getLimitPlatforms() != null && adData.getLimitPlatforms().size() > 0) singleJson.put(StringDecoder.decode(""), adData.getLimitPlatforms());
                if (!TextUtils.isEmpty(adData.getAdSlotTagHint2())) singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagHint2());
                singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagAlias());
                singleJson.put(StringDecoder.decode(""), adData.getAgeMillis());
                if (!TextUtils.isEmpty(adData.getMessage())) singleJson.put(StringDecoder.decode(""), adData.getMessage());
                if (!TextUtils.isEmpty(adData.getFallbackText())) singleJson.put(StringDecoder.decode(""), adData.getFallbackText());
                if (adData.getAdSlotTagBody2() != null) singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagBody2());
                if (adData.getSignature() != null) singleJson.put(StringDecoder.decode(""), adData.getSignature());
                singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagFlag2());
                // adSlotTagBody2 is written again here under a second key, with the same null
                // check as above.
                if (adData.getAdSlotTagBody2() != null) singleJson.put(StringDecoder.decode(""), adData.getAdSlotTagBody2());
                // The device id here comes from AdConfigCache's cached value rather than from the
                // record.
                singleJson.put(StringDecoder.decode(""), AdConfigCache.getCachedDeviceId());

                putLimitFields(singleJson, adData);
                putExtraFields(singleJson, adData);

                getInstance().sendEvent(StringDecoder.decode(""), singleJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Base fields plus status, bid type, price, total, metadata and, when non-null, the thumbnail,
     * then extras.
     */
    public static void reportAdDetails(ItemRecord d) {
        if (d == null) return;

        runAsync(() -> {
            JSONObject json = new JSONObject();
            try {
                putBaseFields(d, json);

                json.put(StringDecoder.decode(""), d.getStatus2());

                json.put(StringDecoder.decode(""), d.getBidType());

                json.put(StringDecoder.decode(""), d.getPriceValue());

                json.put(StringDecoder.decode(""), d.getTotal());

                json.put(StringDecoder.decode(""), d.getMetadata());

                if (d.getThumbnail() != null)
                    json.put(StringDecoder.decode(""), d.getThumbnail());
                putExtraFields(json, d);
                getInstance().sendEvent(StringDecoder.decode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * A null extras object is skipped. Otherwise DeviceInfo2.copyJsonFields gets the extras and
     * the target, and since this runs late in most reports, extras may replace fields written
     * earlier under the same key.
     */
    private static void putExtraFields(JSONObject json, ItemRecord d) {
        if (d.getExtras() != null) DeviceInfo2.copyJsonFields(d.getExtras(), json);
    }


    /**
     * Each limit field is written only when non-empty: the strategy when the string has
     * characters, the id and platform lists when they hold at least one element.
     */
    private static void putLimitFields(JSONObject json, ItemRecord d) throws JSONException {
        if (!TextUtils.isEmpty(d.getLimitStg2())) {
            json.put(StringDecoder.decode(""), d.getLimitStg2());
        }
        if (d.getLimitAdIds() != null && d.getLimitAdIds().size() > 0) {
            json.put(StringDecoder.decode(""), d.getLimitAdIds());
        }
        if (d.getLimitPlatforms() != null && d.getLimitPlatforms().size() > 0) {
            json.put(StringDecoder.decode(""), d.getLimitPlatforms());
        }
    }

    /**
     * Puts the event on the cache path: it is wrapped and recorded, with no ExtraReporter
     * forwarding, and a wrap failure drops it.
     */
    public void putEvent(String eventName, JSONObject eventJson) {
        runAsync(() -> cacheEvent(eventName, eventJson));
    }


    /**
     * Gathers app and device parameters that stay the same for the process: OS version,
     * manufacturer and brand, model, app version, screen size, app key and fixed values. Several
     * values are stored under two keys. Failures in the package or display lookups are contained,
     * but the app context and its resources must be available.
     */
    private Map<String, Object> buildCommonParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));

        String osVersionKey = StringDecoder.decode("");
        String osVersion = Build.VERSION.RELEASE;
        // Build.VERSION.RELEASE can be null on unusual builds, so a fixed fallback string stands
        // in for it under both keys.
        params.put(osVersionKey, osVersion == null ? StringDecoder.decode("") : osVersion);
        params.put(StringDecoder.decode(""), osVersion == null ? StringDecoder.decode("") : osVersion);

        params.put(StringDecoder.decode(""), DeviceInfo2.getManufacturerBrand());
        params.put(StringDecoder.decode(""), DeviceInfo2.getManufacturerBrand());
        params.put(StringDecoder.decode(""), Build.BRAND);

        String deviceModel = Build.MODEL;
        // An empty or null model gets a fixed fallback; otherwise it is trimmed, so stray spaces
        // in the build model do not reach the report.
        if (TextUtils.isEmpty(deviceModel)) {
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            params.put(StringDecoder.decode(""), deviceModel.trim());
            params.put(StringDecoder.decode(""), deviceModel.trim());
        }

        // Any failure to read package info is ignored, so the three version fields are simply
        // missing from every event for this instance.
        try {
            PackageInfo packageInfo = SdkEntry.getAppContext().getPackageManager().getPackageInfo(SdkEntry.getAppContext().getPackageName(), 0);
            params.put(StringDecoder.decode(""), packageInfo.versionName);
            params.put(StringDecoder.decode(""), packageInfo.versionCode);
            params.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception ignored) {
        }

        // Starting values from DisplayMetrics; these can exclude system decor such as the
        // navigation bar, and are replaced below when the real size is available.
        DisplayMetrics displayMetrics = SdkEntry.getAppContext().getResources().getDisplayMetrics();
        int screenW = displayMetrics.widthPixels;
        int screenH = displayMetrics.heightPixels;

        try {
            Display display = ((WindowManager) SdkEntry.getAppContext().getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
            int rotateDegree = display.getRotation();
            
            // On API 17 and later getRealSize returns the full display size without subtracting
            // decor areas, so those values replace the DisplayMetrics ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point outSize = new Point();
                display.getRealSize(outSize);
                screenW = outSize.x;
                screenH = outSize.y;
            }

            // Each pair of keys gets values chosen by DeviceInfo2 from the rotation and both
            // measured sizes, with the not-mode and mode helpers alternating.
            params.put(StringDecoder.decode(""), DeviceInfo2.chooseIntIfNotMode(rotateDegree, screenW, screenH));
            params.put(StringDecoder.decode(""), DeviceInfo2.chooseIntIfMode(rotateDegree, screenW, screenH));
            params.put(StringDecoder.decode(""), DeviceInfo2.chooseIntIfNotMode(rotateDegree, screenW, screenH));
            params.put(StringDecoder.decode(""), DeviceInfo2.chooseIntIfMode(rotateDegree, screenW, screenH));
        } catch (Exception ex) {
            params.put(StringDecoder.decode(""), screenW);
            params.put(StringDecoder.decode(""), screenH);
            params.put(StringDecoder.decode(""), screenW);
            params.put(StringDecoder.decode(""), screenH);
        }

        params.put(StringDecoder.decode(""), SdkEntry.getAppKey());
        params.put(StringDecoder.decode(""), 30944);
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));

        // Returned read-only, so no event can change the shared parameters by accident.
        return Collections.unmodifiableMap(params);
    }

    /**
     * Creates the instance on the first call, through class initialisation of InstanceHolder; that
     * first call needs the app context from SdkEntry.
     */
    public static AnalyticsReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: the JVM initialises this class only on first access and only once, so instance
     * is created lazily and without explicit locking.
     */
    public static class InstanceHolder {
        private static final AnalyticsReporter instance = new AnalyticsReporter();

        private InstanceHolder() {
        }

        public static AnalyticsReporter getInstance() {
            return instance;
        }
    }

    /**
     * Sends through dispatchEvent, which records the event and may forward it; the work moves off
     * the main thread when called from it.
     */
    public void sendEvent(String eventName, JSONObject eventData) {
        runAsync(() -> dispatchEvent(eventData, eventName));
    }

    /**
     * Reports a session's outcome through putEvent, so it is recorded but not forwarded. The
     * source field and the code-specific block are skipped when playState is 2; otherwise codes 2
     * and 4 add ad-slot details.
     */
    public static void reportSessionEvent(AdPositionState sessionData) {
        runAsync(() -> {
            JSONObject eventParams = new JSONObject();
            try {
                int code = sessionData.getCode();
                
                // For example playState 2 with code 4 writes no source and no ad-slot fields,
                // while playState 1 with code 4 writes both.
                boolean isSleeping = (sessionData.getPlayState() == 2);

                putSessionFields(sessionData, eventParams);
                
                eventParams.put(StringDecoder.decode(""), sessionData.getPlatform());
                if (!isSleeping)
                    eventParams.put(StringDecoder.decode(""), sessionData.getSource());

                if (!isSleeping && (code == 2 || code == 4)) {
                    // The tag is looked up by the session's own source code, so it matches the
                    // type reported in the stats event.
                    eventParams.put(StringDecoder.decode(""), sessionData.getAdSlotTag(sessionData.getSourceCode()));
                    if (!TextUtils.isEmpty(sessionData.getAdSlotTagValue())) {
                        eventParams.put(StringDecoder.decode(""), sessionData.getAdSlotTagValue());
                    }
                    eventParams.put(StringDecoder.decode(""), sessionData.getAdSlotTagRaw());
                    if (!TextUtils.isEmpty(sessionData.getAdSlotTagName())) {
                        eventParams.put(StringDecoder.decode(""), sessionData.getAdSlotTagName());
                    }
                    eventParams.put(StringDecoder.decode(""), sessionData.getSourceName());
                }

                if (!TextUtils.isEmpty(sessionData.getFallbackText())) {
                    eventParams.put(StringDecoder.decode(""), sessionData.getFallbackText());
                }
                
                // The code is written last; it is the same value that chose the branches above.
                eventParams.put(StringDecoder.decode(""), code);
    
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getInstance().putEvent(StringDecoder.decode(""), eventParams);
        });
    }

    /**
     * Reports session timing and counts through putEvent, and also writes them to the info log
     * whether or not debug mode is on.
     */
    public static void reportSessionStats(AdPositionState sessionData) {
        runAsync(() -> {
            JSONObject eventParams = new JSONObject();
            try {
                putSessionFields(sessionData, eventParams);
                eventParams.put(StringDecoder.decode(""), sessionData.getAdSlotTagLabel2());
                eventParams.put(StringDecoder.decode(""), sessionData.getAdSlotTagSize3());
                eventParams.put(StringDecoder.decode(""), sessionData.getAdSlotTagMeta2());
                eventParams.put(StringDecoder.decode(""), sessionData.getAdSlotTagRef4());

                long elapsed = sessionData.getElapsed();
                // Elapsed time is sent only when above zero; a zero or negative value is left out
                // of the event but still appears in the log line below.
                if (elapsed > 0) {
                    eventParams.put(StringDecoder.decode(""), elapsed);
                }
                eventParams.put(StringDecoder.decode(""), sessionData.getStartTime2());
                eventParams.put(StringDecoder.decode(""), sessionData.getDurationStats());
                int typeCode = sessionData.getSourceCode();
                eventParams.put(StringDecoder.decode(""), sessionData.getAdSlotTag(typeCode));
                int playCount = sessionData.getPlayCount();
                // A play count of zero or less is sent as -1, so for example 0 becomes -1 and 3
                // stays 3.
                eventParams.put(StringDecoder.decode(""), playCount > 0 ? playCount : -1);
    
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + elapsed
                        + StringDecoder.decode("") + StringDecoder.decode("")
                        + StringDecoder.decode("") + sessionData.getStartTime2()
                        + StringDecoder.decode("") + StringDecoder.decode("")
                        + StringDecoder.decode("") + sessionData.getDurationStats()
                        + StringDecoder.decode("") + StringDecoder.decode("")
                        + StringDecoder.decode("") + typeCode + StringDecoder.decode("")
                        + StringDecoder.decode("") + StringDecoder.decode("") + playCount
                        + StringDecoder.decode(""));
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getInstance().putEvent(StringDecoder.decode(""), eventParams);
        });
    }

    /**
     * Writes the identity and state fields that both session reports share. An empty ad slot id
     * makes the session id and type stand in for the slot's id and name, so those two keys are
     * always filled.
     */
    private static void putSessionFields(AdPositionState sessionData, JSONObject eventParams) throws JSONException {
        eventParams.put(StringDecoder.decode(""), sessionData.getSessionId());
        eventParams.put(StringDecoder.decode(""), sessionData.getPositionId());
        eventParams.put(StringDecoder.decode(""), sessionData.getStatus());
        eventParams.put(StringDecoder.decode(""), sessionData.getType());
        eventParams.put(StringDecoder.decode(""), sessionData.getState());
        eventParams.put(StringDecoder.decode(""), sessionData.getShowCount());
        if (TextUtils.isEmpty(sessionData.getAdSlotId())) {
            eventParams.put(StringDecoder.decode(""), sessionData.getSessionId());
            eventParams.put(StringDecoder.decode(""), sessionData.getType());
        } else {
            eventParams.put(StringDecoder.decode(""), sessionData.getAdSlotId());
            eventParams.put(StringDecoder.decode(""), sessionData.getAdSlotName());
        }
        eventParams.put(StringDecoder.decode(""), sessionData.getDuration());
        eventParams.put(StringDecoder.decode(""), sessionData.getIndex());
        eventParams.put(StringDecoder.decode(""), sessionData.getCurrentPosition());
        eventParams.put(StringDecoder.decode(""), sessionData.getPlayState());
        eventParams.put(StringDecoder.decode(""), sessionData.getRetry());
        eventParams.put(StringDecoder.decode(""), sessionData.getFlags());
    }

    /**
     * Writes device and user fields about a record. A JSONException stops the remaining puts but
     * is caught here, so callers keep whatever was already written.
     */
    private static void putDeviceFields(ItemRecord d, JSONObject json) {
        try {
            json.put(StringDecoder.decode(""), d.getDeviceId2());
            json.put(StringDecoder.decode(""), d.getDeviceName());
            json.put(StringDecoder.decode(""), d.getDeviceType());
            String serial = d.getDeviceSerial();
            // Without a serial, the device name and token2 fill the two serial-related keys;
            // token2 is then also written under its own key below.
            if (TextUtils.isEmpty(serial)) {
                json.put(StringDecoder.decode(""), d.getDeviceName());
                json.put(StringDecoder.decode(""), d.getDeviceToken2());
            } else {
                json.put(StringDecoder.decode(""), serial);
                json.put(StringDecoder.decode(""), d.getSerialToken());
            }
            json.put(StringDecoder.decode(""), d.getDeviceToken2());
            json.put(StringDecoder.decode(""), d.getDeviceBrand());
            json.put(StringDecoder.decode(""), d.getDeviceModel());
            json.put(StringDecoder.decode(""), d.getDeviceArch());
            json.put(StringDecoder.decode(""), d.getDeviceRelease());
            json.put(StringDecoder.decode(""), AdConfigManager.getInstance().getUserGroup());
            json.put(StringDecoder.decode(""), SdkEntry.getAppConfig().getPlatformName());
            json.put(StringDecoder.decode(""), d.getDeviceOs());
            if (!TextUtils.isEmpty(d.getDeviceLocale()))
                json.put(StringDecoder.decode(""), d.getDeviceLocale());
            if (!TextUtils.isEmpty(d.getDeviceCountry()))
                json.put(StringDecoder.decode(""), d.getDeviceCountry());
            json.put(StringDecoder.decode(""), d.getAdSlotTagAlias3());
            json.put(StringDecoder.decode(""), d.isActive());
            if (!TextUtils.isEmpty(d.getText()))
                json.put(StringDecoder.decode(""), d.getText());
            // IP and city are added only when a UserSession exists and it has user info, so they
            // are missing rather than null otherwise.
            UserSession userSession = ServiceLocator.get(UserSession.class);
            if (userSession != null) {
                UserInfo userInfo = userSession.getUserInfo();
                if (userInfo != null) {
                    String currentIp = userInfo.getCurrentIp();
                    String currentCity = userInfo.getCurrentCity();
                    json.put(StringDecoder.decode(""), currentIp);
                    json.put(StringDecoder.decode(""), currentCity);
                }
            }
            json.put(StringDecoder.decode(""), d.getClientTag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Device fields first, then the item's descriptive, ranking and pricing fields. A
     * JSONException partway is caught here, so callers get a partial object and cannot tell it
     * happened.
     */
    private static void putBaseFields(ItemRecord d, JSONObject json) {
        putDeviceFields(d, json);
        try {
            json.put(StringDecoder.decode(""), d.getDescription4());
            json.put(StringDecoder.decode(""), d.getSummary2());
            json.put(StringDecoder.decode(""), d.getName3());
            json.put(StringDecoder.decode(""), d.getWebsite());
            json.put(StringDecoder.decode(""), d.getOwnerName());
            json.put(StringDecoder.decode(""), d.getContent());
            json.put(StringDecoder.decode(""), d.getName());
            json.put(StringDecoder.decode(""), d.getTagline());
            json.put(StringDecoder.decode(""), d.getDescription3());
            json.put(StringDecoder.decode(""), d.getSummary());
            json.put(StringDecoder.decode(""), d.isActive());
            if (!TextUtils.isEmpty(d.getText())) {
                json.put(StringDecoder.decode(""), d.getText());
            }
            // -1 is the sentinel for no duration; every other value, including 0, is sent.
            long delay = d.getDurationMillis();
            if (delay != -1) {
                json.put(StringDecoder.decode(""), delay);
            }

            if (!TextUtils.isEmpty(d.getEmail()))
                json.put(StringDecoder.decode(""), d.getEmail());
            if (!TextUtils.isEmpty(d.getKeywords()))
                json.put(StringDecoder.decode(""), d.getKeywords());
            if (!TextUtils.isEmpty(d.getBanner()))
                json.put(StringDecoder.decode(""), d.getBanner());
            if (!TextUtils.isEmpty(d.getSlogan2()))
                json.put(StringDecoder.decode(""), d.getSlogan2());
            if (!TextUtils.isEmpty(d.getPreviewUrl2()))
                json.put(StringDecoder.decode(""), d.getPreviewUrl2());
            if (!TextUtils.isEmpty(d.getPreviewUrl()))
                json.put(StringDecoder.decode(""), d.getPreviewUrl());
            if (!TextUtils.isEmpty(d.getHomepage()))
                json.put(StringDecoder.decode(""), d.getHomepage());
            if (!TextUtils.isEmpty(d.getTagline2()))
                json.put(StringDecoder.decode(""), d.getTagline2());
            if (!TextUtils.isEmpty(d.getCountry()))
                json.put(StringDecoder.decode(""), d.getCountry());
            if (d.getAuthor2() != null)
                json.put(StringDecoder.decode(""), d.getAuthor2());
            json.put(StringDecoder.decode(""), d.getRank());
            json.put(StringDecoder.decode(""), d.getLanguage());
            json.put(StringDecoder.decode(""), d.getScore2());
            String url = d.getUrl2();
            if (!TextUtils.isEmpty(url))
                json.put(StringDecoder.decode(""), url);
            json.put(StringDecoder.decode(""), d.getName2());
            json.put(StringDecoder.decode(""), d.getCount5());
            json.put(StringDecoder.decode(""), d.getHeading());
            json.put(StringDecoder.decode(""), d.getBody());
            json.put(StringDecoder.decode(""), d.getRank3());
            json.put(StringDecoder.decode(""), d.getCursor2());
            json.put(StringDecoder.decode(""), d.getLabel());
            if (!TextUtils.isEmpty(d.getBackupText()))
                json.put(StringDecoder.decode(""), d.getBackupText());
            // When a legacy name exists it is sent together with title4; neither is sent
            // otherwise.
            if (!TextUtils.isEmpty(d.getLegacyName())) {
                json.put(StringDecoder.decode(""), d.getTitle4());
                json.put(StringDecoder.decode(""), d.getLegacyName());
            }
            // ratio2 is sent only when zero or above, so a negative value counts as unset.
            if (d.getRatio2() >= 0)
                json.put(StringDecoder.decode(""), d.getRatio2());
            // index is sent only alongside a non-empty description2.
            if (!TextUtils.isEmpty(d.getDescription2())) {
                json.put(StringDecoder.decode(""), d.getIndex());
                json.put(StringDecoder.decode(""), d.getDescription2());
            }
            // The scale is always written, while the minimum price is added only when the config
            // switch is on and a value is set.
            boolean switchOn = AdConfigManager.isSwitchOn();
            json.put(StringDecoder.decode(""), d.getScale());
            if (switchOn) {
                Double min = AdConfigManager.getMinPrice();
                if (min != null) {
                    json.put(StringDecoder.decode(""), min.doubleValue());
                }
            }
            json.put(StringDecoder.decode(""), d.getAgeMillis());

            if (!TextUtils.isEmpty(d.getMessage()))
                json.put(StringDecoder.decode(""), d.getMessage());
            if (!TextUtils.isEmpty(d.getFallbackText()))
                json.put(StringDecoder.decode(""), d.getFallbackText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static shortcut to putEvent on the singleton, so the event goes down the cache path without
     * ExtraReporter forwarding.
     */
    public static void recordEvent(String event, JSONObject json) {
        AnalyticsReporter.getInstance().putEvent(event, json);
    }

    /**
     * Same shape as reportEventWithExtras: base fields and extras only, sent under its own event
     * name.
     */
    public static void reportPlainEvent(ItemRecord adData) {
        if (adData == null) return;

        runAsync(() -> {
            JSONObject json = new JSONObject();
            putBaseFields(adData, json);
            putExtraFields(json, adData);
            getInstance().sendEvent(StringDecoder.decode(""), json);
        });
    }

    /**
     * Same shape as reportPlainEvent, base fields and extras, with its own event name.
     */
    public static void reportCommonEvent(ItemRecord adData) {
        if (adData == null) return;

        runAsync(() -> {
            JSONObject json = new JSONObject();
            putBaseFields(adData, json);
            putExtraFields(json, adData);
            getInstance().sendEvent(StringDecoder.decode(""), json);
        });
    }

    /**
     * Same payload as reportAdStatus but without the thumbnail field.
     */
    public static void reportAdSummary(ItemRecord configData) {
        if (configData == null) return;

        runAsync(() -> {
            JSONObject eventParams = new JSONObject();
            try {
                putBaseFields(configData, eventParams);

                eventParams.put(StringDecoder.decode(""), configData.getStatus2());
                eventParams.put(StringDecoder.decode(""), configData.getBidType());
                eventParams.put(StringDecoder.decode(""), configData.getPriceValue());
                eventParams.put(StringDecoder.decode(""), configData.getTotal());
                if (configData.getAdSlotTagList3() != null) eventParams.put(StringDecoder.decode(""), configData.getAdSlotTagList3());
                eventParams.put(StringDecoder.decode(""), configData.getPosition2());
                eventParams.put(StringDecoder.decode(""), configData.getPlatform3());
                putExtraFields(eventParams, configData);
                getInstance().sendEvent(StringDecoder.decode(""), eventParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Records four caller strings through putEvent; a null argument is removed by org.json's put,
     * so that key is simply missing.
     */
    public static void reportTextFields(String first, String second, String third, String fourth) {
        runAsync(() -> {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), first);
                json.put(StringDecoder.decode(""), second);
                json.put(StringDecoder.decode(""), third);
                json.put(StringDecoder.decode(""), fourth);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getInstance().putEvent(StringDecoder.decode(""), json);
        });
    }

    /**
     * Two-string version of reportTextFields, also recorded through putEvent.
     */
    public static void reportTextPair(String first, String second) {
        runAsync(() -> {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), first);
                json.put(StringDecoder.decode(""), second);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getInstance().putEvent(StringDecoder.decode(""), json);
        });
    }

    /**
     * Needs no base fields; enabled picks one of two fixed strings and value is sent as text.
     */
    public static void reportToggleEvent(ItemRecord adData, boolean enabled, int value) {
        if (adData == null) return;

        runAsync(() -> {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), StringDecoder.decode(enabled ? "" : ""));
                json.put(StringDecoder.decode(""), String.valueOf(value));
                json.put(StringDecoder.decode(""), adData.getDescription4());
                json.put(StringDecoder.decode(""), adData.getSummary2());
                json.put(StringDecoder.decode(""), adData.getRank());
                // A fallback chain for one key: a non-empty cursor2 is sent first, else a non-zero
                // rank3, else an empty string. For example cursor2 empty and rank3 5 sends 5.
                if (!TextUtils.isEmpty(adData.getCursor2())) {
                    json.put(StringDecoder.decode(""), adData.getCursor2());
                } else if (adData.getRank3() != 0) {
                    json.put(StringDecoder.decode(""), adData.getRank3());
                } else {
                    json.put(StringDecoder.decode(""), "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            putExtraFields(json, adData);
            getInstance().sendEvent(StringDecoder.decode(""), json);
        });
    }

    /**
     * Any JSONException is swallowed without logging, and because recordEvent is inside the try
     * nothing is recorded in that case.
     */
    public static void reportErrorInfo(int errorCode, String errorMsg) {
        runAsync(() -> {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), errorCode);
                json.put(StringDecoder.decode(""), errorMsg);
                recordEvent(StringDecoder.decode(""), json);
            } catch (JSONException e) {
            }
        });
    }

    // An empty entry matches every message; otherwise the entry may list several separated messages.
    private static boolean isErrorWhitelisted(int errorCode, String errorMsg) {
        // Example: code 200 maps to an empty string, so it returns true for any message; code 123
        // is not in the map and returns false.
        Map<Integer, String> map = errorMessages;
        if (map.containsKey(errorCode)) {
            String allowed = map.get(errorCode);
            if (TextUtils.isEmpty(allowed)) {
                return true;
            }
            if (allowed != null) {
                // An entry without the separator must equal the message exactly; one with it is
                // split and any piece that equals the message counts as a match.
                if (!allowed.contains(StringDecoder.decode(""))) {
                    return allowed.equals(errorMsg);
                }
                // String.split treats its argument as a regular expression, so the separator is
                // matched as a regex.
                String[] parts = allowed.split(StringDecoder.decode(""));
                for (String part : parts) {
                    if (part.equals(errorMsg)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Delegates to TraceIdProvider.
     */
    public static String getTraceId() {
        return TraceIdProvider.get();
    }

    // Moves work off the main thread; on other threads it runs inline.
    private static void runAsync(Runnable runnable) {
        // Threads without a Looper return null from myLooper, so plain worker threads take the
        // inline branch. Callers on such threads therefore block until the event has been built
        // and handed on.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            ThreadUtil.execute(runnable);
        } else {
            runnable.run();
        }
    }

    /** The device id the SDK's reports carry. */
    public static String getDeviceId() {
        return SdkEntry.getUniqueId(SdkEntry.getAppContext());
    }

    /**
     * Serializes the bean with fastjson, using a ReportFieldFilter built for the bean's class,
     * then re-parses the text into an org.json object for sendEvent; the bean must be non-null.
     */
    public static void reportObject(ReportBean bean) {
        runAsync(() -> {
            String text = JSON.toJSONString(bean, new ReportFieldFilter(bean.getClass()), new SerializerFeature[0]);
            try {
                // Parsing the fastjson output back into org.json lets the event use the same
                // wrapping path as every other report; a parse failure is printed and nothing is
                // sent.
                JSONObject json = new JSONObject(text);
                getInstance().sendEvent(StringDecoder.decode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }
}
