/*
 * Singleton that collects analytics events and either queues them or sends them at once, depending
 * on the deferred flag from ConfigSwitcher. Every public report method goes through sendEvent. For
 * one decoded type tag, sendEvent merges cached device details, the persisted JsonStore contents
 * and the caller's payload, then queues the result with EventReporter3. For two other tags, it
 * passes only the payload and the caller's listeners to ReportDispatcher. Device details are built
 * at construction when not deferred, or later in flushPendingEvents, which also replays and clears
 * the queue. All store reads and writes lock on the store itself.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {

    private static final String TAG = StringDecoder.decode("");

    private final IdProvider idProvider;
    //如果延迟上报 就把请求暂存，等 flush 之前动态刷新
    private List<PendingEvent> pendingEvents;

    /**
     * Read by buildDeviceInfo, so it is set just before each call to it; an empty value leaves the
     * id key out of the map.
     */
    private String deviceId = null;
    /**
     * Read-only snapshot from buildDeviceInfo; it stays null when the tracker is created in
     * deferred mode, until flushPendingEvents runs.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Persisted JSON that also serves as the lock for every load and save, so each
     * read-modify-write runs as one step.
     */
    private final JsonStore store;
    /**
     * Created on first use in isDateMatch and reused afterwards.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Shortcut to sendEvent with no success or error listener.
     */
    private void recordEvent(String type, String eventName, JSONObject payload) {

        sendEvent(type, eventName, payload, null, null);
    }

    /**
     * 比较日期
     *
     * @param timestamp 毫秒
     */
    private boolean isDateMatch(long timestamp) {

        // Returns true when no last date is stored; otherwise the millisecond timestamp is
        // formatted with the decoded pattern and compared as text with the stored date.
        String lastDate = idProvider.getLastDate();
        if (TextUtils.isEmpty(lastDate)) {
            return true;
        }
         if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
         }
        return lastDate.equals(dateFormat.format(timestamp));
    }

    public static EventTracker2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, on the first
     * getInstance call, and the JVM runs that initialization once even under concurrent calls.
     */
    public static class InstanceHolder {
        private static final EventTracker2 INSTANCE = new EventTracker2();

        private InstanceHolder() {}

        public static EventTracker2 getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Non-static inner class, so each queued event also holds a reference to the tracker; it keeps
     * no listeners, so callbacks given while deferred are not carried over.
     */
    public class PendingEvent {
        public String type;
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String type, String eventName, JSONObject payload) {
            this.type = type;
            this.eventName = eventName;
            this.payload = payload;
        }
    }

    public interface ParamKeys {
        String KEY_PRIMARY = StringDecoder.decode("");
        String KEY_SECONDARY = StringDecoder.decode("");
        String KEY_TERTIARY = StringDecoder.decode("");

    }

    /**
     * Creates the list on the first deferred event; the add locks on the list, the same lock
     * flushPendingEvents holds while replaying.
     */
    private void addPendingEvent(String type, String eventName, JSONObject payload) {
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<PendingEvent>();
        }
        synchronized (this.pendingEvents) {
            this.pendingEvents.add(new PendingEvent(type, eventName, payload));
        }
    }

    private Map<String, Object> buildDeviceInfo() {
        Map<String, Object> info = new HashMap<String, Object>();
        info.put(StringDecoder.decode(""),
                StringDecoder.decode(""));
        try {
            // If the tracker lookup or any of its getters throws, the SDK keys are left out and
            // building continues.
            AnalyticsTracker tracker = ServiceLocator.get(AnalyticsTracker.class);

            info.put(StringDecoder.decode(""), tracker.getSdkName());
            info.put(StringDecoder.decode(""), tracker.getSDKVersionCode());
            info.put(StringDecoder.decode(""), tracker.getSDKVersionCode());
        } catch (Exception e) {

        }

        String systemVersion = Build.VERSION.RELEASE;
        // A null Build.VERSION.RELEASE is replaced by a decoded default.
        if (null == systemVersion) {

            systemVersion = StringDecoder.decode("");
        }

        info.put(StringDecoder.decode(""), systemVersion);
        info.put( StringDecoder.decode(""), DeviceInfo2.getManufacturerBrand());

        String model = Build.MODEL;
        // A null or empty model gets a decoded placeholder; otherwise surrounding whitespace is
        // trimmed.
        if (TextUtils.isEmpty(model)) {
            info.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            info.put(StringDecoder.decode(""), model.trim());
        }

        // A failed package lookup is logged and leaves the app version key out instead of aborting
        // the build.
        try {
            PackageInfo pi = SdkEntry.getAppContext().getPackageManager()
                    .getPackageInfo(SdkEntry.getAppContext().getPackageName(), 0);
            info.put(StringDecoder.decode(""), pi.versionName);
        } catch (Exception e) {
            AdLogger.info(TAG, StringDecoder.decode(""));
            AdLogger.error(TAG, e);
        }
        // DisplayMetrics sizes are the starting point; on API 17 and above getRealSize replaces
        // them with the full display size.
        DisplayMetrics dm = SdkEntry.getAppContext().getResources().getDisplayMetrics();

        int displayWidth = dm.widthPixels;
        int displayHeight = dm.heightPixels;

        try {
            WindowManager wm = (WindowManager) SdkEntry.getAppContext()
                    .getSystemService(StringDecoder.decode(""));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();

            if (Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                display.getRealSize(size);
                displayWidth = size.x;
                displayHeight = size.y;
            }
            // width and height are picked according to the display rotation
            info.put(StringDecoder.decode(""),
                    DeviceInfo2.chooseIntIfNotMode(rotation, displayWidth, displayHeight));
            info.put(StringDecoder.decode(""),
                    DeviceInfo2.chooseIntIfMode(rotation, displayWidth, displayHeight));
        } catch (Exception e) {
            // If the window service or display lookup throws, the sizes gathered so far are stored
            // without rotation handling.
            info.put(StringDecoder.decode(""), displayWidth);
            info.put(StringDecoder.decode(""), displayHeight);
        }

        if (!TextUtils.isEmpty(this.deviceId)) {
            info.put(StringDecoder.decode(""), this.deviceId);
        }
        // Returned read-only so the shared snapshot cannot be changed through this map by code
        // that copies it into events.
        return Collections.unmodifiableMap(info);
    }

    private void sendEvent(String type, String eventName, JSONObject payload,
                            CallbackHolder.SuccessListener<JSONObject> success,
                            CallbackHolder.ErrorListener error) {

        // In deferred mode the event is queued without its listeners and goes out later through
        // flushPendingEvents.
        if (ConfigSwitcher.getInstance().isDeferred()) {
            addPendingEvent(type, eventName, payload);
            return;
        }
        try {
            // Only this type tag attaches device details; fields are copied into obj in order:
            // device info, stored JSON, then the payload.
            if (StringDecoder.decode("").equals(type)) {
                JSONObject obj = new JSONObject(this.deviceInfo);
                synchronized (this.store) {
                    DeviceInfo2.copyJsonFields(this.store.load(), obj);
                }
                DeviceInfo2.copyJsonFields(payload, obj);
                // Stores both a boolean comparing the SIM operator with a decoded value and the
                // operator string itself.
                String operator = DeviceInfo3.getSimOperator2(SdkEntry.getAppContext());
                obj.put(StringDecoder.decode(""),
                        operator.equals(StringDecoder.decode("")));

                obj.put(StringDecoder.decode(""), operator);

                long timestamp = System.currentTimeMillis();
                // Flag from isDateMatch: true when no last date is stored or the current formatted
                // date equals it.
                obj.put(StringDecoder.decode(""), isDateMatch(timestamp));
                // When obj already has this key and the device info holds the other decoded key,
                // the device value overwrites obj's entry.
                if (obj.has(StringDecoder.decode("")) &&
                        this.deviceInfo.containsKey(StringDecoder.decode(""))) {
                    obj.put(StringDecoder.decode(""),
                            this.deviceInfo.get(StringDecoder.decode("")));
                }

                // In debug mode the merged object is logged as formatted JSON, wrapped under the
                // event name.
                if (SdkEntry.isDebugMode()) {
                    JSONObject showObj = new JSONObject();
                    showObj.put(eventName, obj);
                    AdLogger.d(StringDecoder.decode(""), JsonUtils.formatJson(showObj.toString()));
                }

                EventReporter3.getInstance(SdkEntry.getAppContext()).enqueueEvent(eventName, obj);

            } else {
                // Other tags carry only the payload, with no device details; a tag that matches
                // neither branch is dropped without notice.
                JSONObject obj = new JSONObject();
                DeviceInfo2.copyJsonFields(payload, obj);
                if (StringDecoder.decode("").equals(type)) {

                    ReportDispatcher.getInstance().report(obj, success, error);

                } else if (StringDecoder.decode("").equals(type)) {

                    ReportDispatcher.getInstance().reportAsync(obj, success, error);
                }
            }
        } catch (JSONException e) {
            // A JSONException only prints the stack trace, so the event is lost.
            e.printStackTrace();
        }
    }

    public void reportEvent(String eventName, JSONObject payload) {
        recordEvent(StringDecoder.decode(""), eventName, payload);
    }

    /**
     * When decline is true, everything is skipped: queued events stay in place and device details
     * are unchanged.
     */
    public void flushPendingEvents(boolean decline) {
        if (decline) {
            return;
        }
        // deviceId must be read before buildDeviceInfo, which copies it into the snapshot.
        this.deviceId = DeviceInfo3.getAndroidId(SdkEntry.getAppContext());
        this.deviceInfo = buildDeviceInfo();
        if (this.pendingEvents != null) {
            synchronized (this.pendingEvents) {

                // Replays each queued event through recordEvent in insertion order while holding
                // the list lock, then empties the list.
                for (PendingEvent event : this.pendingEvents) {
                    recordEvent(event.type, event.eventName, event.payload);
                }
                this.pendingEvents.clear();
            }
        }
    }

    public JSONObject getJson() {
        // Loads under the store lock so the read cannot interleave with a save.
        synchronized (this.store) {
            return this.store.load();
        }
    }

    public void reportWithCallbacks(JSONObject payload,
                                   CallbackHolder.SuccessListener<JSONObject> success,
                                   CallbackHolder.ErrorListener error) {

        // Sends the payload under a decoded tag with a null event name, passing the listeners on
        // to sendEvent.
        sendEvent(StringDecoder.decode(""), null, payload, success, error);
    }

    public void reportString(String eventName) {
        // The event carries an empty JSON object as its payload.
        recordEvent(StringDecoder.decode(""), eventName, new JSONObject());
    }

    public void reportObject(JSONObject payload) {

        recordEvent(StringDecoder.decode(""), null, payload);
    }

    public void mergeIntoStore(JSONObject payload) {
        // A null payload is ignored; otherwise the load, the merge through DeviceInfo2 and the
        // save run under the store lock, so concurrent updates are not lost.
        if (payload == null) {
            return;
        }
        synchronized (this.store) {
            JSONObject current = this.store.load();
            DeviceInfo2.mergeJsonIgnoreCase(payload, current);
            this.store.save(current);
        }
    }

    public void removeKey(String key) {
        // Same load, change and save under the store lock as mergeIntoStore.
        synchronized (this.store) {
            JSONObject current = this.store.load();
            current.remove(key);
            this.store.save(current);
        }
    }

    public void clearStore() {
        synchronized (this.store) {
            // Replaces the stored contents with an empty object.
            this.store.save(new JSONObject());
        }
    }

    private EventTracker2() {
        // In deferred mode, device details are not gathered here, so deviceId and deviceInfo stay
        // null until flushPendingEvents.
        if (!ConfigSwitcher.getInstance().isDeferred()) {
            this.deviceId = DeviceInfo3.getAndroidId(SdkEntry.getAppContext());
            this.deviceInfo = buildDeviceInfo();
        }
        this.store = new JsonStore();

        this.idProvider = new IdProvider();
    }

}
