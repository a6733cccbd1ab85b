/*
 * Integer constants for an ad's idle, loaded and showing states.
 */
package unnamed;

public interface AdState2 {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 2;
    public static final int STATE_SHOWING = 4;
}
