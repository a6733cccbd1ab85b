package unnamed;

/**
 * 下载任务接口
 */
public interface DownloadTask2 {

    // 获取任务ID
    int getId();

    // 获取任务类型
    byte getType();

    // 获取下载进度
    int getProgress();

    // 获取文件大小
    long getSize();

    // 获取文件名
    String getFileName();

    // 获取创建时间戳
    long getTimestamp();

    // 获取重试次数
    int getRetryCount();

    // 获取错误信息
    Throwable getError();

    // 获取状态码
    int getStatusCode();

    // 获取错误消息
    String getMessage();

    boolean isSuccessful();

    boolean isPaused();

    boolean isCancelled();
}
