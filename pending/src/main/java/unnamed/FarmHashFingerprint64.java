/*
 * Computes a 64-bit fingerprint of a byte slice using one of four mixing routines, chosen by slice
 * length: up to 16, 17 to 32, 33 to 64, or more than 64 bytes. hashBytes checks the slice and
 * hash64 picks the routine. Each routine reads little-endian words from both ends of the slice, so
 * short inputs overlap their reads instead of padding. The routines share the three multiplier
 * constants and the helpers hashLen16Mul, shiftMix and weakHashLength32WithSeeds. All working
 * state is local to a call, so the single INSTANCE can be shared.
 */
package unnamed;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.hash.HashCode;
import com.google.common.hash.LittleEndianByteArray;

/**
 * 64-bit FarmHash fingerprint hash function.
 */
public final class FarmHashFingerprint64 extends AbstractHashFunction {

  public static final HashFunction INSTANCE = new FarmHashFingerprint64();

    // Processes the input in 64-byte chunks, then mixes in the last 64 bytes.
    private static long hashLong(byte[] s, int offset, int length) {
      // These are the seed values for the loop. v and w are two-word accumulators that
      // weakHashLength32WithSeeds overwrites in place on every round.
      long z = shiftMix(-7956866745689871395L) * K2;
      long[] v = new long[2];
      long[] w = new long[2];

      long x = 95310865018149119L + LittleEndianByteArray.load64(s, offset);

      // end is the start of the last, possibly partial, 64-byte chunk, so the loop covers only
      // whole chunks before it, and last64offset works out to offset + length - 64. For length
      // 100: end = offset + 64, rem = 35 and last64offset = offset + 36, so the loop takes bytes
      // 0-63 and the tail re-reads bytes 36-99. For length 128: rem = 63 and the tail is bytes
      // 64-127.
      int end = offset + ((length - 1) / 64) * 64;
      int rem = ((length - 1) & 0x3f);
      int last64offset = end + rem - 63;
      long y = 2480279821605975764L;
      // A do-while works here because only hash64 calls this method, and only with length over 64.
      // That puts end at least one chunk past offset, and stepping by 64 lands exactly on end.
      do {
        x = Long.rotateRight(x + y + v[0] + LittleEndianByteArray.load64(s, offset + 8), 37) * K1;
        y = Long.rotateRight(y + v[1] + LittleEndianByteArray.load64(s, offset + 48), 42) * K1;
        x ^= w[1];
        y += (v[0] + LittleEndianByteArray.load64(s, offset + 40));
        z = Long.rotateRight(z + w[0], 33) * K1;
        // Both calls take their seeds from the old w before the second call overwrites w. The
        // first call rewrites v, which the next round reads.
        weakHashLength32WithSeeds(s, offset, v[1] * K1, x + w[0], v);
        weakHashLength32WithSeeds(s, offset + 32, z + w[1], y + LittleEndianByteArray.load64(s, offset + 16), w);
        // swap(z, x)
        long p = x;
        x = z;
        z = p;
        offset += 64;
      } while (offset != end);

      // The final multiplier depends on the data through z's low byte. K1 is odd and the added
      // term is even, so mul stays odd.
      long mul = K1 + ((z & 0xff) << 1);
      offset = last64offset;
      // Adding rem folds the length of the partial chunk into the state before the tail block is
      // mixed.
      w[0] += rem;
      v[0] += w[0];
      w[0] += v[0];
      x = Long.rotateRight(x + y + v[0] + LittleEndianByteArray.load64(s, offset + 8), 37) * mul;
      y = Long.rotateRight(y + v[1] + LittleEndianByteArray.load64(s, offset + 48), 42) * mul;
      x ^= w[1] * 9;
      y += v[0] * 9 + LittleEndianByteArray.load64(s, offset + 40);
      z = Long.rotateRight(z + w[0], 33) * mul;
      weakHashLength32WithSeeds(s, offset, v[1] * mul, x + w[0], v);
      weakHashLength32WithSeeds(s, offset + 32, z + w[1], y + LittleEndianByteArray.load64(s, offset + 16), w);

      return hashLen16Mul(
          hashLen16Mul(v[0], w[0], mul) + shiftMix(y) * K0 + x,
          hashLen16Mul(v[1], w[1], mul) + z,
          mul);
    }

    /**
     * Used only for 33 to 64 bytes. It reads the first 32 and the last 32 bytes, which overlap
     * when length is below 64. mul1 grows with length, so a length of 40 gives 80 + K2.
     */
    private static long hashLength33To64(byte[] s, int offset, int length) {
      long mul1 = length * 2 + K2;
      long a = LittleEndianByteArray.load64(s, offset) * K2;
      long b = LittleEndianByteArray.load64(s, offset + 8);
      long c = LittleEndianByteArray.load64(s, offset + length - 8) * mul1;
      long d = LittleEndianByteArray.load64(s, offset + length - 16) * K2;
      long y = Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d;
      long z = hashLen16Mul(y, c + (Long.rotateRight(b + K2, 18) + a), mul1);
      long e = LittleEndianByteArray.load64(s, offset + 16) * mul1;
      long f = LittleEndianByteArray.load64(s, offset + 24);
      long g = (y + LittleEndianByteArray.load64(s, offset + length - 32)) * mul1;
      long h = (z + LittleEndianByteArray.load64(s, offset + length - 24)) * mul1;
      return hashLen16Mul(Long.rotateRight(e + f, 43) + Long.rotateRight(g, 30) + h, e + Long.rotateRight(f + a, 18) + g, mul1);
    }

    /**
     * Used only for 17 to 32 bytes. It reads the first 16 and the last 16 bytes, which overlap for
     * lengths under 32.
     */
    private static long hashLength17To32(byte[] s, int offset, int length) {
      long mul = length * 2 + K2;
      long a = LittleEndianByteArray.load64(s, offset) * K1;
      long b = LittleEndianByteArray.load64(s, offset + 8);
      long c = LittleEndianByteArray.load64(s, offset + length - 8) * mul;
      long d = LittleEndianByteArray.load64(s, offset + length - 16) * K2;
      return hashLen16Mul(Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d, a + Long.rotateRight(b + K2, 18) + c, mul);
    }

    /**
     * Merges two words into one with two rounds of xor, multiply by mul, and a 47-bit shift that
     * folds the top 17 bits down.
     */
    private static long hashLen16Mul(long u, long v, long mul) {
        long a = (u ^ v) * mul;
        a ^= (a >>> 47);
        long b = (v ^ a) * mul;
        b ^= (b >>> 47);
        b *= mul;
        return b;
    }

    /**
     * Reads 32 bytes at offset as four little-endian words and writes two mixed words into
     * output[0] and output[1]. All seeds are read before output is written, so callers may pass
     * seeds taken from the same array.
     */
    private static void weakHashLength32WithSeeds(
      byte[] s, int offset, long a, long b, long[] output) {
          long w = LittleEndianByteArray.load64(s, offset);
    long x = LittleEndianByteArray.load64(s, offset + 8);
    long y = LittleEndianByteArray.load64(s, offset + 16);
    long z = LittleEndianByteArray.load64(s, offset + 24);
    a += w;
    b = Long.rotateRight(b + a + z, 21);
    long c = a;
    a += x;
    a += y;
    b += Long.rotateRight(a, 44);
    output[0] = a + z;
    output[1] = b + c;
    }

    /**
     * Folds the high 17 bits into the low ones, spreading high-order bits before a multiply.
     */
    private static long shiftMix(long val) {
        return val ^ (val >>> 47);
    }

    private static final long K0 = 0xc3a5c85c97cb3127L;
    private static final long K1 = 0xb492b66fbe98f273L;
    private static final long K2 = 0x9ae16a3b2f90404fL;

    @VisibleForTesting
    public static long hash64(byte[] s, int offset, int length) {
      // The thresholds are inclusive: 16 takes the short path, 32 the 17-32 path and 64 the 33-64
      // path. Only lengths of 65 and up reach hashLong.
      if ((length <= 32)) 
        return ((length <= 16)) ? hashLength0To16(s, offset, length) : hashLength17To32(s, offset, length);
      else {
          return (length <= 64) ? hashLength33To64(s, offset, length) : hashLong(s, offset, length);
      }
    }

    private static long hashLength0To16(byte[] s, int offset, int length) {
      // For 8 to 16 bytes, the first and last 8 bytes are read, and they overlap below 16.
      if ((length >= 8)) {
        long mul = K2 + (length * 2);
        long a = LittleEndianByteArray.load64(s, offset) + K2;
        long b = LittleEndianByteArray.load64(s, offset + length - 8);
        long c = (Long.rotateRight(b, 37) * mul) + a;
        long d = (Long.rotateRight(a, 25) + b) * mul;
        return hashLen16Mul(c, d, mul);
      }
      // For 4 to 7 bytes, the first and last 32-bit words are read as unsigned values, and the
      // first is shifted left by 3 and has length added.
      if ((length >= 4)) {
        long mul = K2 + (length * 2);
        long a = LittleEndianByteArray.load32(s, offset) & 0xffffffffL;
        return hashLen16Mul(length + (a << 3), LittleEndianByteArray.load32(s, offset + length - 4) & 0xffffffffL, mul);
      }
      // For 1 to 3 bytes, it uses the bytes at 0, length/2 and length-1. For length 3 these are
      // bytes 0, 1 and 2; for length 1 all three are the same byte, and length also goes into z.
      if ((length > 0)) {
        byte a = s[offset];
        byte b = s[offset + (length >> 1)];
        byte c = s[offset + (length - 1)];
        int y = (a & 0xff) + ((b & 0xff) << 8);
        int z = length + ((c & 0xff) << 2);
        return shiftMix(y * K2 ^ z * K0) * K2;
      }
      // An empty slice never touches the array, and every empty slice hashes to K2.
      return K2;
    }

    /**
     * Returns a hash code for a given byte array, slice.
     */
    @Override
    public HashCode hashBytes(byte[] input, int offset, int length) {
        // The slice is checked before any load. Every routine then reads only between offset and
        // offset + length.
        Preconditions.checkPositionIndexes(offset, offset + length, input.length);
        return HashCode.fromLong(hash64(input, offset, length));
    }

    /**
     * {@inheritDoc}
     *
     * @return {@code 64}
     */
    @Override
    public int bits() {
        // This matches the single long that HashCode.fromLong wraps.
        return 64;
    }

    @Override
    public String toString() {
        return "Hashing.farmHashFingerprint64()";
    }
  }
