/*
 * Parses a JSON command. It continues only when the action field matches a decoded value and a
 * parameter object is present. In that case it copies values from the parameter object into Intent
 * extras and starts the web activity in a new task, returning true. Any other input returns false.
 * Any exception, such as malformed JSON or a failing startActivity, is printed and also yields
 * false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yao.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * 链接跳转的Action
 */
public class WebLinkAction extends ActionHandler {


    @Override
    public boolean launchFromJson(Context context, String json) {
        long timeBefore = System.currentTimeMillis();
        try {
            // Malformed JSON throws here, and the catch below turns that into false.
            JSONObject jsonObj = new JSONObject(json);
            // optString returns an empty string for a missing key, so the isEmpty check below also
            // rejects an absent action.
            String action = jsonObj.optString(StringDecoder.decode(""));
            // optJSONObject yields null when the key is missing or not an object; the null check
            // below sends that case to false.
            JSONObject sdkParamsJson = jsonObj.optJSONObject(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode("")) && sdkParamsJson != null) {
                //获取参数
                int editType = sdkParamsJson.optInt(StringDecoder.decode(""));
                String pageType = sdkParamsJson.optString(StringDecoder.decode(""));
                String url = sdkParamsJson.optString(StringDecoder.decode(""));

                //处理自定义的参数键值对
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), editType);
                intent.putExtra(StringDecoder.decode(""), pageType);
                intent.putExtra(StringDecoder.decode(""), url);
                // optBoolean falls back to the given default, true here and false on most lines
                // below, when the key is absent.
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optString(StringDecoder.decode("")));

                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optBoolean(StringDecoder.decode(""), true));

                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optBoolean(StringDecoder.decode(""), false));

                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optString(StringDecoder.decode("")));

                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optBoolean(StringDecoder.decode(""), true));

                // Both values read as empty strings when their keys are missing.
                String firstParam = sdkParamsJson.optString(StringDecoder.decode(""));
                String secondParam = sdkParamsJson.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), firstParam);
                intent.putExtra(StringDecoder.decode(""), secondParam);
                // url is written again under another decoded key, and once more through
                // IntentExtras.addExtra below.
                intent.putExtra(StringDecoder.decode(""), url);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context, such
                // as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // optBoolean without a fallback yields false for a missing key.
                intent.putExtra(StringDecoder.decode(""), sdkParamsJson.optBoolean(StringDecoder.decode("")));
                // Runs after all explicit putExtra calls and passes the whole parameter object to
                // IntentExtras.
                IntentExtras.addExtras(intent, sdkParamsJson);
                IntentExtras.addExtra(intent, StringDecoder.decode(""), url);
                // setClass names the target activity explicitly, resolved within the given
                // context's package.
                intent.setClass(context, YGSdkWebActivity.class);
                context.startActivity(intent);
                // All three exits print elapsed time only above 3 + 1741259563926 = 1741259563929
                // ms.
                long costTime = System.currentTimeMillis() - timeBefore;
                if (costTime > Long.parseLong("3", 10) + 1741259563926L) System.out.println(costTime + "");
                return true;
            }
        } catch (Exception e) {
            // Covers both JSON parsing and startActivity failures; the error is printed, not
            // rethrown.
            e.printStackTrace();
            long costTime = System.currentTimeMillis() - timeBefore;
            if (costTime > Long.parseLong("3", 10) + 1741259563926L) System.out.println(costTime + "");
            return false;
        }
        // Reached when the action is empty, does not match, or the parameter object is missing.
        long costTime2 = System.currentTimeMillis() - timeBefore;
        if (costTime2 > Long.parseLong("3", 10) + 1741259563926L) System.out.println(costTime2 + "");
        return false;
    }
}
