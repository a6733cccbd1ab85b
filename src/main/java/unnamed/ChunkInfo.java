/*
 * Immutable holder for a chunk index plus an optional group index, ExoPlayer Format, reason code,
 * payload and start/end times in microseconds.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Format;

public final class ChunkInfo {

    public final int index;
    public final int groupIndex;
    @Nullable public final Format format;
    public final int reason;
    @Nullable public final Object data;
    public final long startTimeUs;
    public final long endTimeUs;

    /**
     * Leaves every other field at its default value.
     */
    public ChunkInfo(int index) {
        // Example: ChunkInfo(3) gives groupIndex -1, reason 0, null format and data, and both
        // times Long.MIN_VALUE + 1.
        this(index, -1, null, 0, null,
                -9223372036854775807L, -9223372036854775807L);
    }

    public ChunkInfo(int index, int groupIndex, @Nullable Format format,
                     int reason, @Nullable Object data, long startTimeUs, long endTimeUs) {
        this.index = index;
        this.groupIndex = groupIndex;
        this.format = format;
        this.reason = reason;
        this.data = data;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
