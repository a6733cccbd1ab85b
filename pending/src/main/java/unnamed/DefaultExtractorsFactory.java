package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

/** Factory that creates the extractors provided by {@link DefaultExtractors}. */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

  /** Shared instance of the extractors factory. */
  public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorProviders.createExtractors(this, uri, responseHeaders);
  }

  @Override
  public final Extractor[] createDefaultExtractors() {
    return DefaultExtractors.create();
  }
}
