package unnamed;

/** Gets the device's last known location as "longitude,latitude", or "" when there is none. */
public interface LocationUpdatedCallback {
    void onLoaded(String formatted);
}
