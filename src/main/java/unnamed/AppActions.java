/*
 * Builds identifier strings from device and analytics data and passes each one, with a context, to
 * IntentExtras.launch; one method instead opens the app's system details settings page. Each send
 * method starts from DeviceInfoCollector.getSecondaryId() and may add the app key and channel, or
 * an encoded device ID, from the AnalyticsTracker returned by ServiceLocator. It then places the
 * result between two decoded fixed parts. Two methods send a value supplied by the tracker in
 * place of the assembled ID whenever that value is non-empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class AppActions {

  public static void openAppDetailsSettings() {
	  
	long startTime = System.currentTimeMillis();
	
    // The utility library opens the system settings screen for this app.
    AppUtils.launchAppDetailsSettings();
    
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1741259555332L) {
      System.out.println(elapsed + "");
    }
  }

  public static void sendAppInfo(Context context) {
	  
	long startTime = System.currentTimeMillis();
	
	// The launched string is therefore a decoded part, the secondary ID, a decoded part and a
	// decoded part, in that order.
	String secondaryId = DeviceInfoCollector.getSecondaryId() + StringDecoder.decode("");
	
    IntentExtras.launch(context,
    	StringDecoder.decode("") + secondaryId + StringDecoder.decode(""));
    
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1741259555332L) {
      System.out.println(elapsed + "");
    }
  }

  public static void sendAppInfoWithExtra(Context context) {
	  
	long startTime = System.currentTimeMillis();
	
    AnalyticsTracker tracker = ServiceLocator.get(AnalyticsTracker.class);

    String appKey = tracker.getAppKey();
    String channel = tracker.getChannel();

    // The tracker's override wins whenever it is non-empty; TextUtils.isEmpty treats both null and
    // zero-length strings as empty, and only in that case is the assembled default sent.
    String overrideId = tracker.getOverrideId();
    // The default is built as secondary ID, decoded separator, app key, decoded separator,
    // channel, and it is built even when the override ends up being used.
    String defaultId = DeviceInfoCollector.getSecondaryId()
    		+ StringDecoder.decode("") + appKey + StringDecoder.decode("") + channel;

    if (TextUtils.isEmpty(overrideId)) {
      overrideId = defaultId;
    }

    IntentExtras.launch(context,
    	StringDecoder.decode("")
      + overrideId
      + StringDecoder.decode(""));
    
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1741259555332L) {
      System.out.println(elapsed + "");
    }
  }

  public static void sendAppInfoWithDeviceId(Context context) {
	  
	long startTime = System.currentTimeMillis();
	
    AnalyticsTracker tracker = ServiceLocator.get(AnalyticsTracker.class);
    String appKey = tracker.getAppKey();

    // Stays empty when the tracker has no device ID, so the combined ID then ends with the
    // trailing decoded separator and nothing after it.
    String deviceId = "";
    if (!TextUtils.isEmpty(tracker.getDeviceId())) {

      try {
        // An encoding failure is rethrown as an unchecked RuntimeException, so no intent is
        // launched in that case.
        deviceId = StringEncoder.encode(tracker.getDeviceId());
      } catch (Exception e) {
        RuntimeException wrapped = new RuntimeException(e);
        long failedElapsed = System.currentTimeMillis() - startTime;
        if (failedElapsed > 1741259555332L) {
          System.out.println(failedElapsed + "");
        }

        throw wrapped;
      }
    }

    String combinedId = DeviceInfoCollector.getSecondaryId()
    		+ StringDecoder.decode("")
    		+ appKey + StringDecoder.decode("")
    		+ deviceId;

    IntentExtras.launch(context,
    	StringDecoder.decode("") + combinedId + StringDecoder.decode(""));
    
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1741259555332L) {
      System.out.println(elapsed + "");
    }
  }

  public static void sendAppInfoWithPrefix(Context context) {
	  
	long startTime = System.currentTimeMillis();
	
    // There is no tracker lookup here; only the secondary ID sits between the two decoded parts.
    IntentExtras.launch(context,
    	StringDecoder.decode("") + DeviceInfoCollector.getSecondaryId() + StringDecoder.decode(""));
    
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1741259555332L) {
      System.out.println(elapsed + "");
    }
  }

  public static void sendAppInfoWithAccount(Context context) {
	  
	long startTime = System.currentTimeMillis();
	
    AnalyticsTracker tracker = ServiceLocator.get(AnalyticsTracker.class);

    String appKey = tracker.getAppKey();
    String channel = tracker.getChannel();

    // Uses the same secondary ID, app key and channel layout as the default in
    // sendAppInfoWithExtra, but has no override step.
    String combinedId = DeviceInfoCollector.getSecondaryId()
    		+ StringDecoder.decode("") + appKey + StringDecoder.decode("") + channel;

    IntentExtras.launch(context,
       	StringDecoder.decode("")
      + combinedId
      + StringDecoder.decode(""));
    
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1741259555332L) {
      System.out.println(elapsed + "");
    }
  }

  public static void sendAppInfoWithUser(Context context) {
	  
	long startTime = System.currentTimeMillis();
	
    AnalyticsTracker tracker = ServiceLocator.get(AnalyticsTracker.class);

    String appKey = tracker.getAppKey();
    String channel = tracker.getChannel();

    // Assembled the same way as in sendAppInfoWithAccount.
    String combinedId = DeviceInfoCollector.getSecondaryId()
    		+ StringDecoder.decode("") + appKey + StringDecoder.decode("") + channel;

    IntentExtras.launch(context,
    	StringDecoder.decode("") + combinedId + StringDecoder.decode(""));
    
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1741259555332L) {
      System.out.println(elapsed + "");
    }
  }

  public static void sendAppInfoWithUserOnly(Context context) {
	  
	long startTime = System.currentTimeMillis();
	
    AnalyticsTracker tracker = ServiceLocator.get(AnalyticsTracker.class);

    String appKey = tracker.getAppKey();
    String channel = tracker.getChannel();

    // Assembled the same way as in sendAppInfoWithAccount.
    String combinedId = DeviceInfoCollector.getSecondaryId()
    		+ StringDecoder.decode("") + appKey + StringDecoder.decode("") + channel;

    IntentExtras.launch(context,
    	StringDecoder.decode("") + combinedId + StringDecoder.decode(""));
    
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1741259555332L) {
      System.out.println(elapsed + "");
    }
  }

  public static void sendAppInfoPreferringCode(Context context) {
	  
	long startTime = System.currentTimeMillis();
	
    AnalyticsTracker tracker = ServiceLocator.get(AnalyticsTracker.class);

    String appKey = tracker.getAppKey();
    String channel = tracker.getChannel();

    // A non-empty custom value from the tracker is sent in place of the assembled ID, following
    // the same empty check as the override in sendAppInfoWithExtra.
    String customValue = tracker.getCustomValue();
    String defaultId = DeviceInfoCollector.getSecondaryId()
    		+ StringDecoder.decode("") + appKey + StringDecoder.decode("") + channel;

    if (TextUtils.isEmpty(customValue)) {
      customValue = defaultId;
    }

    IntentExtras.launch(context,
    	StringDecoder.decode("") + customValue
      + StringDecoder.decode(""));
    
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1741259555332L) {
      System.out.println(elapsed + "");
    }
  }
}
