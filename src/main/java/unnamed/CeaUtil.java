package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;

/** Provides methods for reading caption data carried in SEI messages. */
public final class CeaUtil {
  /** Size in bytes of a CC triple. */
  public static final int BYTES_PER_CC_TRIPLE = 3;

  private static final String LOG_TAG = "CeaUtil";

  private static final int SEI_TYPE_USER_DATA_REGISTERED = 0x04;
  private static final int ITU_T35_COUNTRY_CODE = 0xB5; // 181
  public static final int GA94_IDENTIFIER = 0x47413934; // "GA94"
  private static final int PROVIDER_CODE_GA94 = 49;
  private static final int PROVIDER_CODE_PADDED = 47;

  private CeaUtil() {}

  /**
   * Consumes the content of an SEI NAL unit, writing out any caption data to {@code outputs}.
   *
   * @param presentationTimeUs The corresponding presentation time, in microseconds.
   * @param seiBuffer An {@link ParsableByteArray} from which to read the SEI message.
   * @param outputs An array of track outputs to which caption data should be written.
   */
  public static void consumeSeiMessages(
      long presentationTimeUs, ParsableByteArray seiBuffer, TrackOutput[] outputs) {
    while (seiBuffer.bytesLeft() > 1) {
      int payloadType = readNon255TerminatedValue(seiBuffer);
      int payloadSize = readNon255TerminatedValue(seiBuffer);
      int nextPayloadPosition = seiBuffer.getPosition() + payloadSize;
      if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
        Log.w(LOG_TAG, "Skipping remainder of malformed SEI NAL unit.");
        nextPayloadPosition = seiBuffer.limit();
      } else if (payloadType == SEI_TYPE_USER_DATA_REGISTERED && payloadSize >= 8) {
        int countryCode = seiBuffer.readUnsignedByte();
        int providerCode = seiBuffer.readUnsignedShort();
        int userIdentifier = 0;
        if (providerCode == PROVIDER_CODE_GA94) {
          userIdentifier = seiBuffer.readInt();
        }
        int userDataTypeCode = seiBuffer.readUnsignedByte();
        if (providerCode == PROVIDER_CODE_PADDED) {
          seiBuffer.skipBytes(1);
        }
        boolean messageIsSupportedCeaPayload = countryCode == ITU_T35_COUNTRY_CODE
                && (providerCode == PROVIDER_CODE_GA94
                || providerCode == PROVIDER_CODE_PADDED) && userDataTypeCode == 0x03;
        if (providerCode == PROVIDER_CODE_GA94) {
          messageIsSupportedCeaPayload &= userIdentifier == GA94_IDENTIFIER;
        }
        if (messageIsSupportedCeaPayload) {
          consumeCcData(presentationTimeUs, seiBuffer, outputs);
        }
      }
      seiBuffer.setPosition(nextPayloadPosition);
    }
  }

  /**
   * Consumes the contents of a buffer of cc data, writing it to each of the given
   * {@link TrackOutput}s.
   *
   * @param presentationTimeUs The presentation time in microseconds for any extracted messages.
   * @param ccDataBuffer A buffer of cc data from which to extract messages.
   * @param outputs An array of {@link TrackOutput}s to receive the extracted data.
   */
  public static void consumeCcData(
      long presentationTimeUs, ParsableByteArray ccDataBuffer, TrackOutput[] outputs) {

    // The data is only processed when the 0x40 flag of the header is set.
    int headerBits = ccDataBuffer.readUnsignedByte();
    boolean headerBitsValid = (headerBits & 0x40) != 0;
    if (!headerBitsValid) {
      return;
    }
    ccDataBuffer.skipBytes(1);

    // Each CC triple contains 3 bytes of actual data.
    int numTriples = 3 * (headerBits & 0x1F);
    int sampleStartPosition = ccDataBuffer.getPosition();
    for (TrackOutput output : outputs) {
      ccDataBuffer.setPosition(sampleStartPosition);
      output.sampleData(ccDataBuffer, numTriples);

      // -9223372036854775807L means no presentation time is given.
      if (presentationTimeUs != -9223372036854775807L) {
        output.sampleMetadata(presentationTimeUs, 1, numTriples, 0, null);
      }
    }
  }

  private static int readNon255TerminatedValue(ParsableByteArray buffer) {
    int value = 0;
    while (true) {
      if (buffer.bytesLeft() == 0) {
        return -1;
      }
      int b = buffer.readUnsignedByte();
      value += b;
      if (b != 0xFF) {
        return value;
      }
    }
  }
}
