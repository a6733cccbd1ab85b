/*
 * A Volley request that sends a JSON body and gunzips and parses the reply. It then checks a
 * status field in the reply against an expected code before anything reaches the listeners.
 * Construction fixes the auth header value and the expected code. Volley calls
 * parseNetworkResponse to build the JSONObject, and then deliverResponse, which goes through
 * handleJsonResponse. There the payload is unwrapped and handed to super.deliverResponse, or the
 * reply is turned into a YGServerError. A failure at either stage ends up at the error listener as
 * a ParseError or a server error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.yao.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest extends JsonObjectRequest {
    /**
     * Sent as the value of a single request header by getHeaders; the constructor may replace it
     * with a reserialized copy.
     */
    private String authToken;
    /**
     * Status code that marks a reply as successful in handleJsonResponse; any other value becomes
     * a YGServerError.
     */
    private int statusCode = CODE_SUCCESS;

    public static final int CODE_ERROR_NEG3 = -3;
    public static final int CODE_ERROR_NEG2 = -2;
    public static final int CODE_ERROR_NEG4 = -4;
    public static final int CODE_ERROR_NEG1 = -1;
    /**
     * Default expected code, used by the shorter constructor.
     */
    public static final int CODE_SUCCESS = 0;

    public ApiJsonRequest(int method, String url, JSONObject requestBody, String authToken, CallbackHolder.SuccessListener<JSONObject> successListener, CallbackHolder.ErrorListener errorListener) {
        this(method, url, requestBody, authToken, successListener, errorListener, CODE_SUCCESS);
    }

    public ApiJsonRequest(int method, String url, JSONObject requestBody, String authToken, CallbackHolder.SuccessListener<JSONObject> successListener, CallbackHolder.ErrorListener errorListener, int statusCode) {
        // JsonObjectRequest serializes requestBody as the request body and keeps both listeners.
        super(method, url, requestBody, successListener, errorListener);
        this.authToken = authToken;
        // A token that is not JSON throws JSONException here, which is only printed, so a plain
        // token string is kept exactly as given.
        try {
            JSONObject object = new JSONObject(authToken);
            // Only when the key is present is the token rewritten; otherwise the original string
            // is kept unchanged rather than reformatted.
            if (object.has(StringDecoder.decode(""))) {
                object.remove(StringDecoder.decode(""));
                this.authToken = object.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.statusCode = statusCode;
    }

    /**
     * Every body is treated as gzip data; a body that is not gzip or not valid JSON makes the
     * Exception branch return a ParseError, which Volley passes to the error listener.
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long systemTime = System.currentTimeMillis();
        try {
            String json = FileUtils2.gunzipToString(response.data);
            return Response.success(new JSONObject(json),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        } finally {
            long systemTime2 = System.currentTimeMillis() - systemTime;
            if (systemTime2 > 1741259551609L) {
                System.out.println(systemTime2 + "");
            }
        }
    }

    /**
     * Replaces the content type that JsonObjectRequest would report with a decoded constant.
     */
    @Override
    public String getBodyContentType() {
        long systemTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode("");
        } finally {
            long systemTime2 = System.currentTimeMillis() - systemTime;
            if (systemTime2 > 1741259551609L) {
                System.out.println(systemTime2 + "");
            }
        }
    }

    /**
     * optInt yields 0 when the status field is missing, so with the default expected code a reply
     * without that field counts as a success.
     */
    public void handleJsonResponse(JSONObject response) {
        long systemTime = System.currentTimeMillis();
        if (AdLogger.isEnabled()) AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + response);
        try {
            int statusCode = response.optInt(StringDecoder.decode(""));
            if (statusCode == this.statusCode) {
                String message = response.optString(StringDecoder.decode(""));
                // optString yields "" for a missing field, so a missing value also delivers an
                // empty JSONObject rather than the nested payload.
                if (StringDecoder.decode("").equals(message) || "".equals(message)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject returns null when the key is absent or not an object, so the
                    // listener may receive null.
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode("")));
                }
            } else {
                String message = response.optString(StringDecoder.decode(""));
                YGServerError error = new YGServerError();
                error.setErrorCode(statusCode);
                error.setMessage(message);
                // For example, a reply whose status field is 5 while the expected code is 0
                // reaches the error listener as a YGServerError with code 5 and the reply's
                // message text.
                deliverError(error);
            }
        } catch (Exception e) {
            // This also catches exceptions thrown by the success listener inside
            // super.deliverResponse, so they reach the error listener as a ParseError carrying the
            // same stack trace.
            if (AdLogger.isEnabled()) e.printStackTrace();
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        } finally {
            long systemTime2 = System.currentTimeMillis() - systemTime;
            if (systemTime2 > 1741259551609L) {
                System.out.println(systemTime2 + "");
            }
        }
    }

    @Override
    public byte[] getBody() {
        long systemTime = System.currentTimeMillis();
        try {
            return super.getBody();
        } finally {
            long systemTime2 = System.currentTimeMillis() - systemTime;
            if (systemTime2 > 1741259551609L) {
                System.out.println(systemTime2 + "");
            }
        }
    }

    /**
     * With a non-empty token, a fresh map holding only the token header replaces the inherited
     * headers instead of merging with them; a null or empty token falls back to super.getHeaders.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long systemTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(authToken)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(""), authToken);
            try {
                return headers;
            } finally {
                long systemTime2 = System.currentTimeMillis() - systemTime;
                if (systemTime2 > 1741259551609L) {
                    System.out.println(systemTime2 + "");
                }
            }
        }
        try {
            return super.getHeaders();
        } finally {
            long systemTime3 = System.currentTimeMillis() - systemTime;
            if (systemTime3 > 1741259551609L) {
                System.out.println(systemTime3 + "");
            }
        }
    }

    /**
     * Routes the parsed reply through handleJsonResponse, so listeners see the unwrapped payload
     * or an error rather than the raw reply.
     */
    @Override
    protected void deliverResponse(JSONObject response) {
        long systemTime = System.currentTimeMillis();
        try {
            handleJsonResponse(response);
        } finally {
            long systemTime2 = System.currentTimeMillis() - systemTime;
            if (systemTime2 > 1741259551609L) {
                System.out.println(systemTime2 + "");
            }
        }
    }
}
