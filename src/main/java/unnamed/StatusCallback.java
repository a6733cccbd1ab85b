/*
 * Receives the sync service's answer for a user status from deliverResult, stores it in
 * settings.saved and posts a StatusRunnable that applies the status.
 */
package unnamed;

/**
 * 同步服务返回结果后，记录 saved 并通过 ThreadUtil 提交处理。
 */
class StatusCallback implements AdStyle.BoolCallback {
    final ConfigManager2 manager;
    final SettingsConfig settings;

    StatusCallback(ConfigManager2 manager, SettingsConfig settings) {
        this.manager = manager;
        this.settings = settings;
    }

    @Override
    public void onSaved(boolean saved) {
        settings.saved = saved;
        ThreadUtil.post(new StatusRunnable(this, saved));
    }
}
