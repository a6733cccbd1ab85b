/*
 * Holds the notification manager once init has run. On Android O and later, init also creates a
 * low-importance channel whose id is the package name and whose name is the app name. Actions
 * given to whenReady before init are queued and run on init's thread after the manager is set.
 * Actions given later run at once on the caller's thread.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification channel of the SDK's downloads, made once at start; notifications posted before that wait
 * for it.
 */
public final class DownloadTaskBuilder {
    private static final DownloadTaskBuilder INSTANCE = new DownloadTaskBuilder();
    private NotificationManager manager;
    private final List<Runnable> waiting = new ArrayList<>();

    private DownloadTaskBuilder() {
    }

    public static DownloadTaskBuilder getInstance() {
        return INSTANCE;
    }

    public static void init(Application app) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(app.getPackageName(), AppInfoHelper.getAppName(app),
                    NotificationManager.IMPORTANCE_LOW));
        }
        List<Runnable> ready;
        synchronized (INSTANCE) {
            INSTANCE.manager = nm;
            // The queued actions run after the lock is released, so none of them holds it while
            // running.
            ready = new ArrayList<>(INSTANCE.waiting);
            INSTANCE.waiting.clear();
        }
        for (Runnable r : ready) r.run();
    }

    public synchronized boolean isReady() {
        return manager != null;
    }

    public void post(int id, Notification notification) {
        // Needs init to have run first; before that, manager is null and this throws a
        // NullPointerException.
        manager.notify(id, notification);
    }

    /** Runs the action once the channel is made (at once if it is). */
    public void whenReady(Runnable action) {
        // The null check and the enqueue share init's lock, so an action cannot be added after the
        // queue has been drained.
        synchronized (this) {
            if (manager == null) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }
}
