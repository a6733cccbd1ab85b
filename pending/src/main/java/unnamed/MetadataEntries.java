/*
 * Static helpers for ExoPlayer metadata entries; as written, both lookups return null for every
 * entry, and populateMetadata leaves the builder unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataEntries {

  @Nullable
  public static MetadataFormat getFrame(Metadata.Entry entry) {
      return null;
  }

  @Nullable
  public static byte[] getEntryData(Metadata.Entry entry) {
    return null;
  }

  public static void populateMetadata(Metadata.Entry entry, MediaMetadata.Builder metadataBuilder) {
  }

}
