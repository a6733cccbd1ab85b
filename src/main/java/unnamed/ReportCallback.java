package unnamed;

/** Hears whether a report reached the server (and the failure's message). */
public interface ReportCallback {
    void onResult(boolean success, String message);
}
