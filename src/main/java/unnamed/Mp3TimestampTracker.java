/*
 * Derives presentation timestamps for MP3 input buffers from a running count of decoded samples,
 * anchored at the first buffer's time. adjustTimestamp parses each buffer's frame header and
 * returns the time at which that frame starts, then adds its samples to the count. A header that
 * cannot be parsed switches the tracker to passing buffer times through until reset.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.Log;

import java.nio.ByteBuffer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.audio.MpegAudioUtil;

public final class Mp3TimestampTracker {
    private static final String TAG = "C2Mp3TimestampTracker";
    private static final long DECODER_DELAY_SAMPLES = 529;

    private long startTimeUs;
    private long sampleCount;
    private boolean hasInvalidHeader;


    private long getSampleTimeUs(long sampleRate) {
        // Skips the 529-sample decoder delay and truncates: at 44100 Hz after one 1152-sample
        // frame, (1152-529)*1000000/44100 gives 14126 us past the start.
        return startTimeUs + Math.max(0, sampleCount - DECODER_DELAY_SAMPLES) * 1_000_000 / sampleRate;
    }


    public void reset() {
        startTimeUs = 0;
        sampleCount = 0;
        hasInvalidHeader = false;
    }


    public long adjustTimestamp(Format inputFormat, DecoderInputBuffer buffer) {
        if (sampleCount == 0) {
            startTimeUs = buffer.timeUs;
        }

        if (hasInvalidHeader) {
            return buffer.timeUs;
        }

        ByteBuffer data = Assertions.checkNotNull(buffer.data);
        // Read the 4-byte MPEG audio frame header
        int mpegAudioHeader = 0;
        for (int i = 0; i < 4; i++) {
            mpegAudioHeader <<= 8;
            mpegAudioHeader |= (data.get(i) & 0xFF);
        }
        int frameSize = MpegAudioUtil.getFrameSize(mpegAudioHeader);
        // Once this flag is set, every later call returns the buffer's own time until reset.
        if (frameSize == -1) {
            hasInvalidHeader = true;
            sampleCount = 0;
            startTimeUs = buffer.timeUs;
            Log.w(TAG, "MPEG audio header is invalid.");
            return buffer.timeUs;
        }

        long timeUs = getSampleTimeUs(inputFormat.sampleRate);
        sampleCount += MpegAudioUtil.parseMpegAudioFrameSampleCount(mpegAudioHeader);
        return timeUs;
    }

    public long getCurrentTimeUs(Format format) {
        return getSampleTimeUs(format.sampleRate);
    }
}
