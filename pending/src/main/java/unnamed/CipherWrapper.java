package unnamed;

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
        PreProcessor pre = cipher;
        if (pre != null) {
            data = pre.process(data);
        }
        if (data == null) return null;

        return ByteCipher.encrypt(data, flags);
    }

    @Override
    public byte[] decrypt(byte[] data) {
        if (data == null) return null;

        byte[] result = ByteCipher.decrypt(data, flags);

        // 后处理
        PostProcessor post = cipher;
        if (post != null) {
            result = post.process(result);
        }
        return result;
    }
}
