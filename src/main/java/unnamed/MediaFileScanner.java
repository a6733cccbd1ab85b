/*
 * Asks the Android media scanner to index one file path. The constructor connects right away, and
 * onMediaScannerConnected then requests the scan. onScanCompleted disconnects and after that
 * notifies the optional ScanCallback. The connection is built on the application context rather
 * than the caller's context.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

public class MediaFileScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private final MediaScannerConnection connection;
    private final String filePath;
    private ScanCallback callback;

    /**
     * 单个文件扫描
     *
     * @param context context
     * @param path    文件地址
     */
    public MediaFileScanner(Context context, String path) {
        // This constructor leaves callback null, so completion is silent.
        this.filePath = path;
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
        connection.connect();
    }

    public MediaFileScanner(Context context, String path, ScanCallback callback) {
        this.callback = callback;
        this.filePath = path;
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // 文件路径不为空时进行扫描
        if (!TextUtils.isEmpty(filePath)) {
            // 第一个参数可指定进行扫描的具体文件
            connection.scanFile(filePath, null);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // 扫描完成后解除连接
        connection.disconnect();
        // Disconnect happens first, so the callback sees a closed connection.
        if (callback != null) {
            callback.onScanFinished();
        }
    }

    public interface ScanCallback {
        void onScanFinished();
    }
}
