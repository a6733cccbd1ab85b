package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Decodes a Base64 value (order ids come Base64-encoded). */
public final class Base64Helper {
    private Base64Helper() {
    }

    public static String decode(String value) {
        return value == null ? null : new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
