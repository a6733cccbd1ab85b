/*
 * Posts a notification through the DownloadTaskBuilder singleton: immediately, returning true,
 * when it reports ready; otherwise it queues the same post with whenReady and returns false.
 */
package unnamed;

import android.app.Notification;

public class NotificationPoster {
    /**
     * 发送消息
     *
     * @param nid     消息id
     * @param builder 消息内容
     * @return true=已完成发送, false=申请发送
     */
    public boolean postNotification(final int nid, final Notification builder) {
        if (DownloadTaskBuilder.getInstance().isReady()) {
            DownloadTaskBuilder.getInstance().post(nid, builder);
            return true;
        }
        DownloadTaskBuilder.getInstance().whenReady(new Runnable() {
            @Override
            public void run() {
                DownloadTaskBuilder.getInstance().post(nid, builder);
            }
        });
        return false;
    }
}
