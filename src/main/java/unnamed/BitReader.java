package unnamed;

import com.google.android.exoplayer2.util.Assertions;

/**
 * A wrapper around a {@code byte[]} that allows it to be read as a stream of bits.
 */
public final class BitReader {
  private final byte[] data;
  private final int length;

  private int bytePos;
  private int bitOffset;

  /**
   * @param data The data to read.
   */
  public BitReader(byte[] data) {
    this.data = data;
    length = data.length;
  }

  private void updateHasBits() {
    int position = bytePos;
    Assertions.checkState(position >= 0 && (position < length || (position == length && bitOffset == 0)));
  }

  public int getBitPosition() {
    return bytePos * 8 + bitOffset;
  }

  public void reset() {
    bytePos = 0;
    bitOffset = 0;
  }

  public int readBits(int numBits) {
    int returnValue = 0;
    int tempBitOffset = 0;
    // Reads ahead with a local index; the read position is advanced by skipBits below.
    int currentByteIndex = bytePos;
    int firstByteReadSize = Math.min(numBits, 8 - bitOffset);
    returnValue |=
        ((data[currentByteIndex++] & 0xFF) >> bitOffset)
            & (0xFF >> (8 - firstByteReadSize));
    tempBitOffset += firstByteReadSize;
    while (tempBitOffset < numBits) {
      returnValue |= (data[currentByteIndex++] & 0xFF) << tempBitOffset;
      tempBitOffset += 8;
    }

    skipBits(numBits);

    return returnValue & (0xFFFFFFFF >>> (32 - numBits));
  }

  public boolean readBit() {
    boolean returnValue = ((data[bytePos] & 0xFF) >> bitOffset & 1) == 1;
    skipBits(1);
    return returnValue;
  }

  public void skipBits(int numBits) {
    bytePos += numBits / 8;
    bitOffset += numBits - (numBits / 8) * 8;
    if (bitOffset > 7) {
      bytePos++;
      bitOffset -= 8;
    }
    updateHasBits();
  }

  /** Sets the read position in bits. */
  public void setBitPosition(int bitPosition) {
    bytePos = bitPosition / 8;
    bitOffset = bitPosition - (8 * bytePos);
    updateHasBits();
  }

  public int getRemainingBits() {
    return (length - bytePos) * 8 - bitOffset;
  }
}
