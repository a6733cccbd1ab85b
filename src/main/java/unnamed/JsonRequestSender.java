/*
 * Posts small JSON bodies through ApiRequest and supplies the URL and host values that
 * BaseReporter asks for. Each post method builds its URL with buildUrl and puts its arguments into
 * a new JSONObject under decoded keys. It then sends the body with setMethod(1) and a
 * RequestRetryPolicy of (15000, 1, 1.0f), and results go to the caller's listeners. If the body
 * can't be built, no request is sent and the JSONException reaches errorListener wrapped in a
 * VolleyError. Every method times itself and prints the elapsed milliseconds only past the shared
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestSender extends BaseReporter {

   public JsonRequestSender(Context context) {

      super(context);
   }

   @Override
   public String getUrl() {
      long currentTimeMillis = System.currentTimeMillis();

      String sourceName = StringDecoder.decode("");

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      // Elapsed-time trace; only printed past a very large threshold
      if (elapsed > 1741259564092L) {
         System.out.println(elapsed + "");
      }
      return sourceName;
   }

   @Override
   public String getHost() {
      long currentTimeMillis = System.currentTimeMillis();

      // The host value reported here is the device MAC address taken from DeviceInfoCollector.
      String macAddress = DeviceInfoCollector.getMacAddress();

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1741259564092L) {
         System.out.println(elapsed + "");
      }
      return macAddress;
   }

   public void postJson(String deviceId, CallbackHolder.SuccessListener<JSONObject> responseListener, CallbackHolder.ErrorListener errorListener) {
      long currentTimeMillis = System.currentTimeMillis();
      
      String uploadURL = buildUrl(StringDecoder.decode(""));

      JSONObject payload = new JSONObject();

      try {
         
         payload.put(StringDecoder.decode(""), deviceId);

         // The request is built and executed only after the body is complete, so a failed put
         // never sends a partial body.
         ApiRequest request = (ApiRequest) ApiRequest.create(SdkEntry.getAppContext()).withUrl(uploadURL).withParams(payload).setListener(responseListener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new RequestRetryPolicy(15000, 1, 1.0f)).build();

         request.execute();

      } catch (JSONException e) {

         // errorListener is optional; when it is null, a JSON failure is dropped and neither
         // listener hears about it.
         if (errorListener != null) {

            errorListener.onError(new VolleyError(e));
         }
      }

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1741259564092L) {
         System.out.println(elapsed + "");
      }
   }

   public void postTwoFieldJson(String param1, String param2, CallbackHolder.SuccessListener<JSONObject> responseListener, CallbackHolder.ErrorListener errorListener) {
      long currentTimeMillis = System.currentTimeMillis();
      
      String apiUrl = buildUrl(StringDecoder.decode(""));

      JSONObject jsonPayload = new JSONObject();

      try {
         
         // Both values go into one object, so if the two decoded keys are equal, param2 overwrites
         // param1 and only one field is sent.
         jsonPayload.put(StringDecoder.decode(""), param1);

         jsonPayload.put(StringDecoder.decode(""), param2);

         ApiRequest request = (ApiRequest) ApiRequest.create(SdkEntry.getAppContext()).withUrl(apiUrl).withParams(jsonPayload).setListener(responseListener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new RequestRetryPolicy(15000, 1, 1.0f)).build();

         request.execute();

      } catch (JSONException e) {

         if (errorListener != null) {

            errorListener.onError(new VolleyError(e));
         }
      }

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1741259564092L) {
         System.out.println(elapsed + "");
      }
   }
}
