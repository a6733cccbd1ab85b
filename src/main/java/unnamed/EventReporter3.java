/*
 * Collects analytics and ad events as JSON payloads and routes them through one singleton, using
 * keys decoded at runtime by StringDecoder. Most report methods build a JSONObject and pass it to
 * enqueueEvent. That method either writes the payload to EventStore or, while AnalyticsTracker
 * asks for buffering, holds it in an in-memory list until flush2 replays it. Several ad methods
 * only forward their arguments to the EventReporter2 singleton, reportLaunch goes straight to
 * AnalyticsTracker, and trackClickUrl sends a rewritten URL to EventStore. A static one-shot value
 * set by setPendingValue is attached to the next reportWithPending call and then cleared.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.statistics.cache.StatCacheManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报工具类
 */
public class EventReporter3 {
    
    /**
     * Created lazily by getInstance from the first Context passed in; contexts passed on later
     * calls are ignored.
     */
    private static EventReporter3 instance;
    /**
     * Holds the application context rather than the caller's context, so the long-lived singleton
     * does not keep a shorter-lived context reachable.
     */
    private Context appContext;
    
    /**
     * Static and volatile, so a value set from any thread is seen by the next reportWithPending
     * call, which consumes it once.
     */
    private static volatile String pendingValue;
    
    /**
     * Holds events while AnalyticsTracker asks for buffering. It stays null until the first event
     * is buffered and keeps insertion order for replay.
     */
    private List<PendingEvent> pendingEvents;

    
    /**
     * Built once in the constructor; every event that is not buffered, and every click URL, ends
     * up here.
     */
    private EventStore eventStore;
    
    private EventReporter3(Context context) {
        this.appContext = context.getApplicationContext();
        eventStore = new EventStore(appContext);
    }
    
    public static void setPendingValue(String value) {


        // Overwrites any value not yet consumed, so the last call before reportWithPending wins.
        pendingValue = value;
    }

    /**
     * 将广告平台名称映射为 UROI 的广告平台枚举
     */
    private UROIAdEnum.ADN toAdn(String adnName) {
        // Names are checked in order against decoded platform names; any name that matches none of
        // them, including null, yields other.
        if (StringDecoder.decode("").equals(adnName)) {
            return UROIAdEnum.ADN.bytedance_pangle;
        }
        if (StringDecoder.decode("").equals(adnName)) {
            return UROIAdEnum.ADN.gdt;
        }
        if (StringDecoder.decode("").equals(adnName)) {
            return UROIAdEnum.ADN.baidu;
        }
        return UROIAdEnum.ADN.other;
    }
    
    /**
     * 获取EventReporter单例实例
     * @param context 上下文
     * @return EventReporter实例
     */
    public static EventReporter3 getInstance(Context context) {


        // The first check avoids locking once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (EventReporter3.class) {
                if (instance == null) {
                    instance = new EventReporter3(context);
                }
            }
        }

        return instance;
    }


    /**
     * Writes two values into a nested object inside a JSON string and returns the serialized
     * result, or the input unchanged when anything fails.
     */
    public static String putNestedPair(String jsonStr, String innerKey, String innerValue) {


        String updatedJson;
        try {
            // A null or malformed jsonStr throws here and falls to the catch, so the input string
            // is returned untouched.
            JSONObject parent = new JSONObject(jsonStr);     // 解析原字符串
            // 如果内层对象不存在，就新建一个
            JSONObject dataObj = parent.optJSONObject(StringDecoder.decode(""));
            if (dataObj == null) {
                dataObj = new JSONObject();
                parent.put(StringDecoder.decode(""), dataObj);
            }
            // 向内层对象中放入两个值
            dataObj.put(StringDecoder.decode(""), innerKey);
            dataObj.put(StringDecoder.decode(""), innerValue);

            updatedJson = parent.toString();                 // 序列化更新后的对象
        } catch (Exception e) {
            e.printStackTrace();
            updatedJson = jsonStr;                           // 解析失败时返回原字符串
        }

        return updatedJson;
    }


    // 只比较一年中的第几天
    private boolean isSameDay(long startTime) {


        // Both calendars use the device's default time zone, so day boundaries follow device
        // settings.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);
        Calendar now = Calendar.getInstance();
        return start.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    private void addPendingEvent(String name, JSONObject payload) {

        // Lazy creation; this shared list is appended to here and replayed and cleared in flush2.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(name, payload));
    }

    /**
     * 上报普通事件，name 为空时不上报
     */
    public void reportEvent(String category, String name, String description) {

        // TextUtils.isEmpty covers both null and an empty name, so neither produces an event.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), name);
            // Optional fields are left out entirely rather than written as empty values.
            if (!TextUtils.isEmpty(description)) {
                params.put(StringDecoder.decode(""), description);
            }
            if (!TextUtils.isEmpty(category)) {
                params.put(StringDecoder.decode(""), category);
            }
            enqueueEvent(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报键值对事件
     * @param key 键
     * @param value 值
     */
    public void reportKeyValue(String key, String value) {

        JSONObject extras = new JSONObject();
        try {
            // A JSONException here is only printed; the event is still enqueued with whatever was
            // put before the failure.
            extras.put(StringDecoder.decode(""), key);
            extras.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        enqueueEvent(StringDecoder.decode(""), extras);
    }

    /**
     * 上报不带参数的事件
     */
    public void reportBareEvent() {


        // The null payload is passed on unchanged to the buffer or to EventStore.
        enqueueEvent(StringDecoder.decode(""), null);
    }

    /**
     * 上报带有额外信息的事件，并同时交给 ExtraReporter
     * @param name 事件名称
     * @param description 描述信息
     */
    public void reportWithExtra(String name, String description) {


        try {
            JSONObject b = new JSONObject();
            b.put(StringDecoder.decode(""), name);
            if (!TextUtils.isEmpty(description)) {
                b.put(StringDecoder.decode(""), description);
            }
            // The same JSONObject instance, not a copy, goes to both enqueueEvent and
            // ExtraReporter.
            enqueueEvent(StringDecoder.decode(""), b);
            ExtraReporter.getInstance().report(appContext, StringDecoder.decode(""), b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报仅名称的事件
     * @param name 事件名称
     */
    public void reportName(String name) {


        try {
            JSONObject b = new JSONObject();
            b.put(StringDecoder.decode(""), name);
            enqueueEvent(StringDecoder.decode(""), b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报带有挂起值的事件，挂起值用过一次后清空
     * @param name 事件名称
     */
    public void reportWithPending(String name) {


        try {
            JSONObject b = new JSONObject();
            b.put(StringDecoder.decode(""), name);
            // The value is attached only when non-empty and cleared right after, so a second call
            // without a new setPendingValue sends only the name.
            if (!TextUtils.isEmpty(pendingValue)) {
                b.put(StringDecoder.decode(""), pendingValue);
                pendingValue = null;
            }
            enqueueEvent(StringDecoder.decode(""), b);
            ExtraReporter.getInstance().report(appContext, StringDecoder.decode(""), b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 补发缓存的事件并刷新统计缓存
     * @param delayed 为 true 时不做任何处理
     */
    public void flush2(boolean delayed) {


        // Passing true leaves both the buffered events and the stat cache untouched.
        if (!delayed) {
            if (pendingEvents != null) {
                // Buffered events are resubmitted in the order they were added, each going through
                // enqueueEvent again, and then the list is emptied.
                for (PendingEvent pe : pendingEvents) {
                    enqueueEvent(pe.name, pe.payload);
                }
                pendingEvents.clear();
            }
            // The stat cache is flushed whether or not anything was buffered.
            StatCacheManager.getInstance(appContext).flush();
        }
    }

    /**
     * Non-static inner class, so each instance also references its reporter; payload may be null,
     * as reportBareEvent shows.
     */
    public class PendingEvent {
        public String name;
        public JSONObject payload;

        public PendingEvent(String name, JSONObject payload) {
            this.name = name;
            this.payload = payload;
        }
    }
    /**
     * 将 SessionBuilder 生成的数据写入统计缓存
     */
    public void reportSessionInfo() {


        // A new SessionBuilder is made on every call and its result goes straight to the stat
        // cache.
        StatCacheManager.getInstance(appContext).setSession(new SessionBuilder().build());
    }

    /**
     * 转交给 EventReporter2 上报
     */
    public void reportAdStat(int code, String adnName, String req_id, String name, String ad_system_id) {


        // Pure delegation; arguments are passed through unchanged and in the same order.
        EventReporter2.getInstance(appContext).sendRequestWithCallbacks(code, adnName, req_id, name, ad_system_id);
    }

    /**
     * 仅上报事件名称
     * @param name 事件名称
     */
    public void reportNameOnly(String name) {


        try {
            JSONObject b = new JSONObject();
            b.put(StringDecoder.decode(""), name);
            enqueueEvent(StringDecoder.decode(""), b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 转交给 EventReporter2 上报
     */
    public void reportAdInfo(AdRequest adInstance, String eventType, String slotInfo, int number, @Nullable Map<String, Object> props, Map<String, Object> map) {


        EventReporter2.getInstance(appContext).sendWithExtras(adInstance, eventType, slotInfo, number, props, map);
    }

    /**
     * 上报带有参数的事件，params 为空时新建
     * @param name 事件名称
     * @param params 参数对象
     */
    public void reportWithParams(String name, JSONObject params) {


        try {
            // A supplied params object is modified in place: the name is added to the caller's own
            // JSONObject, replacing any value already under that key.
            JSONObject b = (params != null) ? params : new JSONObject();
            b.put(StringDecoder.decode(""), name);
            enqueueEvent(StringDecoder.decode(""), b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 转交给 EventReporter2 上报
     */
    public void reportAdRequest(AdRequest adInstance, String slot, String adnName, int req_id, @Nullable Map<String, Object> map) {


        EventReporter2.getInstance(appContext).reportEventZero(adInstance, slot, adnName, req_id, map);
    }

    /**
     * 上报广告结果事件，附带用户当前城市
     * @param costMs 大于0时才放入
     * @param params 附加参数，逐项放入
     */
    public void reportAdResult(int code, AdRequest adInstance, String slot, String adnName, long costMs, Map<String, Object> params) {


        try {
            JSONObject b = new JSONObject();
            b.put(StringDecoder.decode(""), code);
            // adInstance must be non-null; only JSONException is caught, so a NullPointerException
            // here reaches the caller.
            b.put(StringDecoder.decode(""), adInstance.getId());
            b.put(StringDecoder.decode(""), slot);
            b.put(StringDecoder.decode(""), adnName);
            UserSession ui = ServiceLocator.get(UserSession.class);
            UserInfo userInfo = ui.getUserInfo();
            
            // When there is no user info, city is null, and org.json's put with a null value
            // removes the key instead of storing it, so the event then has no city field.
            String city = userInfo == null ? null : userInfo.getCurrentCity();
            b.put(StringDecoder.decode(""), city);
            
            // Zero or negative costs are omitted: costMs 0 leaves the field out, while costMs 120
            // stores 120.
            if (costMs > 0) {
                b.put(StringDecoder.decode(""), costMs);
            }
            if (params != null) {
                // Caller entries are written last, so a key equal to one of the fixed fields
                // replaces that field's value.
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    b.put(entry.getKey(), entry.getValue());
                }
            }
            enqueueEvent(StringDecoder.decode(""), b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 转交给 EventReporter2 上报
     */
    public void reportAdPlatform(String slot, String adnName, String code, int type, @Nullable Map<String, Object> map) {


        EventReporter2.getInstance(appContext).reportEventTwo(slot, adnName, code, type, map);
    }

    /**
     * 空报告方法
     */
    public void reportEmpty() {


    }

    /**
     * 转交给 EventReporter2 上报
     */
    public void reportAdError(AdRequest adInstance, String slot, String adnName, int req_id, @Nullable Map<String, Object> params, Map<String, Object> extra) {


        EventReporter2.getInstance(appContext).reportEventZeroWithExtras(adInstance, slot, adnName, req_id, params, extra);
    }

    /**
     * 事件入队，需要缓存时先放入待发列表
     * @param code 事件码
     * @param params 事件参数
     */
    public void enqueueEvent(String code, JSONObject params) {


        // The tracker is asked on every call, so buffering starts and stops with its state and
        // needs no call here.
        AnalyticsTracker dataCollector = ServiceLocator.get(AnalyticsTracker.class);
        if (dataCollector.shouldBufferEvents()) {
            // Buffered events skip EventStore until flush2(false) replays them.
            addPendingEvent(code, params);
            return;
        }
        eventStore.add(code, params);
    }

    /**
     * 上报带有时长的事件
     * @param name 事件名称
     * @param window 时间窗口/时长
     */
    public void reportWithDuration(String name, long window) {


        try {
            JSONObject b = new JSONObject();
            b.put(StringDecoder.decode(""), name);
            b.put(StringDecoder.decode(""), window);
            enqueueEvent(StringDecoder.decode(""), b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告操作事件
     * @param ad_system_id 为空时不放入
     */
    public void reportAdAction(int actionCode, String slot, String req_id, String ad_system_id) {

        
        try {
            JSONObject b = new JSONObject();
            b.put(StringDecoder.decode(""), actionCode);
            b.put(StringDecoder.decode(""), slot);
            b.put(StringDecoder.decode(""), req_id);
            // A null or empty id is left out; slot and req_id are always put, though under
            // org.json a null value removes its key.
            if (ad_system_id != null && !ad_system_id.isEmpty()) {
                b.put(StringDecoder.decode(""), ad_system_id);
            }
            enqueueEvent(StringDecoder.decode(""), b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 转交给 EventReporter2 上报
     */
    public void reportAdMetric(AdRequest adInstance, String slot, String req_id, int ad_system_id, @Nullable Map<String, Object> params) {
       

        EventReporter2.getInstance(appContext).reportEventOne(adInstance, slot, req_id, ad_system_id, params);
    }

    /**
     * 上报Map数据
     * @param name 名称
     * @param map Map数据
     */
    public void reportMap(String name, Map<?, ?> map) {


        try {
            // Unlike most methods here, name is used directly as the event code, and the map
            // becomes the payload with no name field added; any conversion failure is printed and
            // no event is sent.
            enqueueEvent(name, map == null ? null : new JSONObject(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报带有JSON对象的事件，obj 为空时新建
     * @param name 名称
     * @param obj JSON对象
     */
    public void reportWithObject(String name, JSONObject obj) {


        try {
            // As in reportWithParams, a supplied obj is mutated by adding the name.
            JSONObject b = (obj != null) ? obj : new JSONObject();
            b.put(StringDecoder.decode(""), name);
            enqueueEvent(StringDecoder.decode(""), b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过 AnalyticsTracker 直接上报固定参数的事件
     */
    public void reportLaunch() {


        JSONObject ext = new JSONObject();
        try {
            ext.put(StringDecoder.decode(""), StringDecoder.decode(""));
            ext.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This event bypasses enqueueEvent, so it is never buffered and never written to
        // EventStore.
        ServiceLocator.get(AnalyticsTracker.class).track(StringDecoder.decode(""), ext);
    }

    /**
     * 为URL追加查询参数后交给 EventStore，时间戳不在当天时只记录日志
     * @param url URL
     * @param clickTs 时间戳
     */
    public void trackClickUrl(String url, long clickTs) {


        // An empty URL or a non-positive timestamp is logged as an error and nothing is sent.
        if (TextUtils.isEmpty(url) || clickTs <= 0) {
            AdLogger.error(null, StringDecoder.decode(""));
            return;
        }
        // A click whose day number differs from today's is logged and dropped.
        if (!isSameDay(clickTs)) {
            AdLogger.error(null, StringDecoder.decode(""));
            return;
        }
        Uri parsedUri = Uri.parse(url);
        // buildUpon keeps the existing path and query; appendQueryParameter encodes each new value
        // and adds it after any existing parameters.
        Uri.Builder builder = parsedUri.buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        // The appended time is the moment of sending, not clickTs, which is used only for the
        // checks above.
        builder.appendQueryParameter(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        String modifiedUrl = builder.build().toString();
        AdLogger.debug(null, StringDecoder.decode("") + modifiedUrl);
        this.eventStore.reportUrl(modifiedUrl);
    }
}
