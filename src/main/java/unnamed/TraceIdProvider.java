package unnamed;

import java.util.UUID;

/** The id that ties the SDK's reports of one app run together. */
public final class TraceIdProvider {
    private static final String TRACE_ID = UUID.randomUUID().toString();

    private TraceIdProvider() {
    }

    public static String get() {
        return TRACE_ID;
    }
}
