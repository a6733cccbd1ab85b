package unnamed;

import com.yao.guang.base.log.LogConfigE;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Which of the SDK's log tags print (the app's log configs, or the SDK's defaults). */
public final class LogConfigManager {
    private static final LogConfigManager INSTANCE = new LogConfigManager();
    private final Map<String, Boolean> enabled = new ConcurrentHashMap<>();

    private LogConfigManager() {
    }

    public static LogConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfigs(LogConfigE[] configs) {
        enabled.clear();
        if (configs == null) return;
        for (LogConfigE c : configs) if (c != null && c.tag != null) enabled.put(c.tag, c.enabled);
    }

    /** A tag prints unless a config turned it off. */
    public boolean isEnabled(String tag) {
        Boolean on = tag != null ? enabled.get(tag) : null;
        return on == null || on;
    }
}
