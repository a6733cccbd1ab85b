/*
 * Reads bits most-significant first from a byte range of an H.264/H.265-style NAL unit, stepping
 * over emulation prevention bytes (0x03 after two zero bytes), and decodes Exp-Golomb codes.
 * bytePos and bitPos form one cursor that every read and skip advances. After each move,
 * updateHasMoreData uses Assertions.checkState to check that the cursor is inside the range or
 * exactly at its end.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

public final class BitReader2 {
    private byte[] data;
    /**
     * Bit index 0 to 7 within data[bytePos], where 0 is the most significant bit.
     */
    private int bitPos;
    private int bytePos;
    private int limit;

    public BitReader2(byte[] data, int offset, int limit) {
        reset(data, offset, limit);
    }

    public void reset(byte[] data, int offset, int limit) {
        this.data = data;
        this.bytePos = offset;
        this.limit = limit;
        bitPos = 0;
        updateHasMoreData();
    }

    public boolean canSkipBits(int n) {
        int carry = n / 8;
        int updatedBytePos = bytePos + carry;
        int updatedBitPos = bitPos + n - carry * 8;
        if (updatedBitPos > 7) {
            updatedBytePos++;
            updatedBitPos -= 8;
        }
        // Each emulation prevention byte the move crosses pushes the target one byte further, and
        // i += 2 jumps past it; scanning stops once the target is beyond limit.
        for (int i = bytePos + 1; i <= updatedBytePos && updatedBytePos < limit; i++) {
            if (isEmulationPreventionByte(i)) {
                updatedBytePos++;
                i += 2;
            }
        }
        // True when the target is inside the range, or exactly at its end on a byte boundary.
        return updatedBytePos < limit || (updatedBytePos == limit && updatedBitPos == 0);
    }

    public void skipBits(int n) {
        int oldBytePos = bytePos;
        int carry = n / 8;
        bytePos += carry;
        bitPos += n - carry * 8;
        if (bitPos > 7) {
            bytePos++;
            bitPos -= 8;
        }
        for (int i = oldBytePos + 1; i <= bytePos; i++) {
            if (isEmulationPreventionByte(i)) {
                bytePos++;
                i += 2;
            }
        }
        updateHasMoreData();
    }

    public boolean hasMoreRbspData() {
        int startByteOffset = bytePos;
        int startBitOffset = bitPos;
        int leadingZeros = 0;
        while (bytePos < limit && !readBit()) {
            leadingZeros++;
        }
        boolean hasMoreRbspData = bytePos != limit;
        bytePos = startByteOffset;
        bitPos = startBitOffset;
        // Scans ahead to the next 1 bit and then rewinds. More data remains if that bit lies
        // before limit and the whole Exp-Golomb code it starts, 2 * zeros + 1 bits long, fits.
        return hasMoreRbspData && canSkipBits((leadingZeros * 2) + 1);
    }

    public int readBits(int numBits) {
        bitPos += numBits;
        int bits = 0;
        int bytesToRead = 0;
        // Whole bytes are shifted in while more than 8 bits remain. For example, bitPos 3 and
        // numBits 10 make bitPos 13; this takes byte 0 shifted left 5, then the top 5 bits of byte
        // 1, and leaves bitPos at 5, while the mask drops the 3 bits read earlier.
        while (bitPos > 8) {
            bitPos -= 8;
            bits |= (data[bytePos] & 0xFF) << bitPos;
            bytesToRead = isEmulationPreventionByte(bytePos + 1) ? 2 : 1;
            bytePos += bytesToRead;
        }
        bits |= (data[bytePos] & 0xFF) >> (8 - bitPos);
        int ans = bits & (0xFFFFFFFF >>> (32 - numBits));
        // A read that ends exactly on a byte boundary moves to the next byte and skips an
        // emulation prevention byte there.
        if (bitPos == 8) {
            bitPos = 0;
            bytesToRead = isEmulationPreventionByte(bytePos + 1) ? 2 : 1;
            bytePos += bytesToRead;
        }
        updateHasMoreData();
        return ans;
    }

    public boolean readBit() {
        boolean returnValue = (data[bytePos] & (0x80 >> bitPos)) != 0;
        advanceBit();
        return returnValue;
    }

    public int readUnsignedExpGolomb() {
        return readExpGolombCode();
    }

    public int readSignedExpGolomb() {
        int golombValue = readExpGolombCode();
        // Maps codes 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2.
        return ((golombValue % 2 == 0) ? -1 : 1) * ((golombValue + 1) / 2);
    }

    public void advanceBit() {
        bitPos++;
        if (bitPos == 8) {
            bitPos = 0;
            bytePos += isEmulationPreventionByte(bytePos + 1) ? 2 : 1;
        }
        updateHasMoreData();
    }

    // Internal stuff.

    private int readExpGolombCode() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        // For example, bits 00101 give two zeros, then 01, so the result is 3 + 1 = 4.
        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }

    private void updateHasMoreData() {
        boolean hasMoreData =
                bytePos >= 0 && (bytePos < limit || (bytePos == limit && bitPos == 0));
        Assertions.checkState(hasMoreData);
    }

    private boolean isEmulationPreventionByte(int position) {
        return 2 <= position
                && position < limit
                && data[position] == 3
                && data[position - 2] == 0
                && data[position - 1] == 0;
    }

}
