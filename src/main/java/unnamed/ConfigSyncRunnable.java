/*
 * Posted by ConfigSyncCallback; run() reaches the manager through the callback's
 * ConfigLoadCallback and calls handleLoadResult with the saved flag as enabledVal.
 */
package unnamed;

/**
 * 同步服务返回后提交详细配置处理结果的 Runnable。
 */
class ConfigSyncRunnable implements Runnable {
    private final ConfigSyncCallback callback;
    private final boolean saved;

    ConfigSyncRunnable(ConfigSyncCallback callback, boolean saved) {
        this.callback = callback;
        this.saved = saved;
    }

    @Override
    public void run() {
        callback.outer.manager.handleLoadResult(callback.config, saved);
    }
}
