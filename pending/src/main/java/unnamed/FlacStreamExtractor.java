/*
 * Detects a FLAC stream and turns its packets into a track format and an optional seek map. The
 * first packet read after a header reset is parsed as stream info and yields the output format. A
 * later metadata packet of type 3 is parsed as a seek table, which replaces the stored metadata
 * and builds a SeekTableMap. The first audio frame, recognised by its leading 0xFF sync byte,
 * gives that map its target time, publishes it and ends header reading by returning false.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

/** Facilitates the extraction of data from the FLAC container format. */
public final class FlacStreamExtractor extends BaseExtractor {

  /**
   * Extractor sniff sequence... if the stream begins with 0x7F followed by "FLAC", we'll happily
   * extract the stream :).
   */
  public static boolean sniffFlac(ParsableByteArray input) {
    // Needs five bytes: the 0x7F marker, then the 32-bit big-endian value 0x464C4143, which is the
    // ASCII bytes of FLAC. Both reads advance the input's position.
    return input.bytesLeft() >= 5 && input.readUnsignedByte() == '\u007F' /* Magic byte*/
        && input.readUnsignedInt() == 0x464C4143 /* "FLAC" */;
  }

  private static final int headerSize = 4;
  /**
   * As a signed byte this is -1, so it equals a raw 0xFF in buffer[0].
   */
  private static final byte frameSyncByte = (byte) 0b11111111;

  private @Nullable SeekTableMap seekTableState;
  private @Nullable FlacStreamMetadata streamMetadata;

  private static boolean isSyncFrame(byte[] buffer) {
    return buffer[0] == frameSyncByte;
  }

  /**
   * Reads the coded number from the frame header and resets the position to 0.
   */
  private int readFrameNumber(ParsableByteArray data) {
    byte[] buffer = data.getData();
    // Takes the high nibble of byte 2; for example 0x69 gives 6. For 6 or 7 the position first
    // moves past four header bytes and one UTF-8 coded number, whose value is not kept, before
    // readCodedNumber runs.
    int blockingStrategy = (buffer[2] & 0xFF) >> 4;
    if (blockingStrategy == 0b0110 || blockingStrategy == 0b0111) {
      // Coded as utf8 BE
      data.skipBytes(4);
      data.readUtf8Long();
    }

    int frameNumber = FlacFrameUtil.readCodedNumber(data, blockingStrategy);
    // Rewinds so that later reads of this packet start at the frame header again.
    data.setPosition(0);

    return frameNumber;
  }

  @Override
  public void resetState(boolean headersOnly) {
    super.resetState(headersOnly);
    // Only a header reset drops the metadata and seek map, so the next readPacket parses stream
    // info again.
    if (headersOnly) {
      streamMetadata = null;
      seekTableState = null;
    }
  }

  @Override
  public long readSeekOffset(ParsableByteArray input) {
    // -1 means the packet does not start with the sync byte.
    return isSyncFrame(input.getData()) ? readFrameNumber(input) : -1;
  }

  @Override
  @EnsuresNonNullIf(expression = "#3.format", result = false)
  public boolean readPacket(
      ParsableByteArray data, long sampleTimeUs, BaseExtractor.OutputSink output){
    byte[] dataArray = data.getData();
    // Stream info is read from byte 17, and the format gets bytes 9 up to the limit, at fixed
    // offsets into the packet.
    if (streamMetadata == null) {
      streamMetadata =
          new FlacStreamMetadata(dataArray, 17);
      output.format =
          streamMetadata.getFormat(
              Arrays.copyOfRange(dataArray, 9, data.limit()),
              /* id3Metadata= */ null);

      return true;
    }

    // Masks off the top bit, the FLAC last-metadata-block flag, so 0x83 and 0x03 both give type 3,
    // the seek table.
    byte frameType = (byte) (dataArray[0] & 0x7F);

    if (frameType == 3) {
      FlacStreamMetadata.SeekPointTable seekPointTable = FlacSeekTableParser.parseSeekTable(data);
      streamMetadata = streamMetadata.withSeekTable(seekPointTable);
      seekTableState = new SeekTableMap(streamMetadata, seekPointTable);
      return true;
    }

    if (isSyncFrame(dataArray)) {
      if (seekTableState != null) {
        // The target time must be set before createSeekMap, whose check rejects -1.
        seekTableState.setTargetTimeUs(sampleTimeUs);

        output.seekMap = seekTableState;
      }
      Assertions.checkNotNull(output.format);
      return false;
    }

    return true;
  }

  public static final class SeekTableMap implements SeekMap {

    private FlacStreamMetadata metadata;
    private FlacStreamMetadata.SeekPointTable seekTable;
    private long targetTimeUs;
    private long seekPosition;

    public SeekTableMap(FlacStreamMetadata streamMetadata, FlacStreamMetadata.SeekPointTable table) {
      this.metadata = streamMetadata;
      this.seekTable = table;
      // -1 in both fields means no target time and no pending seek position.
      this.targetTimeUs = -1;
      this.seekPosition = -1;
    }

    @Override
    public void lookupSeekPosition(long timeStamp) {
      long[] timesUs = seekTable.timesUs;
      int tableLookup = LongArrays.binarySearch(timesUs, timeStamp, true, true);
      // Stores the time entry at the index found, not a byte offset. getPosition hands it out
      // once.
      seekPosition = seekTable.timesUs[tableLookup];
    }

    public void setTargetTimeUs(long timeUs) {
      this.targetTimeUs = timeUs;
    }

    /**
     * Returns a pending seek position encoded as -(position + 2) and clears it, or -1 if there is
     * none.
     */
    @Override
    public long getPosition(DataSource2 input){
      long temp = seekPosition;
      if (temp >= 0) {
        // Clears the value so that each pending position is reported only once.
        seekPosition = -1;
        // Offsets by 2 so the result never equals the -1 meaning "none": 0 becomes -2, and 1000
        // becomes -1002.
        return -(temp + 2);
      }
      return -1;
    }

    @Override
    public SeekMapResult createSeekMap() {
      Assertions.checkState(targetTimeUs != -1);
      return new SeekPointMap(metadata, targetTimeUs);
    }
  }
}
