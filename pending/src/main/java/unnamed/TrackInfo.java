/*
 * A deprecated final subclass of TrackSpec that adds no members of its own. Its one constructor
 * passes the name, files, attributes, the four descriptor lists, the selected and available
 * formats, the cached flag, headers and DRM init data to the superclass unchanged and in the same
 * order.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.List;
import java.util.Map;

@Deprecated
public final class TrackInfo extends TrackSpec {

  @Deprecated
  public TrackInfo(
      String name,
      List<String> files,
      List<Attribute> attributes,
      List<Descriptor> videoDescriptors,
      List<Descriptor> audioDescriptors,
      List<Descriptor> textDescriptors,
      List<Descriptor> otherDescriptors,
      @Nullable Format selectedFormat,
      @Nullable List<Format> availableFormats,
      boolean cached,
      Map<String, String> headers,
      List<DrmInitData> drmInitData) {
    super(
        name,
        files,
        attributes,
        videoDescriptors,
        audioDescriptors,
        textDescriptors,
        otherDescriptors,
        selectedFormat,
        availableFormats,
        cached,
        headers,
        drmInitData);
  }
}
