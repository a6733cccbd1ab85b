/*
 * Two shared int constants, 1 and 2, naming a loading and a loaded state.
 */
package unnamed;

public class LoadStates {
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
}
