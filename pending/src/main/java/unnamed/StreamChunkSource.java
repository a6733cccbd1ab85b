package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.util.List;

public interface StreamChunkSource {

  void release();

  boolean shouldCancelLoad(long playbackPositionUs, Chunk loadingChunk,
                           List<? extends MediaChunk> queue);

  void onChunkLoadCompleted(Chunk chunk);

  long adjustSeekPosition(long positionUs, SeekConfig seekConfig);

  void getNextChunk(long playbackPositionUs, long loadPositionUs, List<? extends MediaChunk> queue, ChunkHolder out);

  boolean onChunkLoadError(Chunk chunk, boolean cancelable, LoadErrorHandlingPolicy.u56abu579cu6e06u56abu6e06u56abu6e06u579c fallbackOptions, LoadErrorHandlingPolicy loadErrorHandlingPolicy);

  int getPreferredQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue);

  void maybeThrowError() throws IOException;
}
