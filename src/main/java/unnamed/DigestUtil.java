/*
 * Hashes the UTF-8 bytes with MD5 and writes the 16-byte digest as 32 lowercase hex characters.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 of a value, as lowercase hex. */
public final class DigestUtil {
    private DigestUtil() {
    }

    public static String digest(String value) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // %02x pads each byte to two digits and prints a negative byte as unsigned, so 10
            // gives "0a" and -1 gives "ff".
            for (byte b : d) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            // A null value's NullPointerException is also wrapped here.
            throw new IllegalStateException(e);
        }
    }
}
