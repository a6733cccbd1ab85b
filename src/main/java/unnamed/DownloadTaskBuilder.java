package unnamed;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** The notification channel of the SDK's downloads, made once at start. */
public final class DownloadTaskBuilder {
    private DownloadTaskBuilder() {
    }

    public static void init(Application app) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(app.getPackageName(), AppInfoHelper.getAppName(app),
                    NotificationManager.IMPORTANCE_LOW));
        }
    }
}
