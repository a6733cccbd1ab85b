/*
 * Converts org.json input into the SDK's config objects. Every field is read with an opt method
 * under a decoded key, so a missing or mistyped key yields a default instead of an exception.
 * fillSettings writes the shared settings fields and is reused by parseDetailConfig, which passes
 * an AccountInfo and then adds the account fields. parseTimerConfig and parseStringList fill the
 * nested values. When SdkEntry reports debug mode, each public parser logs its result serialized
 * with fastjson.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {
   /**
    * Returns an empty list, never null, for a null or empty array, and drops elements whose string
    * form is empty; for example, three elements with one empty give a two-item list.
    */
   private static List<String> parseStringList(JSONArray arr) {
      long start = System.currentTimeMillis();
      List<String> items = new ArrayList<>();
      if (arr != null && arr.length() > 0) {
         for (int i = 0; i < arr.length(); ++i) {
            String item = arr.optString(i);
            if (!TextUtils.isEmpty(item)) {
               items.add(item);
            }
         }
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }

      return items;
   }

   /**
    * Returns null for a null object. Otherwise missing keys leave the timer disabled with a
    * duration of 0.
    */
   private static TimerConfig parseTimerConfig(JSONObject obj) {
      long start = System.currentTimeMillis();
      if (obj == null) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1741259563969L) {
            System.out.println(elapsed + "");
         }

         return null;
      } else {
         TimerConfig cfg = new TimerConfig();
         cfg.enabled = obj.optBoolean(StringDecoder.decode(""), false);
         cfg.duration = obj.optLong(StringDecoder.decode(""), 0L);
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1741259563969L) {
            System.out.println(elapsed + "");
         }

         return cfg;
      }
   }

   /**
    * A null object leaves cfg exactly as passed in. Otherwise the fallbacks differ by field:
    * enabled falls back to true and count to 1, while type is 0, the other flags are false,
    * strings are empty and items is an empty list.
    */
   private static void fillSettings(SettingsConfig cfg, JSONObject obj) {
      long start = System.currentTimeMillis();
      if (obj == null) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1741259563969L) {
            System.out.println(elapsed + "");
         }

      } else {
         cfg.id = obj.optString(StringDecoder.decode(""));
         cfg.enabled = obj.optBoolean(StringDecoder.decode(""), true);
         cfg.type = obj.optInt(StringDecoder.decode(""), 0);
         cfg.count = obj.optInt(StringDecoder.decode(""), 1);
         // Null when the key is missing or holds no object, through parseTimerConfig's null
         // branch.
         cfg.timerConfig = parseTimerConfig(obj.optJSONObject(StringDecoder.decode("")));
         cfg.preload = obj.optBoolean(StringDecoder.decode(""), false);
         cfg.extra = obj.optString(StringDecoder.decode(""));
         cfg.silent = obj.optBoolean(StringDecoder.decode(""), false);
         cfg.items = parseStringList(obj.optJSONArray(StringDecoder.decode("")));
         cfg.updateTime = obj.optLong(StringDecoder.decode(""), 0L);
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1741259563969L) {
            System.out.println(elapsed + "");
         }

      }
   }

   /**
    * Never returns null. For a null object, the result keeps SettingsConfig's own initial values,
    * not the fallbacks applied in fillSettings.
    */
   public static SettingsConfig parseSettings(JSONObject obj) {
      long start = System.currentTimeMillis();
      SettingsConfig cfg = new SettingsConfig();
      fillSettings(cfg, obj);
      if (SdkEntry.isDebugMode()) {
         // Serialization happens only inside the debug check, so normal runs never pay for it.
         AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(cfg));
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }

      return cfg;
   }

   /**
    * Null or empty input returns null. Malformed JSON still returns a bundle, with list fields
    * left at their initial values. Valid JSON that lacks a key gives an empty list for it.
    */
   public static ConfigBundle parseConfigBundle(String rawJson) {
      long start = System.currentTimeMillis();
      if (TextUtils.isEmpty(rawJson)) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1741259563969L) {
            System.out.println(elapsed + "");
         }

         return null;
      } else {
         ConfigBundle bundle = new ConfigBundle();

         try {
            JSONObject obj = new JSONObject(rawJson);
            bundle.preferredIds = parseStringList(obj.optJSONArray(StringDecoder.decode("")));
            bundle.fallbackIds = parseStringList(obj.optJSONArray(StringDecoder.decode("")));
            bundle.appKeys = parseStringList(obj.optJSONArray(StringDecoder.decode("")));
         } catch (JSONException e) {
            e.printStackTrace();
         }

         if (SdkEntry.isDebugMode()) {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(bundle));
         }

         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1741259563969L) {
            System.out.println(elapsed + "");
         }

         return bundle;
      }
   }

   /**
    * Never returns null: a null object still yields an AccountInfo, which is only logged. Since it
    * can be passed to fillSettings, AccountInfo is a SettingsConfig, and one object carries both
    * sets of fields.
    */
   public static AccountInfo parseDetailConfig(JSONObject obj) {
      long start = System.currentTimeMillis();
      AccountInfo account = new AccountInfo();
      if (obj != null) {
         fillSettings(account, obj);
         account.isGuest = obj.optBoolean(StringDecoder.decode(""), false);
         account.region = obj.optString(StringDecoder.decode(""));
         account.email = obj.optString(StringDecoder.decode(""));
         account.avatarUrl = obj.optString(StringDecoder.decode(""));
         account.userId = obj.optString(StringDecoder.decode(""));
         account.logout = obj.optBoolean(StringDecoder.decode(""), false);
         account.isVip = obj.optBoolean(StringDecoder.decode(""), false);
         // expireTime is set only when the key exists, so an absent key keeps AccountInfo's
         // initial value instead of the 0 fallback; a present but non-numeric value gives 0.
         if (obj.has(StringDecoder.decode(""))) {
            account.expireTime = obj.optLong(StringDecoder.decode(""), 0L);
         }

         account.appUnusable = obj.optBoolean(StringDecoder.decode(""), false);
         account.refreshToken = obj.optString(StringDecoder.decode(""));
         account.token = obj.optString(StringDecoder.decode(""));
         // Never null when obj is non-null, because parseStringList always returns a list.
         account.permissions = parseStringList(obj.optJSONArray(StringDecoder.decode("")));
         account.phone = obj.optString(StringDecoder.decode(""));
         account.nickname = obj.optString(StringDecoder.decode(""));
      }

      if (SdkEntry.isDebugMode()) {
         AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(account));
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }

      return account;
   }
}
