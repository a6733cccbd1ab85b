package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * 颜色滤镜变换
 */
public class ColorFilterTransformation extends lq3 {

    private static final int VERSION = 1;
    private static final String ID = "jp.wasabeef.glide.transformations.ColorFilterTransformation." + VERSION;

    private int color;

    public ColorFilterTransformation(int color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorFilterTransformation && ((ColorFilterTransformation) o).color == color;
    }

    @Override
    public int hashCode() {
        return 705373712 + color * 10;
    }

    @Override
    public String toString() {
        return "ColorFilterTransformation(color=" + color + ")";
    }

    @Override
    public Bitmap 嚫垜渆嚫渆嚫渆垜(@NonNull Context context, @NonNull u56abu579cu66d3u66d3u66d3u66d3 pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = pool.嚫曓嚫渆垜垜嚫曓曓嚫(toTransform.getWidth(), toTransform.getHeight(),
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(toTransform, 0, 0, paint);

        return bitmap;
    }

    @Override
    public void 渆渆渆渆渆(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + color).getBytes(u6e06u56abu56abu6e06u6e06u579cu66d3u579c.渆渆渆渆渆));
    }
}
