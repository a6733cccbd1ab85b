package unnamed;

/** Told whether the app may go on at launch: ready, or a status that stops it (2: the user has not agreed). */
public interface SwitchListener {
    void onReady();

    void onStatus(int status);
}
