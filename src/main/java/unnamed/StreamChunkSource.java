/*
 * Declares a source of media chunks. It fills a ChunkHolder with the next chunk to load, given
 * playback and load positions and the queued MediaChunks. It also handles load completion and load
 * errors, decides whether to cancel an ongoing load, adjusts seek positions under SeekParameters,
 * and reports a preferred queue size.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.util.List;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.ChunkHolder;
import com.google.android.exoplayer2.source.chunk.MediaChunk;

public interface StreamChunkSource {

  void release();

  boolean shouldCancelLoad(long playbackPositionUs, Chunk loadingChunk,
                           List<? extends MediaChunk> queue);

  void onChunkLoadCompleted(Chunk chunk);

  long adjustSeekPosition(long positionUs, SeekParameters seekConfig);

  void getNextChunk(long playbackPositionUs, long loadPositionUs, List<? extends MediaChunk> queue, ChunkHolder out);

  boolean onChunkLoadError(Chunk chunk, boolean cancelable, LoadErrorHandlingPolicy.LoadErrorInfo fallbackOptions, LoadErrorHandlingPolicy loadErrorHandlingPolicy);

  int getPreferredQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue);

  void maybeThrowError() throws IOException;
}
