package unnamed;

/** The permission request in progress: its message and when it was asked, until its answer clears it. */
public class RequestRecordStore {
    private String message;
    private long requestedAt;

    public void record(String message) {
        this.message = message;
        requestedAt = System.currentTimeMillis();
    }

    public void clear() {
        message = null;
        requestedAt = 0;
    }
}
