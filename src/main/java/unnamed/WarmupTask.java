package unnamed;

/** Builds the SDK's HTTP client ahead of the first ad request. */
public final class WarmupTask {
    private WarmupTask() {
    }

    public static void run() {
        NetworkHelper.getHttpClient();
    }
}
