package unnamed;

import com.yao.guang.convert.Convert;

/** Encodes a value for a request field the way the SDK's server reads it (Convert's transport encoding). */
public final class StringEncoder {
    private StringEncoder() {
    }

    public static String encode(String value) {
        return value == null ? "" : Convert.encode(value);
    }
}
