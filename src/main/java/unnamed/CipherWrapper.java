/*
 * Wraps an optional inner Cipher2 with Base64, using android.util.Base64 flags where 0 is DEFAULT.
 * Encrypt runs the inner cipher first and then encodes; decrypt decodes first and then runs the
 * inner cipher, so the two steps run in inverse order.
 */
package unnamed;

import android.util.Base64;

public class CipherWrapper implements Cipher2 {
    private int flags = 0;
    private Cipher2 cipher;

    public CipherWrapper(Cipher2 cipher) {
        this.cipher = cipher;
    }

    public CipherWrapper(int flags) {
        this.flags = flags;
    }

    public CipherWrapper(Cipher2 cipher, int flags) {
        this.cipher = cipher;
        this.flags = flags;
    }

    @Override
    public byte[] encrypt(byte[] data) {
        if (data == null) return null;

        // 预处理
        Cipher2 pre = cipher;
        if (pre != null) {
            data = pre.encrypt(data);
        }
        // A null from the inner cipher stops the call before encoding.
        if (data == null) return null;

        return Base64.encode(data, flags);
    }

    @Override
    public byte[] decrypt(byte[] data) {
        if (data == null) return null;

        byte[] result = Base64.decode(data, flags);

        // 后处理
        Cipher2 post = cipher;
        if (post != null) {
            result = post.decrypt(result);
        }
        return result;
    }
}
