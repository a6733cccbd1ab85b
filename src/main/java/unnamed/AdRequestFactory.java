package unnamed;

import com.alibaba.fastjson.JSON;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * Fetches the auto strategy's ad policy (a Book) from the SDK's server, one request at a time: a position that
 * asks while a request is out hears the same answer. The policy is kept by AdPolicyManager.
 */
public final class AdRequestFactory {
    private static final AdRequestFactory INSTANCE = new AdRequestFactory();
    private final List<LoadCallback<Boolean>> waiting = new ArrayList<>();
    private volatile boolean running;

    private AdRequestFactory() {
    }

    public static AdRequestFactory getInstance() {
        return INSTANCE;
    }

    /** A policy request is out. */
    public boolean isRequestBlocked() {
        return running;
    }

    /** The callback hears the answer of the request that is out (or of the next one). */
    public synchronized void enqueue(LoadCallback<Boolean> callback) {
        if (callback != null && !waiting.contains(callback)) waiting.add(callback);
    }

    /** Asks the server for the policy; the listeners hear it (saved) or the failure. */
    public void load(CallbackHolder.SuccessListener<Book> onPolicy, CallbackHolder.ErrorListener onError) {
        ((BaseRequestBuilder<?, ?>) ApiRequest.create(SdkEntry.getAppContext())
                .withUrl(DeviceInfoCollector.buildSignedToken(UrlUtils.getHost(), StringDecoder.decode(""), StringDecoder.decode("")))
                .withParams(new JSONObject())
                .setMethod(1)
                .setResultType(Book.class)
                .setListener(response -> {
                    Book policy;
                    try {
                        policy = JSON.parseObject(String.valueOf(response), Book.class);
                    } catch (Exception e) {
                        onError.onErrorResponse(new com.android.volley.ParseError(e));
                        return;
                    }
                    if (policy != null) AdPolicyManager.saveAdPolicy(policy);
                    onPolicy.onResponse(policy);
                })
                .setErrorListener(onError)
                .build()).execute();
    }

    /** Asks the server for the policy; the callback hears whether one came. */
    public void execute(LoadCallback<Boolean> callback) {
        enqueue(callback);
        synchronized (this) {
            if (running) return;
            running = true;
        }
        load(policy -> finish(policy != null), error -> finish(false));
    }

    private void finish(boolean gotPolicy) {
        List<LoadCallback<Boolean>> callbacks;
        synchronized (this) {
            running = false;
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (LoadCallback<Boolean> cb : callbacks) cb.onResult(gotPolicy);
    }
}
