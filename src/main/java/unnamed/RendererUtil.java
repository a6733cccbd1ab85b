/*
 * Static hook for an ExoPlayer Renderer whose declared ExoPlaybackException callers must still
 * handle.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

public final class RendererUtil {
   // Does nothing.
   public static void applyScale(Renderer renderer, float x, float y) throws ExoPlaybackException {
   }
}
