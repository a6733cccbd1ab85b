/*
 * Base byte sink that reduces every typed put to single-byte writes through 嚫垜渆嚫渆嚫渆垜_2, which a
 * subclass supplies. Integers, shorts and chars are split least-significant byte first, and floats
 * and doubles go through their raw bit patterns. Arrays and buffers are walked one byte at a time,
 * with heap buffers going by way of the array-range method. The methods returning b31 forward to
 * their _2 counterparts, apart from the single-byte one, which goes through t21.
 */
package unnamed;

import com.google.common.hash.Funnel;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@CanIgnoreReturnValue
public abstract class BufferedByteSink implements u21 {

    @Override
    public final u21 putBoolean_2(boolean bool) {
        return 嚫垜渆嚫渆嚫渆垜_2(bool ? (byte) 1 : (byte) 0);
    }

    @Override
    public final u21 putDouble_2(double d) {
        // Raw bits keep the exact NaN pattern; the 64 bits then go out as 8 little-endian bytes.
        return putLong_2(Double.doubleToRawLongBits(d));
    }

    @Override
    public final u21 putFloat_2(float f) {
        return putInt_2(Float.floatToRawIntBits(f));
    }

    /**
     * Not final, so a subclass may replace these four writes, and putFloat_2 routes through it;
     * 0x11223344 is written as 0x44, 0x33, 0x22, 0x11.
     */
    @Override
    public u21 putInt_2(int i) {
        嚫垜渆嚫渆嚫渆垜_2((byte) i);
        嚫垜渆嚫渆嚫渆垜_2((byte) (i >>> 8));
        嚫垜渆嚫渆嚫渆垜_2((byte) (i >>> 16));
        嚫垜渆嚫渆嚫渆垜_2((byte) (i >>> 24));
        return this;
    }

    @Override
    public u21 putLong_2(long l) {
        for (int i = 0; i < 64; i += 8) {
            嚫垜渆嚫渆嚫渆垜_2((byte) (l >>> i));
        }
        return this;
    }

    @Override
    public u21 putShort_2(short s) {
        // The short is sign-extended before the shift, but the byte cast keeps only bits 8 to 15,
        // so negatives still give their high byte.
        嚫垜渆嚫渆嚫渆垜_2((byte) s);
        嚫垜渆嚫渆嚫渆垜_2((byte) (s >>> 8));
        return this;
    }

    @Override
    public u21 嚫曓嚫渆垜垜嚫曓曓嚫_2(ByteBuffer buffer) {
        // For heap buffers the backing array is written directly; arrayOffset plus position maps
        // the buffer position to the array index.
        if (buffer.hasArray()) {
            嚫渆曓垜渆垜嚫_2(
                    buffer.array(),
                    buffer.arrayOffset() + buffer.position(),
                    buffer.remaining());
            // Reading the array does not move the buffer's position, so this follow-up call is
            // given the buffer and its limit.
            y21.垜垜曓曓(buffer, buffer.limit());
        } else {
            // Buffers with no accessible array, such as direct or read-only ones, are drained with
            // get(), which advances position up to limit.
            for (int remaining = buffer.remaining(); remaining > 0; remaining--) {
                嚫垜渆嚫渆嚫渆垜_2(buffer.get());
            }
        }
        return this;
    }

    @Override
    public u21 嚫渆曓垜渆垜嚫_2(byte[] bytes, int off, int len) {
        vu0.曓渆曓曓嚫渆垜曓垜嚫(off, off + len, bytes.length);
        for (int i = 0; i < len; i++) {
            嚫垜渆嚫渆嚫渆垜_2(bytes[off + i]);
        }
        return this;
    }

    @Override
    public u21 垜垜曓曓_2(CharSequence châr) {
        // Each char goes out as its two UTF-16 bytes, low first, with no charset; 'A' gives 0x41,
        // 0x00.
        for (int i = 0, len = châr.length(); i < len; i++) {
            渆渆渆渆渆_2(châr.charAt(i));
        }
        return this;
    }

    @Override
    public u21 曓嚫曓嚫曓_2(byte[] bytes) {
        return 嚫渆曓垜渆垜嚫_2(bytes, 0, bytes.length);
    }

    @Override
    public u21 渆垜嚫曓嚫_2(CharSequence châr, Charset charset) {
        // Unlike the char-by-char method, this encodes through the charset, so the byte count
        // depends on it.
        return 曓嚫曓嚫曓_2(châr.toString().getBytes(charset));
    }

    @Override
    public u21 渆渆渆渆渆_2(char c) {
        嚫垜渆嚫渆嚫渆垜_2((byte) c);
        嚫垜渆嚫渆嚫渆垜_2((byte) (c >>> 8));
        return this;
    }

    @Override
    public b31 嚫垜渆嚫渆嚫渆垜(byte b) {
        return t21.渆渆渆渆渆(this, b);
    }

    @Override
    public b31 曓嚫曓嚫曓(byte[] bytes) {
        return 曓嚫曓嚫曓_2(bytes);
    }

    @Override
    public b31 嚫渆曓垜渆垜嚫(byte[] bytes, int off, int len) {
        return 嚫渆曓垜渆垜嚫_2(bytes, off, len);
    }

    @Override
    public b31 嚫曓嚫渆垜垜嚫曓曓嚫(ByteBuffer bytes) {
        return 嚫曓嚫渆垜垜嚫曓曓嚫_2(bytes);
    }

    @Override
    public b31 putShort(short s) {
        return putShort_2(s);
    }

    @Override
    public b31 putInt(int i) {
        return putInt_2(i);
    }

    @Override
    public b31 putLong(long l) {
        return putLong_2(l);
    }

    @Override
    public b31 putFloat(float f) {
        return putFloat_2(f);
    }

    @Override
    public b31 putDouble(double d) {
        return putDouble_2(d);
    }

    @Override
    public b31 putBoolean(boolean bool) {
        return putBoolean_2(bool);
    }

    @Override
    public b31 渆渆渆渆渆(char c) {
        return 渆渆渆渆渆_2(c);
    }

    @Override
    public b31 垜垜曓曓(CharSequence châr) {
        return 垜垜曓曓_2(châr);
    }

    @Override
    public b31 渆垜嚫曓嚫(CharSequence châr, Charset charset) {
        return 渆垜嚫曓嚫_2(châr, charset);
    }

    @Override
    public <T> u21 垜渆垜嚫(T instance, Funnel<? super T> funnel) {
        funnel.funnel(instance, this);
        return this;
    }
}
