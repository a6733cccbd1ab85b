/*
 * Declares a factory that builds a MediaExtractor for a media Uri and its Format. It takes
 * optional muxed caption formats, a TrackOutputSink, response headers, a data source and an audio
 * session provider. DEFAULT holds a shared DefaultExtractorFactory.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Creates extractors using a provided set of parameters.
 */
public interface ExtractorFactory {

  ExtractorFactory DEFAULT = new DefaultExtractorFactory();

  MediaExtractor createExtractor(
      Uri uri,
      Format format,
      @Nullable List<Format> muxedCaptionFormats,
      TrackOutputSink output,
      Map<String, List<String>> responseHeaders,
      DataSource2 dataSource,
      AudioSessionProvider audioSessionId)
      throws IOException;
}
