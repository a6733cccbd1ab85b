/*
 * Declares a track-selection contract that extends ExoPlayer's TrackSelection, with a factory that
 * turns definitions into selections given a BandwidthMeter, a media period id and a Timeline. A
 * definition pairs a TrackGroup with the indices of chosen tracks in that group and an int reason,
 * which the varargs constructor sets to 0. Implementations are driven by updateSelection, which
 * passes the playback position, buffered and available durations, the queue of loaded chunks and
 * one chunk iterator per track. They also answer queue-size and chunk-cancel queries against that
 * same queue.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunk;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.MediaSource;

public interface AdaptiveTrackSelection extends TrackSelection {

	/**
	 * A factory for creating track selections.
	 */
	interface TrackSelectionFactory {
		AdaptiveTrackSelection[] createTrackSelections(TrackSelectionDefinition[] definitions, BandwidthMeter bandwidthMeter, MediaSource.MediaPeriodId identifier, Timeline timeline);
	}

	/**
	 * A track group together with a subset of its tracks and a reason.
	 */
	final class TrackSelectionDefinition {
		public final TrackGroup group;
		/**
		 * The array is stored as passed, not copied, so later changes the caller makes to it show
		 * through here.
		 */
		public final int[] tracks;
		public final int reason;

		public TrackSelectionDefinition(TrackGroup group, int... tracks) {
			// A varargs call yields a definition whose reason is 0.
			this(group, tracks, 0);
		}

		public TrackSelectionDefinition(TrackGroup group, int[] tracks, int reason) {
			this.group = group;
			this.tracks = tracks;
			this.reason = reason;
		}
	}

	void startSampling();

	void stopSampling();

	void setPlaybackSpeed(float playbackSpeed);

	void setAllowTrackSwitching(boolean newValue);

	int getMinBitrateIndex();

	Format getBandwidthEstimator();

	int getBitrateIndex();

	int getPlaybackReason();

	@Nullable
	Object getSelectionData();

	boolean isBlacklisted(int index, long blacklistDurationMs);

	boolean isTrackExcluded(int index, long excludeDurationMs);

	void resetBitrateHistory();

	void updateSelection(
			long playbackPositionUs,
			long bufferedDurationUs,
			long availableDurationUs,
			List<? extends BaseMediaChunk> queue,
			MediaChunkIterator[] mediaChunkIterators);

	void updateBandwidth();

	int evaluateQueueSize(long playbackPositionUs, List<? extends BaseMediaChunk> queue);

	boolean shouldCancelChunkLoad(long playbackPositionUs, MediaChunk loadingChunk, List<? extends BaseMediaChunk> queue);


}
