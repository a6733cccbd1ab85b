/*
 * Maps a value by casting it to Track, passing it to Mp4Extractor.渆曓垜渆, and returning that same
 * Track object.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;

public final class Mp4TrackMapper implements ValueMapper {
    public static final Mp4TrackMapper INSTANCE = new Mp4TrackMapper();

    @Override
    public final Object apply(Object object) {
        Track track = (Track)object;
        Mp4Extractor.渆曓垜渆(track);
        return track;
    }
}
