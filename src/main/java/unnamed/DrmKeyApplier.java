/*
 * Declares a static method that takes an ExoPlayer media DRM, a session id and an audio session
 * provider; its body does nothing.
 */
package unnamed;

import com.google.android.exoplayer2.drm.ExoMediaDrm;

public final class DrmKeyApplier {

    public static void applyDrmKeys(ExoMediaDrm mediaDrm, byte[] sessionId, AudioSessionProvider audioSessionProvider) {
    }
}
