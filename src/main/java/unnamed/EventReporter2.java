/*
 * Process-wide reporter that turns event arguments into a JSON payload and sends it to a
 * destination chosen by an integer type. Each public report method fixes the type, from 0 to 6,
 * and calls buildPayload directly or through buildSimplePayload. buildPayload fills fixed fields,
 * merges the caller's maps, adds the current user's city and two counters, then hands the object
 * to dispatchPayload. dispatchPayload picks the url for the type, lifts one nested object's
 * entries to the top level and passes the result to ExtraReporter. sendRequestWithCallbacks takes
 * a separate path through RequestDispatcher and only logs its outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile EventReporter2 instance;
    private Context context;
    private RequestDispatcher requestHelper;

    private EventReporter2(Context ctx) {
        // Both the stored context and the dispatcher use the application context, so the singleton
        // does not hold on to a shorter-lived caller context.
        this.context = ctx.getApplicationContext();
        requestHelper = new RequestDispatcher(ctx.getApplicationContext());
    }

    public static EventReporter2 getInstance(Context ctx) {
        long start = System.currentTimeMillis();
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances. Later calls ignore
        // their ctx argument.
        if (instance == null) {
            try {
                synchronized (EventReporter2.class) {
                    if (instance == null) {
                        instance = new EventReporter2(ctx);
                    }
                }
            } catch (Throwable e) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1741259550839L) {
                    System.out.println(cost + "");
                }
                throw e;
            }
        }
        EventReporter2 result = instance;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1741259550840L) {
            System.out.println(cost + "");
        }
        return result;
    }

    private void dispatchPayload(@NonNull JSONObject payload, int type) {
        long start = System.currentTimeMillis();
        String url = "";
        // Type 2 and any type without a case keep the initial empty url, so their payloads are
        // built but never sent.
        switch (type) {
            case 0:
                url = StringDecoder.decode("");
                break;
            case 1:
                url = StringDecoder.decode("");
                break;
            case 2:
                break;
            case 3:
                url = StringDecoder.decode("");
                break;
            case 4:
                url = StringDecoder.decode("");
                break;
            case 5:
                url = StringDecoder.decode("");
                break;
            case 6:
                url = StringDecoder.decode("");
                break;
        }

        // An empty decoded url also stops here.
        if (TextUtils.isEmpty(url)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1741259550841L) {
                System.out.println(cost + "");
            }
            return;
        }

        // Move the entries of the nested object up to the payload's top level
        JSONObject ext = payload.optJSONObject(StringDecoder.decode(""));
        // The nested key is removed first; copied entries overwrite any top-level keys of the same
        // name.
        if (ext != null) {
            payload.remove(StringDecoder.decode(""));
            try {
                Iterator<String> iter = ext.keys();
                while (iter.hasNext()) {
                    String k = iter.next();
                    payload.put(k, ext.opt(k));
                }
            } catch (JSONException e) {
                // If a put fails, the entries copied so far stay and the payload is still sent.
                e.printStackTrace();
            }
        }

        ExtraReporter.getInstance().report(context, url, payload);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1741259550842L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Fills a JSONObject and dispatches it even when a JSON put failed partway, because
     * dispatchPayload is called outside the try.
     */
    private void buildPayload(String prefix, String eventName, String code, int extParam,
                              int type, AdRequest adReq, Map<String, Object> extVals,
                              Map<String, Object> userVals) {
        long start = System.currentTimeMillis();
        JSONObject root = new JSONObject();
        int prefInt = -1;

        // A non-numeric or null prefix leaves -1; for example "1024" gives 1024 and "abc" gives
        // -1.
        try {
            prefInt = Integer.parseInt(prefix);
        } catch (Exception ignored) {
        }

        try {
            root.put(StringDecoder.decode(""), prefInt);
            root.put(StringDecoder.decode(""), eventName);
            root.put(StringDecoder.decode(""), type);
            root.put(StringDecoder.decode(""), code);

            // Only positive values are written as text: 5 gives "5", while 0 or -3 give an empty
            // string.
            String v1 = extParam > 0 ? String.valueOf(extParam) : "";
            root.put(StringDecoder.decode(""), v1);

            // Whether eventName equals a decoded constant decides which of two decoded values goes
            // in the next field.
            boolean isClick = android.text.TextUtils.equals(eventName, StringDecoder.decode(""));
            String v2 = StringDecoder.decode(isClick ? "" : "");
            root.put(StringDecoder.decode(""), v2);

            // These entries are added after the fixed fields, so a matching key replaces a fixed
            // value; org.json's put with a null value removes the key instead.
            if (extVals != null) {
                for (Map.Entry<String, Object> e : extVals.entrySet()) {
                    root.put(e.getKey(), e.getValue());
                }
            }

            // A caller-supplied map is modified in place and keeps the added city entry
            // afterwards; null is replaced so the city can still be added.
            if (userVals == null) {
                userVals = new HashMap<>();
            }

            UserInfo info = ServiceLocator.get(UserSession.class).getUserInfo();
            String cityPlace = info != null ? info.getCurrentCity() : null;
            userVals.put(StringDecoder.decode(""), cityPlace);

            JSONObject metaInfo = new JSONObject(userVals);
            root.put(StringDecoder.decode(""), metaInfo);

            CounterService cnt = ServiceLocator.get(CounterService.class);
            // Each counter is included only when it is positive.
            int firCount = cnt.countFirst(context);
            if (firCount > 0) {
                root.put(StringDecoder.decode(""), firCount);
            }
            int secCount = cnt.countSecond(context);
            if (secCount > 0) {
                root.put(StringDecoder.decode(""), secCount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dispatchPayload(root, type);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1741259550841L) {
            System.out.println(cost + "");
        }
    }

    private void buildSimplePayload(String pref, String evt, String param, int ext, int t,
                                    AdRequest r, Map<String, Object> user) {
        long s = System.currentTimeMillis();
        // Passes the single map as the merged extras and null for user values, so the nested
        // object holds only the city.
        buildPayload(pref, evt, param, ext, t, r, user, null);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1741259550840L) {
            System.out.println(cost + "");
        }
    }

    public void sendWithExtras(AdRequest req, String code, String event, int extra,
                               Map<String, Object> ext, Map<String, Object> user) {
        long s = System.currentTimeMillis();
        // code goes into buildPayload's eventName slot and event into its code slot; the type is
        // 6.
        buildPayload(req.getAdSlotId(), code, event, extra, 6, req, ext, user);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1741259550840L) {
            System.out.println(cost + "");
        }
    }

    public void reportEventTwo(String prefix, String evt, String code, int val,
                               Map<String, Object> ext) {
        long s = System.currentTimeMillis();
        // Type 2 has no destination in dispatchPayload, so this payload is dropped there.
        buildSimplePayload(prefix, evt, code, val, 2, null, ext);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1741259550840L) {
            System.out.println(cost + "");
        }
    }

    public void sendRequestWithCallbacks(int action, String s1, String s2, String s3, String s4) {

        long s = System.currentTimeMillis();
        // Both callbacks only log: success logs a decoded message, and failure logs a decoded
        // prefix plus the error's message.
        requestHelper.sendRequest(
                action, s1, s2, s3, s4,
                res -> {
                    // success callback
                    long t = System.currentTimeMillis();
                    AdLogger.d(null, StringDecoder.decode(""));
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1741259550842L) {
                        System.out.println(cost + "");
                    }
                },
                err -> {
                    // error callback
                    long t = System.currentTimeMillis();
                    AdLogger.e(null, StringDecoder.decode("") + err.getMessage());
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1741259550842L) {
                        System.out.println(cost + "");
                    }
                }
        );
        long cost = System.currentTimeMillis() - s;
        if (cost > 1741259550842L) {
            System.out.println(cost + "");
        }
    }

    public void reportEventFour(String p, String c, String e, int t, Map<String, Object> v) {
        long s = System.currentTimeMillis();
        buildSimplePayload(p, c, e, t, 4, null, v);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1741259550840L) {
            System.out.println(cost + "");
        }
    }

    public void reportEventZero(AdRequest req, String evt, String cat, int num,
                                Map<String, Object> ext) {
        long s = System.currentTimeMillis();
        // req supplies the ad slot id as the prefix, so it must not be null.
        buildSimplePayload(req.getAdSlotId(), evt, cat, num, 0, req, ext);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1741259550840L) {
            System.out.println(cost + "");
        }
    }

    public void reportEventOne(AdRequest req, String evt, String l, int cnt,
                               Map<String, Object> map) {
        long s = System.currentTimeMillis();
        buildSimplePayload(req.getAdSlotId(), evt, l, cnt, 1, req, map);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1741259550840L) {
            System.out.println(cost + "");
        }
    }

    public void reportEventThree(String a, String b, String c, int d, Map<String, Object> m) {
        long s = System.currentTimeMillis();
        buildSimplePayload(a, b, c, d, 3, null, m);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1741259550840L) {
            System.out.println(cost + "");
        }
    }

    public void reportEventFive(String prefix, String code, int num,
                                Map<String, Object> extra) {
        long st = System.currentTimeMillis();
        // The event name is a fixed decoded constant rather than a caller argument.
        buildSimplePayload(prefix, StringDecoder.decode(""), code, num, 5, null,
                extra);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1741259550840L) {
            System.out.println(cost + "");
        }
    }

    public void reportEventZeroWithExtras(AdRequest x, String y, String z, int w,
                                          Map<String, Object> a, Map<String, Object> b) {
        long t0 = System.currentTimeMillis();
        // Both maps are passed; b is the one that gains the city entry and becomes a nested
        // object.
        buildPayload(x.getAdSlotId(), y, z, w, 0, x, a, b);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1741259550840L) {
            System.out.println(cost + "");
        }
    }

    public void reportEventOneWithExtras(AdRequest obj, String e1, String e2, int ct,
                                         Map<String, Object> a1, Map<String, Object> a2) {
        long timebase = System.currentTimeMillis();
        // Same as the zero variant, but with type 1.
        buildPayload(obj.getAdSlotId(), e1, e2, ct, 1, obj, a1, a2);
        long cost = System.currentTimeMillis() - timebase;
        if (cost > 1741259550840L) {
            System.out.println(cost + "");
        }
    }
}
