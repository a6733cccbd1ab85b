package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import java.util.Iterator;

/** Opens a link of the SDK in the browser or the app that handles it; puts a page's parameters on its intent. */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static boolean launch(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            AdLogger.warn(null, e.toString());
            return false;
        }
    }

    /** Each parameter of the JSON as a text extra. */
    public static void addExtras(Intent intent, JSONObject params) {
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            intent.putExtra(key, params.optString(key));
        }
    }

    public static void addExtra(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
