/*
 * Posts a JSON body to a server address and reports the outcome through optional success and error
 * listeners. postJson fails fast, before any request, when the device has no network or the body
 * is null, and reports codes 2000 and 2001. Otherwise it builds the request URL with
 * DeviceInfoCollector from a value chosen by selectServerUrl, attaches the body as parameters and
 * executes the request. A null response becomes error 2101, and a transport error is passed on
 * unchanged.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

public class JsonRequestSender2 {

    public static void postJson(Context context, JSONObject body,
                                CallbackHolder.SuccessListener<JSONObject> successListener,
                                CallbackHolder.ErrorListener errorListener) {
        long ack = System.currentTimeMillis();
        // The network check comes first, so with no network and a null body only code 2000 is
        // reported.
        if (!DeviceInfo3.isNetworkConnected(context)) {
            // With a null error listener the early failure returns without any report.
            if (errorListener != null) {
                errorListener.onError(createServerError(2000, StringDecoder.decode(
                        "")));
            }
            long delay = System.currentTimeMillis() - ack;
            if (delay > 1741259563758L) {
                System.out.println(delay + "");
            }
            return;
        }
        if (body == null) {
            if (errorListener != null) {
                errorListener.onError(createServerError(2001, StringDecoder.decode(
                        "")));
            }
            long delay = System.currentTimeMillis() - ack;
            if (delay > 1741259563758L) {
                System.out.println(delay + "");
            }
            return;
        }
        // The value from selectServerUrl is the first argument, and the returned string is used as
        // the request URL.
        final String macAddress = DeviceInfoCollector.buildSignedToken(selectServerUrl(), StringDecoder.decode(""),
                StringDecoder.decode(""));
        final ApiRequest.Builder<JSONObject> apiRequest = ApiRequest.create(context);
        ((BaseRequestBuilder) apiRequest.withUrl(macAddress).withParams(body)
                .setListener(response -> {
                    long lambdaAck = System.currentTimeMillis();
                    // A null response counts as failure, so successListener only ever receives a
                    // non-null JSONObject.
                    if (response != null) {
                        if (successListener != null) {
                            successListener.onResponse(response);
                        }
                    } else if (errorListener != null) {
                        errorListener.onError(createServerError(2101, StringDecoder.decode(
                                "")));
                    }
                    long delay = System.currentTimeMillis() - lambdaAck;
                    if (delay > 1741259563759L) {
                        System.out.println(delay + "");
                    }

                })
                .setErrorListener(error -> {
                    long lambdaAck = System.currentTimeMillis();
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                    long delay = System.currentTimeMillis() - lambdaAck;
                    if (delay > 1741259563759L) {
                        System.out.println(delay + "");
                    }

                })
                .setRetryPolicy(new RequestRetryPolicy(30000, 3, 1.0F))
                .build())
                .execute();
        long delay = System.currentTimeMillis() - ack;
        if (delay > 1741259563758L) {
            System.out.println(delay + "");
        }

    }

    private static String selectServerUrl() {
        long ack = System.currentTimeMillis();
        // In normal state it picks the fallback id. Otherwise it picks the value from
        // getMacAddress, and either result feeds buildSignedToken.
        if (SdkEntry.isNormalState()) {
            String fallbackId = DeviceInfoCollector.getFallbackId();
            long delay = System.currentTimeMillis() - ack;
            if (delay > 1741259563759L) {
                System.out.println(delay + "");
            }
            return fallbackId;
        }
        String macAddress = DeviceInfoCollector.getMacAddress();
        long delay2 = System.currentTimeMillis() - ack;
        if (delay2 > 1741259563759L) {
            System.out.println(delay2 + "");
        }
        return macAddress;
    }

    /**
     * Wraps an error code and message in a YGServerError. Codes used here are 2000 for no network,
     * 2001 for a null body and 2101 for a null response.
     */
    private static YGServerError createServerError(int i, String str) {
        long ack = System.currentTimeMillis();
        YGServerError yGServerError = new YGServerError();
        yGServerError.setErrorCode(i);
        yGServerError.setMessage(str);
        long delay = System.currentTimeMillis() - ack;
        if (delay > 1741259563759L) {
            System.out.println(delay + "");
        }

        return yGServerError;
    }
}
