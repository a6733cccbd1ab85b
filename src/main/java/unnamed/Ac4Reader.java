/*
 * Turns a continuous AC-4 elementary stream into samples using a three-state machine driven by
 * consume. The machine scans for the two-byte sync word, gathers a 16-byte header, then copies the
 * rest of the frame. Each parsed header may replace the track format, and it sets the frame size
 * and duration used for the frame body and for advancing the timestamp. createTracks must run
 * before consume, because consume requires the track output. packetStarted supplies timestamps,
 * and seek resets the scan.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.MimeTypes;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;
import com.google.android.exoplayer2.audio.Ac4Util;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

/** Parses a continuous ac-4 byte stream and extracts individual frames. */
public final class Ac4Reader implements ElementaryStreamReader {

  /**
   * States of the consume loop. A call moves through as many states as its bytes allow, and the
   * next call resumes in whatever state the last one left.
   */
  private static final int STATE_FINDING_SYNC = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_SAMPLES = 2;

  private final ParsableBitArray headerBits;

  private final @Nullable String language;
  private final ParsableByteArray headerBytes;

  private int state;
  /**
   * Counts bytes of the current frame from its sync word onward, including the 16 header bytes, so
   * the body is complete when this reaches frameSize.
   */
  private int bytesRead;
  /**
   * Carries a trailing 0xAC across calls, so a sync word split between two data arrays is still
   * found.
   */
  private boolean previousByteWasSync;
  private boolean hasCrc;
  /**
   * Timestamp of the next frame. It is TIME_UNSET until a packet supplies one.
   */
  private long timeUs;

  private TrackOutput trackOutput;

  private String formatId;
  private Format format;
  private int frameSize;
  private long frameDurationUs;

  /**
   * @param language Track language.
   */
  public Ac4Reader(@Nullable String language) {
    // headerBytes wraps the same array as headerBits, so bytes written in consume are parsed bit
    // by bit in parseHeader without copying.
    headerBits = new ParsableBitArray(new byte[16]);
    headerBytes = new ParsableByteArray(headerBits.data);
    state = STATE_FINDING_SYNC;
    timeUs = C.TIME_UNSET;
    this.language = language;
  }

  public Ac4Reader() {
    this(null);
  }

  @Override
  public void seek() {
    // Drops all partial progress. previousByteWasSync must clear as well, or a stale 0xAC could
    // pair with an unrelated byte after the seek.
    state = STATE_FINDING_SYNC;
    bytesRead = 0;
    previousByteWasSync = false;
    hasCrc = false;
    timeUs = C.TIME_UNSET;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput,
                           TsPayloadReader.TrackIdGenerator idGenerator) {
    // generateNewId runs first, so the format id and track id read next belong to the new id.
    idGenerator.generateNewId();
    formatId = idGenerator.getFormatId();
    trackOutput = extractorOutput.track(idGenerator.getTrackId(), C.TRACK_TYPE_AUDIO);
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    // A packet without a timestamp keeps the running time, so frames keep advancing from the last
    // known value.
    if (pesTimeUs != C.TIME_UNSET) {
      timeUs = pesTimeUs;
    }
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void consume(ParsableByteArray data) {
    Assertions.checkStateNotNull(trackOutput);
    // Loops until data is used up. A header or frame cut off at the end resumes on the next call.
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC:
          if (findSyncWord(data)) {
            state = STATE_READING_HEADER;
            // findSyncWord already consumed the sync bytes, so they are written back and the
            // buffered header starts with the sync word; bytesRead starts at 2 to match.
            headerBytes.getData()[0] = (byte) 0xAC;
            headerBytes.getData()[1] = (byte) (hasCrc ? 0x41 : 0x40);
            bytesRead = 2;
          }
          break;
        case STATE_READING_HEADER:
          if (readIntoBuffer(data, headerBytes.getData(), 16)) {
            parseHeader();
            headerBytes.setPosition(0);
            // The full 16-byte header, sync word included, opens the sample, so each sample holds
            // the whole frame.
            trackOutput.sampleData(headerBytes, 16);
            state = STATE_READING_SAMPLES;
          }
          break;
        case STATE_READING_SAMPLES:
          // Example: with frameSize 100 and 16 header bytes already counted, 84 body bytes remain,
          // possibly spread over several calls.
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
          trackOutput.sampleData(data, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == frameSize) {
            // Frames completed before any timestamp is known are written as data but get no
            // metadata.
            if (timeUs != C.TIME_UNSET) {
              // Every frame is marked as a key frame. The size is frameSize because sample data
              // was counted from the sync word, and offset 0 means the sample ends at the last
              // byte written.
              trackOutput.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, frameSize, 0, null);
              // Advances by one frame's duration so later frames in the same packet get increasing
              // times.
              timeUs += frameDurationUs;
            }
            state = STATE_FINDING_SYNC;
          }
          break;
      }
    }
  }

  /**
   * Attempts to locate an ac-4 sync word within {@code data}.
   *
   * <p>If a sync word is found then it is consumed and true as is returned. Otherwise false is
   * returned and {@code data.getPosition()} will be equal to {@code data.limit}.
   *
   * @param data The source of the data being searched.
   * @return Whether or not a sync word was found.
   */
  private boolean findSyncWord(ParsableByteArray data) {
    while (true) {
      if (data.bytesLeft() <= 0) {
        return false;
      }
      // With no pending 0xAC, a byte only matters if it is 0xAC itself.
      if (!previousByteWasSync) {
        previousByteWasSync = data.readUnsignedByte() == 0xAC;
        continue;
      }
      int secondByte = data.readUnsignedByte();
      // A second 0xAC can start a new sync word, so it is remembered.
      previousByteWasSync = secondByte == 0xAC;
      // 0xAC40 marks a frame without CRC and 0xAC41 one with CRC; any other byte continues the
      // search.
      if (secondByte == 0x40 || secondByte == 0x41) {
        hasCrc = secondByte == 0x41;
        return true;
      }
    }
  }

  /** Continues reading from {@code data} into {@code buffer} until {@code size} bytes have been read. */
  private boolean readIntoBuffer(ParsableByteArray data, byte[] buffer, int size) {
    // Reads only the bytes still missing up to size, so a buffer filled over several calls ends
    // with exactly size bytes. It returns false while more are needed.
    int bytesToRead = Math.min(data.bytesLeft(), size - bytesRead);
    data.readBytes(buffer, bytesRead, bytesToRead);
    bytesRead += bytesToRead;
    return bytesRead == size;
  }

  @RequiresNonNull("output")
  private void parseHeader() {
    // Rewinds the bit view so parsing starts at the sync word.
    headerBits.setPosition(0);

    Ac4Util.SyncFrameInfo syncFrameHeader = Ac4Util.parseAc4SyncframeInfo(headerBits);
    // A new format is sent only when channel count, sample rate or MIME type changes, not on every
    // frame.
    if (format == null
        || syncFrameHeader.channelCount != format.channelCount
        || syncFrameHeader.sampleRate != format.sampleRate
        || !MimeTypes.AUDIO_AC4.equals(format.sampleMimeType)) {
      format =
          new Format.Builder()
              .setId(formatId)
              .setSampleMimeType(MimeTypes.AUDIO_AC4)
              .setChannelCount(syncFrameHeader.channelCount)
              .setSampleRate(syncFrameHeader.sampleRate)
              .setLanguage(language)
              .build();
      trackOutput.format(format);
    }
    frameSize = syncFrameHeader.frameSize;
    // Example: 2048 samples at 48000 Hz gives 1000000 * 2048 / 48000 = 42666 us, after integer
    // division. Multiplying first keeps precision.
    frameDurationUs = C.MICROS_PER_SECOND * syncFrameHeader.sampleCount / format.sampleRate;
  }
}
