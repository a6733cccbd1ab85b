package unnamed;

/**
 * The SDK's field cipher: each character XORed with the SDK's key (cycled), so encoding twice gives the text back;
 * the request fields go out this way and the network accounts come back this way. The key is one of the app's
 * hidden strings.
 */
public final class StringEncoder {
    private static final String KEY = StringDecoder.decode("");

    private StringEncoder() {
    }

    public static String encode(String value) {
        if (value == null || KEY.isEmpty()) return value == null ? "" : value;
        char[] out = value.toCharArray();
        for (int i = 0; i < out.length; i++) out[i] ^= KEY.charAt(i % KEY.length());
        return new String(out);
    }
}
