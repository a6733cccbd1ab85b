package unnamed;

/** Work that may only run once the user has agreed to the privacy terms. */
public interface SwitchAction {
    void run();
}
