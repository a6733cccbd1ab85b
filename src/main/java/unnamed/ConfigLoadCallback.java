/*
 * Handles a successful detail-config response from ConfigManager2.fetchConfigV2. It parses the
 * response into an AccountInfo with status 200, reports its fields through recordStatus, and then
 * waits for LocationProvider. A non-empty location string forces enabled to true. The config then
 * goes either to the sync service, which answers through a ConfigSyncCallback, or straight to
 * handleLoadResult with a null enabledVal; on this success path, the manager's fetching flag is
 * cleared only in handleLoadResult.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * fetchConfigV2() 成功时的回调。
 *
 * <ol>
 *     <li>解析服务端响应成 {@link AccountInfo} 并上报状态</li>
 *     <li>等待 LocationProvider 返回后，有同步服务则先同步，再交给
 *     {@link ConfigManager2#handleLoadResult} 处理</li>
 * </ol>
 */
public class ConfigLoadCallback implements CallbackHolder.SuccessListener<JSONObject> {
    ConfigManager2 manager;

    ConfigLoadCallback(ConfigManager2 manager) {
        this.manager = manager;
    }

    private void onConfigLoaded(AccountInfo config, String formatted) {
        if (!TextUtils.isEmpty(formatted)) {
            config.enabled = true;
        }

        if (SdkEntry.getAppConfig().getSyncService() != null) {
            SdkEntry.getAppConfig().getSyncService().sync(
                    config, new ConfigSyncCallback(this, config));
        } else {
            manager.handleLoadResult(config, null);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + response);

        AccountInfo config = ConfigParser.parseDetailConfig(response);
        config.statusCode = 200;

        String token = config.token;
        boolean enabled = config.enabled;

        // The values reported here are taken before the location step, so the enabled flag
        // reported can be false while the one later saved is true.
        manager.recordStatus(StringDecoder.decode(""),
                token, enabled, config.level, config.forceRefresh);

        LocationProvider.getInstance().load(SdkEntry.getAppContext().getApplicationContext(),
                formatted -> onConfigLoaded(config, formatted));
    }
}
