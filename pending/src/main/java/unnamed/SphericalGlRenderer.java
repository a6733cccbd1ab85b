/*
 * Draws spherical video by mapping decoded frames from an external texture onto a projection mesh,
 * rotated by the camera orientation. The player side calls onVideoFrameAboutToBeRendered and
 * onCameraMotion, which queue frame timestamps and projections and feed the orientation tracker.
 * The GL side calls createSurfaceTexture once and then drawFrame for each frame. The
 * SurfaceTexture listener only raises frameAvailable, and drawFrame consumes it, so texture
 * updates, orientation lookups and projection changes all happen inside drawFrame.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.GlUtil;
import com.google.android.exoplayer2.video.spherical.Projection;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SphericalGlRenderer implements CameraMotionListener, VideoFrameMetadataListener {

    @Nullable
    private byte[] projectionData;
    private SurfaceTexture surfaceTexture;
    private int textureId;
    /**
     * Links the frame-available callback to drawFrame; compareAndSet there consumes one signal per
     * texture update.
     */
    private final AtomicBoolean frameAvailable = new AtomicBoolean();
    /**
     * Starts true so the first drawn frame begins from an identity orientation; reset() raises it
     * again.
     */
    private final AtomicBoolean matrixResetPending = new AtomicBoolean(true);
    private final ProjectionRenderer projectionRenderer = new ProjectionRenderer();
    private final OrientationTracker orientationTracker = new OrientationTracker();
    private final TimedValueQueue<Long> timestampQueue = new TimedValueQueue<>();
    private final TimedValueQueue<Projection> projectionQueue = new TimedValueQueue<>();
    private final float[] orientationMatrix = new float[16];
    private final float[] viewProjectionMatrix = new float[16];
    /**
     * Used whenever a format reports stereo mode -1; volatile so a value set from another thread
     * is seen by updateProjection.
     */
    private volatile int defaultStereoMode = 0;
    /**
     * Stays -1 until the first format arrives, so that first call differs from it unless the
     * resolved mode is also -1.
     */
    private int currentStereoMode = -1;

    private void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.frameAvailable.set(true);
    }

    /**
     * Queues a new projection only when the resolved stereo mode or the projection bytes differ
     * from the previous format's; for example, two frames with null data and mode 0 queue just one
     * projection. Data that is undecodable or unsupported falls back to Projection.渆渆渆渆渆 for the
     * current mode.
     */
    private void updateProjection(@Nullable byte[] projectionData, int stereoMode, long timeUs) {
        byte[] oldProjectionData = this.projectionData;
        int oldStereoMode = this.currentStereoMode;
        this.projectionData = projectionData;
        if (stereoMode == -1) {
            stereoMode = this.defaultStereoMode;
        }
        this.currentStereoMode = stereoMode;
        if (oldStereoMode == this.currentStereoMode && Arrays.equals(oldProjectionData, this.projectionData)) {
            return;
        }
        Projection projection = null;
        byte[] bArr = this.projectionData;
        if (bArr != null) {
            projection = ProjectionDecoder.decode(bArr, this.currentStereoMode);
        }
        if (projection == null || !ProjectionRenderer.isSupported(projection)) {
            projection = Projection.渆渆渆渆渆(this.currentStereoMode);
        }
        // Keyed by the frame's time, so drawFrame switches projection only when that frame is
        // shown.
        this.projectionQueue.add(timeUs, projection);
    }

    /**
     * Needs a current GL context, since it initializes the projection renderer and creates the
     * texture; the returned SurfaceTexture is the target the decoder renders into.
     */
    public SurfaceTexture createSurfaceTexture() {
        GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
        GlUtil.渆垜垜曓垜嚫曓渆嚫垜();
        this.projectionRenderer.init();
        GlUtil.渆垜垜曓垜嚫曓渆嚫垜();
        this.textureId = GlUtil.createExternalTexture();
        SurfaceTexture surfaceTexture = new SurfaceTexture(this.textureId);
        this.surfaceTexture = surfaceTexture;
        surfaceTexture.setOnFrameAvailableListener(surfaceTexture2 -> {
            onFrameAvailable(surfaceTexture2);
        });
        return this.surfaceTexture;
    }

    @Override
    public void onCameraMotion(long timeUs, float[] rotation) {
        this.orientationTracker.onCameraMotion(timeUs, rotation);
    }

    @Override
    public void onVideoFrameAboutToBeRendered(long presentationTimeUs, long decodeOnlyFrameIndex, Format format, @Nullable MediaFormat mediaFormat) {
        // The second argument is the key that drawFrame later matches against
        // SurfaceTexture.getTimestamp(), and the presentation time is the stored value.
        this.timestampQueue.add(decodeOnlyFrameIndex, presentationTimeUs);
        updateProjection(format.projectionData, format.stereoMode, decodeOnlyFrameIndex);
    }

    public void resetProjection() {
        this.projectionRenderer.reset();
    }

    public void setDefaultStereoMode(int defaultStereoMode) {
        this.defaultStereoMode = defaultStereoMode;
    }

    @Override
    public void reset() {
        // The orientation reset is deferred: the matrix itself is only set to identity on the next
        // drawFrame that has a new frame.
        this.timestampQueue.clear();
        this.orientationTracker.reset();
        this.matrixResetPending.set(true);
    }

    public void drawFrame(float[] viewMatrix, boolean projectionFlipHorizontal) {
        GLES20.glClear(16384);
        GlUtil.渆垜垜曓垜嚫曓渆嚫垜();
        // Only a newly arrived frame updates the texture, the orientation and the projection;
        // otherwise the previous frame is drawn again with the new view matrix.
        if (this.frameAvailable.compareAndSet(true, false)) {
            Assertions.checkNotNull(this.surfaceTexture).updateTexImage();
            GlUtil.渆垜垜曓垜嚫曓渆嚫垜();
            if (this.matrixResetPending.compareAndSet(true, false)) {
                Matrix.setIdentityM(this.orientationMatrix, 0);
            }
            long lastFrameTimestampNs = this.surfaceTexture.getTimestamp();
            // If no sample timestamp is queued for this frame, the previous orientation is kept.
            Long sampleTimestampUs = this.timestampQueue.poll(lastFrameTimestampNs);
            if (sampleTimestampUs != null) {
                this.orientationTracker.getOrientation(this.orientationMatrix, sampleTimestampUs);
            }
            Projection projection = this.projectionQueue.pollFloor(lastFrameTimestampNs);
            if (projection != null) {
                this.projectionRenderer.setProjection(projection);
            }
        }
        // The result is the view matrix times the orientation matrix, so the orientation is
        // applied to vertices before the view.
        Matrix.multiplyMM(this.viewProjectionMatrix, 0, viewMatrix, 0, this.orientationMatrix, 0);
        this.projectionRenderer.draw(this.textureId, this.viewProjectionMatrix, projectionFlipHorizontal);
    }
}
