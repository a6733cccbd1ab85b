package unnamed;

/** A short stable hash of a value (MD5's first 16 hex digits). */
public final class HashUtil {
    private HashUtil() {
    }

    public static String hash(String value) {
        return value == null ? null : DigestUtil.digest(value).substring(0, 16);
    }
}
