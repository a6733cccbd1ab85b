/*
 * Reads the server host from a system property and joins URL pieces with exactly one slash between
 * them.
 */
package unnamed;

/** The SDK server's address (the host setting, system property pipi.host) and joining URL parts. */
public final class UrlUtils {
    public static final String HOST_PROPERTY = "pipi.host";

    private UrlUtils() {
    }

    public static String getHost() {
        // Gives an empty host when the property is unset.
        return System.getProperty(HOST_PROPERTY, "");
    }

    public static String concat(String... parts) {
        StringBuilder url = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) continue;
            boolean slashEnd = url.length() > 0 && url.charAt(url.length() - 1) == '/';
            boolean slashStart = part.startsWith("/");
            if (slashEnd && slashStart) url.append(part.substring(1));
            else if (url.length() > 0 && !slashEnd && !slashStart) url.append('/').append(part);
            else url.append(part);
        }
        return url.toString();
    }
}
