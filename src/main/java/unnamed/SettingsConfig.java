package unnamed;

import java.util.List;

/** The user's status and settings as the SDK's server hands them out. */
public class SettingsConfig {
    public int statusCode;
    public String id;
    public String token;
    public boolean enabled;
    public int level;
    public boolean forceRefresh;
    public boolean saved;
    public int type;
    public int count;
    public TimerConfig timerConfig;
    public boolean preload;
    public String extra;
    public String extraConfig;
    public boolean silent;
    public List<String> items;
    public long updateTime;
}
