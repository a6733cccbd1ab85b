/*
 * Glide transformation that runs the GPUImage toon filter with a threshold and a quantization
 * level count, by default 0.2 and 10. The equals, hashCode and disk-cache key methods all derive
 * from these two values and the versioned id, so Glide treats transformations with the same
 * settings as interchangeable for caching.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation;

public class ToonFilterTransform extends GPUFilterTransformation {

    private static final int VERSION = 1;
    private static final String TRANSFORM_ID = "jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation." + VERSION;

    private float threshold;
    private float quantizationLevels;

    public ToonFilterTransform() {
        this(0.2F, 10.0f);
    }

    public ToonFilterTransform(final float threshold, final float quantizationLevels) {
        super(new GPUImageToonFilter());
        this.threshold = threshold;
        this.quantizationLevels = quantizationLevels;

        // The filter passed to super is configured after construction, fetched back through
        // getFilter.
        GPUImageToonFilter filter = (GPUImageToonFilter) getFilter();
        filter.setThreshold(this.threshold);
        filter.setQuantizationLevels(this.quantizationLevels);
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof ToonFilterTransform) {
            ToonFilterTransform other = (ToonFilterTransform) o;
            return other.threshold == threshold && other.quantizationLevels == quantizationLevels;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For the defaults, 0.2 times 1000 truncates to 200 and 10 times 10 gives 100, so the hash
        // is 1209810327 + 300 = 1209810627; equal settings always give equal hashes.
        return 1209810327 + (int) (threshold * 1000) + (int) (quantizationLevels * 10);
    }

    @Override
    public String toString() {
        return "ToonFilterTransformation(threshold=" + threshold + ",quantizationLevels="
                + quantizationLevels + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // With the defaults the key text is the id ending in ".1" followed by "0.2" and "10.0";
        // changing VERSION changes every key, so earlier cached results stop matching.
        messageDigest.update((TRANSFORM_ID + threshold + quantizationLevels).getBytes(CHARSET));
    }
}
