/*
 * Gives ExoPlayer's chunk source interface a name in this package without adding members.
 */
package unnamed;

public interface ChunkSource extends com.google.android.exoplayer2.source.chunk.ChunkSource {}
