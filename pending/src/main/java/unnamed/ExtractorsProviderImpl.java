/*
 * Supplies media extractors through one shared instance: URI-aware creation is handed to
 * ExtractorsFactoryDefaults along with this instance, and default creation comes from
 * BitstreamSniffingExtractor.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class ExtractorsProviderImpl implements ExtractorsFactory {

  public static final ExtractorsProviderImpl instance = new ExtractorsProviderImpl();

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
  }

  @Override
  public final Extractor[] createDefaultExtractors() {
    return BitstreamSniffingExtractor.createExtractors();
  }
}
