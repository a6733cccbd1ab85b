package unnamed;

/** A repeating timer of the settings: whether it runs and its period. */
public class TimerConfig {
    public boolean enabled;
    public long duration;
}
