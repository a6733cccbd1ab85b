/*
 * Converts one byte to lowercase hexadecimal text, optionally left-padded with zeros, using a
 * fixed table of sixteen ASCII digit characters.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class HexUtils {

    public static final byte[] hexDigits =
            new byte[]{(byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4', (byte) '5',
                    (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) 'a', (byte) 'b',
                    (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f'};

    public static String toHexByte(byte b, int len) {
        byte[] bytes = new byte[2];
        // Masking turns negative bytes into 0..255, so (byte)0xAB, which is -85, becomes 171 and
        // indexes 'a' then 'b'.
        int val = 0xff & b;
        bytes[0] = hexDigits[val >>> 4];
        bytes[1] = hexDigits[val & 0xf];
        try {
            String result = new String(bytes, "ASCII");
            StringBuilder buf = new StringBuilder();
            // left-pad with zeros up to the requested length
            if (result.length() < len) {
                // Padding only lengthens the result: len 4 gives "00ab", while a len of 2 or less
                // leaves the two digits as they are.
                len -= result.length();
                while (len > 0) {
                    buf.append('0');
                    len--;
                }
            }
            buf.append(result);
            return buf.toString();
        } catch (UnsupportedEncodingException ex) {
            // The checked encoding exception is rethrown as an unchecked one.
            throw new IllegalStateException(ex);
        }
    }

}
