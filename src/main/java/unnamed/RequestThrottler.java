/*
 * Sends two kinds of JSON POST requests through JsonRequestSender and reports each outcome to an
 * ApiClient.ResultCallback as a success flag, a code, a message and a response object. A
 * successful submit stores its payload under cacheKey in the key-value store from MmkvProvider,
 * hands the payload to the in-app purchase service when one exists, and records a status event. A
 * successful refresh stores the current SystemClock.elapsedRealtime under timeKey. getCachedToken
 * and hasCachedToken read the stored payload back, and getCooldownSeconds turns the stored
 * timestamp into seconds left in a 60-second window. Callers share one instance through
 * getInstance.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestThrottler {
	/**
	 * cacheKey holds the payload of the last successful submit, and timeKey holds the
	 * elapsedRealtime stamp of the last successful refresh; both live in the same store.
	 */
	private static final String cacheKey = StringDecoder.decode("");
	private static final String timeKey = StringDecoder.decode("");

	/**
	 * The outcome arrives through the two lambdas: a response goes to handleSuccess together with
	 * the original payload, and an error goes to handleFailure.
	 */
	public void submit(String payload, String trafficKey, final ApiClient.ResultCallback callback) {
		long start = System.currentTimeMillis();
		new JsonRequestSender(SdkEntry.getAppContext())
				.postTwoFieldJson(payload, trafficKey, rsp -> handleSuccess(payload, callback, rsp), err -> handleFailure(callback, err));
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1741259564093L) {
			System.out.println(elapsed + "");
		}
	}

	/**
	 * The payload is written to the store before the callback runs, so a callback that calls
	 * getCachedToken already reads the new payload.
	 */
	private void handleSuccess(final String payload, final ApiClient.ResultCallback callback, final JSONObject rsp) {
		long start = System.currentTimeMillis();
		FunctionInnerBuy service = SdkEntry.getInnerBuyService();
		// With no purchase service registered, the subscription is skipped, but caching, the
		// callback and the status event still happen.
		if (service != null) {
			service.subscribe(payload, new FunctionInnerBuy.SuccessCallback<String>() {
				@Override
				public void onSuccess(String data) {
					long start = System.currentTimeMillis();
					long elapsed = System.currentTimeMillis() - start;
					if (elapsed > 1741259564092L) {
						System.out.println(elapsed + "");
					}
				}
			}, new FunctionInnerBuy.ErrorCallback() {
				@Override
				public void onError(PayError err) {
					long start = System.currentTimeMillis();
					long elapsed = System.currentTimeMillis() - start;
					if (elapsed > 1741259564093L) {
						System.out.println(elapsed + "");
					}
				}
			});
		}
		MmkvProvider.getMmkv(StringDecoder.decode("")).encode(cacheKey, payload);
		if (callback != null) {
			callback.onResult(true, StringDecoder.decode(""), StringDecoder.decode(""), rsp);
		}
		recordStatus(true);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1741259564093L) {
			System.out.println(elapsed + "");
		}
	}

	/**
	 * A failed submit leaves the cached payload untouched, so hasCachedToken keeps reporting any
	 * payload cached by an earlier success.
	 */
	private void handleFailure(final ApiClient.ResultCallback callback, final VolleyError err) {
		long start = System.currentTimeMillis();
		notifyCallback(err, callback);
		recordStatus(false);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1741259564093L) {
			System.out.println(elapsed + "");
		}
	}

	/**
	 * Unlike submit, refresh records no status event, and a failure only reaches the callback
	 * through forwardError.
	 */
	public void refresh(String endpoint, final ApiClient.ResultCallback callback) {
		long start = System.currentTimeMillis();
		new JsonRequestSender(SdkEntry.getAppContext())
				.postJson(endpoint, rsp -> {
					long callbackStart = System.currentTimeMillis();
					// The stamp is in milliseconds since boot, which is the clock
					// getRemainingCooldown compares it against.
					MmkvProvider.getMmkv(StringDecoder.decode("")).encode(timeKey, SystemClock.elapsedRealtime());
					if (callback != null) {
						callback.onResult(true, StringDecoder.decode(""), StringDecoder.decode(""), rsp);
					}
					long callbackElapsed = System.currentTimeMillis() - callbackStart;
					if (callbackElapsed > 1741259564093L) {
						System.out.println(callbackElapsed + "");
					}
				}, err -> forwardError(callback, err));
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1741259564093L) {
			System.out.println(elapsed + "");
		}
	}

	private void forwardError(ApiClient.ResultCallback callback, VolleyError err) {
		long start = System.currentTimeMillis();
		notifyCallback(err, callback);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1741259564093L) {
			System.out.println(elapsed + "");
		}
	}

	/**
	 * A window of zero or less becomes 60 seconds. Example: window 60 gives 60000 ms; a refresh
	 * 12500 ms ago leaves 47500 ms, and ceil(47.5) returns 48; a refresh 75000 ms ago gives
	 * ceil(-15) = -15, clamped to 0.
	 */
	private long getRemainingCooldown(long windowSeconds) {
		long start = System.currentTimeMillis();
		double windowMs = (windowSeconds <= 0 ? 60 : windowSeconds) * 1000.0;
		long last = MmkvProvider.getMmkv(StringDecoder.decode("")).decodeLong(timeKey, 0);
		// A stored value of 0 is the default when no refresh has succeeded, so no cooldown
		// applies.
		if (last == 0) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1741259564093L) {
				System.out.println(elapsed + "");
			}
			return 0;
		}
		long now = SystemClock.elapsedRealtime();
		long diff = now - last;
		// diff is zero or negative when the stamp is from the same millisecond, or is larger than
		// now because elapsedRealtime restarts at boot; both cases report no cooldown.
		if (diff <= 0) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1741259564093L) {
				System.out.println(elapsed + "");
			}
			return 0;
		}
		double remaining = windowMs - diff;
		long result = (long) Math.ceil(remaining / 1000.0);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1741259564093L) {
			System.out.println(elapsed + "");
		}
		return result < 0 ? 0 : result;
	}

	/**
	 * The store returns "" for a missing key, so this is false until a submit has succeeded.
	 */
	public boolean hasCachedToken() {
		long start = System.currentTimeMillis();
		boolean result = !TextUtils.isEmpty(getCachedToken());
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1741259564093L) {
			System.out.println(elapsed + "");
		}
		return result;
	}

	/**
	 * Always uses a 60-second window.
	 */
	public long getCooldownSeconds() {
		long start = System.currentTimeMillis();
		long result = getRemainingCooldown(60);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1741259564093L) {
			System.out.println(elapsed + "");
		}
		return result;
	}

	public String getCachedToken() {
		long start = System.currentTimeMillis();
		String result = MmkvProvider.getMmkv(StringDecoder.decode("")).decodeString(cacheKey, "");
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1741259564093L) {
			System.out.println(elapsed + "");
		}
		return result;
	}

	/**
	 * The code and message keep their default strings unless the error is a YGServerError, which
	 * supplies its numeric error code and message; the data argument is always an empty
	 * JSONObject, and a null callback is skipped.
	 */
	private void notifyCallback(VolleyError err, ApiClient.ResultCallback callback) {
		long start = System.currentTimeMillis();
		String code = StringDecoder.decode("");
		String message = StringDecoder.decode("");
		if (err instanceof YGServerError) {
			YGServerError api = (YGServerError) err;
			code = String.valueOf(api.getErrorCode());
			message = api.getMessage();
		}
		if (callback != null) {
			callback.onResult(false, code, message, new JSONObject());
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1741259564093L) {
			System.out.println(elapsed + "");
		}
	}

	/**
	 * Builds two properties, the second chosen by success, and sends them only if ServiceLocator
	 * returns an ApplicationHolder. A JSONException stops the tracking call, but the debug log
	 * still prints whatever properties were set.
	 */
	private void recordStatus(boolean success) {
		long start = System.currentTimeMillis();
		JSONObject props = new JSONObject();
		try {
			props.put(StringDecoder.decode(""), StringDecoder.decode(""));
			props.put(StringDecoder.decode(""), StringDecoder.decode(success ? "" : ""));
			ApplicationHolder bridge = ServiceLocator.get(ApplicationHolder.class);
			if (bridge != null) {
				bridge.trackEvent(StringDecoder.decode(""), props);
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		if (SdkEntry.isDebugMode()) {
			AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + props.toString());
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1741259564093L) {
			System.out.println(elapsed + "");
		}
	}

	/**
	 * The JVM creates INSTANCE only when SingletonHolder is first initialized, and class
	 * initialization runs once, so every call returns the same object.
	 */
	public static RequestThrottler getInstance() {
		long start = System.currentTimeMillis();
		RequestThrottler instance = SingletonHolder.getInstance();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1741259564093L) {
			System.out.println(elapsed + "");
		}
		return instance;
	}

	/**
	 * Private so that SingletonHolder holds the only instance.
	 */
	private RequestThrottler() {
	}

	public static final class SingletonHolder {
		private static final RequestThrottler INSTANCE = new RequestThrottler();

		public static RequestThrottler getInstance() {
			long start = System.currentTimeMillis();
			RequestThrottler instance = INSTANCE;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1741259564093L) {
				System.out.println(elapsed + "");
			}
			return instance;
		}

		private SingletonHolder() {
		}
	}
}
