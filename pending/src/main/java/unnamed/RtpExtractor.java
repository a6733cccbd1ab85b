/*
 * Reads one datagram per read call into a fixed buffer, parses it as an RTP packet and passes it
 * through a PacketAssembler, which releases packets against a deadline 30 below the current
 * elapsed-realtime clock value. The first packet released to read tells rtpReader the starting
 * timestamp and sequence number, taken from the setters if they ran first and otherwise from that
 * packet. Seeking takes two calls: requestSeek marks a seek pending and seek supplies the time and
 * position. read applies the seek once all three are present, and feeds released packets to
 * rtpReader only when no seek is pending. The lock guards those three seek fields, which read and
 * the seek methods share.
 */
package unnamed;

import static unnamed.Checks.checkNotNull;

import android.os.SystemClock;

import androidx.annotation.GuardedBy;

import com.google.android.exoplayer2.extractor.Extractor;

import java.io.IOException;

/** Extracts RTP packets from a single RTP stream. */
public final class RtpExtractor implements Extractor {

  private final int payloadType;
  private final RtpPayloadReader rtpReader;
  private final ParsableByteArray packetBuffer;
  private final ParsableByteArray sampleBuffer;
  private final Object lock;
  @GuardedBy("lock")
  private boolean seekPending;
  @GuardedBy("lock")
  private long pendingSeekTimeUs;
  @GuardedBy("lock")
  private long pendingSeekPositionUs;
  private final PacketAssembler packetAssembler;
  private ExtractorOutput extractorOutput;
  private volatile long firstTimestamp;
  private volatile int firstSequenceNumber;
  private boolean started;
  public RtpExtractor(RtpDescription sessionDescription, int payloadType) {
    this.payloadType = payloadType;
    rtpReader = checkNotNull(new RtpFormatBuilder().create(sessionDescription));
    // Sized to the 65507 bytes that read asks input for, so one read never writes past the buffer.
    packetBuffer = new ParsableByteArray(65507);
    sampleBuffer = new ParsableByteArray();
    lock = new Object();
    packetAssembler = new PacketAssembler();
    // -9223372036854775807L (Long.MIN_VALUE + 1) means unset, so the first released packet's
    // timestamp is used unless setFirstTimestamp stored one first.
    firstTimestamp = -9223372036854775807L;
    firstSequenceNumber = -1;
    pendingSeekTimeUs = -9223372036854775807L;
    pendingSeekPositionUs = -9223372036854775807L;
  }

  public boolean hasStarted() {
    return started;
  }

  @Override
  public void init(ExtractorOutput extractorOutput) {
    rtpReader.createTracks(extractorOutput, payloadType);
    extractorOutput.endTracks();
    // Reports the stream as unseekable with a duration of -9223372036854775807L, the same unset
    // marker used for the timestamp fields.
    extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
    this.extractorOutput = extractorOutput;
  }

  @Override
  public int read(DataSource2 input, PositionHolder seekPosition) throws IOException {
    ExtractorOutput extractorOutput = checkNotNull(this.extractorOutput);
    int bytesRead = input.read(packetBuffer.getData(), /* offset= */ 0, 65507);
    // -1 marks the end of input, 0 asks the caller to continue
    if (bytesRead == -1) {
      return -1;
    } else if (bytesRead == 0) {
      return 0;
    }
    // Position and limit bound the parse to this datagram's bytes, so leftover bytes from a longer
    // earlier datagram are never read.
    packetBuffer.setPosition(0);
    packetBuffer.setLimit(bytesRead);
    RtpPacket rtpPacket = RtpPacket.parse(packetBuffer);
    // A datagram that does not parse as RTP is dropped, and returning 0 lets the caller call read
    // again.
    if (rtpPacket == null) {
      return 0;
    }
    long nowUs = SystemClock.elapsedRealtime();
    // For example, a clock value of 1000 gives a deadline of 970, which every pop in this call
    // uses.
    long deadlineUs = offsetTimestamp(nowUs);
    packetAssembler.push(rtpPacket, nowUs);
    RtpPacket assembledRtpPacket = packetAssembler.pop(deadlineUs);
    // The assembler may keep the packet it was just given, so nothing is released yet.
    if (assembledRtpPacket == null) {
      return 0;
    }
    // Runs only once, so the first-packet values stay fixed even though the setters may change the
    // fields later.
    if (!started) {
      if (firstTimestamp == -9223372036854775807L) {
        firstTimestamp = assembledRtpPacket.timestamp;
      }
      if (firstSequenceNumber == -1) {
        firstSequenceNumber = assembledRtpPacket.sequenceNumber;
      }
      rtpReader.onFirstPacket(firstTimestamp, firstSequenceNumber);
      started = true;
    }

    synchronized (lock) {
      if (seekPending) {
        // Until seek has supplied both values, seekPending stays true and packets released in this
        // call are dropped without reaching rtpReader.
        if (pendingSeekTimeUs != -9223372036854775807L && pendingSeekPositionUs != -9223372036854775807L) {
          // Clears packets buffered before the seek so that none of them reach rtpReader at the
          // new position.
          packetAssembler.reset();
          rtpReader.seek(pendingSeekTimeUs, pendingSeekPositionUs);
          seekPending = false;
          pendingSeekTimeUs = -9223372036854775807L;
          pendingSeekPositionUs = -9223372036854775807L;
        }
      } else {

        // Drains every packet the assembler can release by the same deadline, one consume call per
        // packet, until pop returns null.
        do {
          sampleBuffer.reset(assembledRtpPacket.payload);
          rtpReader.consume(
              sampleBuffer,
              assembledRtpPacket.timestamp,
              assembledRtpPacket.sequenceNumber,
              assembledRtpPacket.marker);
          assembledRtpPacket = packetAssembler.pop(deadlineUs);
        } while (assembledRtpPacket != null);
      }
    }

    return 0;
  }

  @Override
  public boolean sniff(DataSource2 input) {
    throw new UnsupportedOperationException(
        "RTP packets are transmitted in a packet stream do not support sniffing.");
  }

  @Override
  public void seek(long timeUs, long seekPositionUs) {
    synchronized (lock) {
      pendingSeekTimeUs = timeUs;
      pendingSeekPositionUs = seekPositionUs;
    }
  }

  @Override
  public void release() {  }

  /**
   * Only marks the seek; read applies it after seek has also set the time and position.
   */
  public void requestSeek() {
    synchronized (lock) {
      seekPending = true;
    }
  }

  public void setFirstSequenceNumber(int sequenceNumber) {
    this.firstSequenceNumber = sequenceNumber;
  }

  public void setFirstTimestamp(long rtpTimestamp) {
    this.firstTimestamp = rtpTimestamp;
  }

  private static long offsetTimestamp(long nowUs) {
    return nowUs - 30L;
  }

}
