/*
 * Receives the sync service's answer for a detail config from ConfigLoadCallback, stores it in
 * config.saved and posts a ConfigSyncRunnable that passes it on to handleLoadResult.
 */
package unnamed;

/**
 * 同步服务返回结果后，记录 saved 并通过 ThreadUtil 提交处理。
 */
class ConfigSyncCallback implements AdStyle.BoolCallback {
    final ConfigLoadCallback outer;
    final AccountInfo config;

    ConfigSyncCallback(ConfigLoadCallback outer, AccountInfo config) {
        this.outer = outer;
        this.config = config;
    }

    @Override
    public void onSaved(boolean saved) {
        config.saved = saved;
        ThreadUtil.post(new ConfigSyncRunnable(this, saved));
    }
}
