package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * A listener of {@link Metadata} events.
 */
public interface MetadataListener {

  /**
   * Called when a {@link Metadata} event occurs.
   *
   * @param metadata The {@link Metadata}.
   */
  void onMetadata(Metadata metadata);

}
