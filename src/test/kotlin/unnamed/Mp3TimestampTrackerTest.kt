/*
 * Feeds Mp3TimestampTracker two buffers with the same 4-byte frame header. Times after the first
 * follow the samples counted since the first buffer, less a 529-sample delay, rather than each
 * buffer's own time.
 */
package unnamed

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Mp3TimestampTrackerTest {
    /** An MPEG-1 layer III frame at 128 kbit/s and 44.1 kHz: 1152 samples in 417 bytes. */
    private fun frame(timeUs: Long) = DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL).apply {
        data = ByteBuffer.wrap(byteArrayOf(0xFF.toByte(), 0xFB.toByte(), 0x90.toByte(), 0x64))
        this.timeUs = timeUs
    }

    @Test
    fun eachFrameMovesTheTimeOnByItsSamples() {
        val format = Format.Builder().setSampleRate(44100).build()
        val tracker = Mp3TimestampTracker()
        assertEquals(0L, tracker.adjustTimestamp(format, frame(0)))
        // the second frame starts 1152 samples in, less the decoder's delay of 529
        assertEquals((1152L - 529) * 1_000_000 / 44100, tracker.adjustTimestamp(format, frame(99_999)))
        assertEquals((2 * 1152L - 529) * 1_000_000 / 44100, tracker.getCurrentTimeUs(format))
    }
}
