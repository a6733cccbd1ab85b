/*
 * Static Android image helpers. They resolve a content or document Uri to a file path, load a file
 * as a downsampled bitmap rotated by its EXIF orientation, and make scaled, cropped, rounded or
 * layered bitmaps and drawables. Other helpers draw a bitmap into a rectangle of a Canvas by
 * tiling, stretching, fitting or cropping. Path lookup goes getFilePath → getPathFromUri, which
 * picks a branch with the is…Document checks and reads one column through getDataColumn. Loading
 * goes decodeRotatedBitmap → readPictureDegree, decodeSampledBitmap, rotateBitmap. drawDrawable
 * dispatches by MODE_* to the draw helpers, and every draw helper brackets its transform in
 * save/restore so the caller's canvas state is left as found.
 */
package unnamed;

import android.annotation.TargetApi;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.SizeUtils;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Has only constants and static methods and keeps no mutable state, so calls are independent of
 * each other.
 */
public class BitmapUtils {

    // 平铺
    public static final int MODE_TILE = 0;
    // 拉伸
    public static final int MODE_STRETCH = 1;
    // 居中
    public static final int MODE_CENTER = 2;
    /**
     * Log tag used only by resizeBitmap's three log calls.
     */
    private static final String TAG = StringDecoder.decode("");

    /**
     * 获取文件的路径
     */
    public static String getFilePath(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();
        // From API 19 on, the whole lookup is handed to getPathFromUri, so the code below runs
        // only on older releases.
        boolean after19 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);  //判断Android的api是否不小于19

        if (after19) {
            String path = getPathFromUri(context, uri);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563960L) {
                System.out.println(elapsed + "");
            }
            return path;
        }

        if (uri != null) {
            String uriStr = uri.toString();
            // Drops the first ten characters of the Uri string before the prefix test; a Uri
            // string shorter than ten characters makes substring throw
            // StringIndexOutOfBoundsException.
            String headStr = uriStr.substring(10, uriStr.length());
            // When the remainder starts with the decoded prefix, null is returned without querying
            // the resolver.
            if (headStr.startsWith(StringDecoder.decode(""))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259563960L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
        }

        String[] proj = {StringDecoder.decode("")};
        String result = null;
        // Queries a one-column projection; if the resolver returns no cursor, result stays null
        // and is returned as is.
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        int column_index = 0;
        if (cursor != null) {
            cursor.moveToFirst();
            column_index = cursor.getColumnIndex(proj[0]);
            result = cursor.getString(column_index);
            cursor.close();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563960L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        //旋转图片 动作
        Matrix matrix = new Matrix();

        // postRotate turns about the origin by angle degrees; createBitmap with this matrix sizes
        // the output to the rotated bounds, so a 400x300 bitmap turned by 90 comes back 300x400,
        // with filtering on.
        matrix.postRotate(angle);

        // 创建新的图片
        Bitmap btm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563960L) {
            System.out.println(elapsed + "");
        }
        return btm;
    }

    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        // Reads one column, named by the decoded constant, from the first row that uri plus the
        // optional selection and selectionArgs return; the result is null when there is no cursor
        // or no row.
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        StringDecoder.decode("");
        final String column = StringDecoder.decode("");
        final String[] projection = {
                column
        };

        String returnStr = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // moveToFirst is false on an empty cursor, which leaves returnStr null instead of
            // reading a missing row.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks the
                // column; the finally block still closes the cursor.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                returnStr = cursor.getString(column_index);
            }
        } finally {
            // Closing in finally releases the cursor on both the normal and the throwing path.
            if (cursor != null)
                cursor.close();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563961L) {
                System.out.println(elapsed + "");
            }
        }
        return returnStr;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        // Calling equals on the constant makes a null authority give false instead of throwing,
        // though a null uri still throws NullPointerException.
        boolean b = StringDecoder.decode("")
                .equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563961L) {
            System.out.println(elapsed + "");
        }
        return b;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        // Same authority comparison as isExternalStorageDocument; getPathFromUri tests this one
        // third, after the storage and downloads checks.
        boolean b = StringDecoder.decode("")
                .equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563961L) {
            System.out.println(elapsed + "");
        }
        return b;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        // Same authority comparison; getPathFromUri tests it second, so its branch parses the
        // document id as a numeric row id.
        boolean b = StringDecoder.decode("")
                .equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563961L) {
            System.out.println(elapsed + "");
        }
        return b;
    }

    /**
     * 调整Bitmap大小
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        long startTime = System.currentTimeMillis();
        // Each side is multiplied by scale and truncated toward zero, so a 333x200 bitmap at 0.5
        // asks for 166x100. Scale 1 returns the same instance through resizeBitmap's equal-size
        // shortcut. A null bitmap throws here, before resizeBitmap's null check is reached.
        Bitmap bitmap2 = resizeBitmap(bitmap, (int) (bitmap.getWidth() * scale),
                (int) (bitmap.getHeight() * scale));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563961L) {
            System.out.println(elapsed + "");
        }
        return bitmap2;
    }

    /**
     * 插件：将两个Drawable合为一个
     *
     * @param context 上下文
     * @param back    底部背景
     * @param front   前景
     */
    public static Drawable combineDrawables(Context context, Drawable back, Drawable front) {
        long startTime = System.currentTimeMillis();
        // The output canvas takes back's intrinsic size; a drawable with no intrinsic size reports
        // -1, and createBitmap then throws IllegalArgumentException.
        int backHeight = back.getIntrinsicHeight();
        int backWidth = back.getIntrinsicWidth();
        final Bitmap b = Bitmap.createBitmap(backWidth, backHeight, Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(b);
        int frontHeight = front.getIntrinsicHeight();
        int frontWidth = front.getIntrinsicWidth();

        // back is drawn first so front lands on top of it; front sits at the top-left corner at
        // its own size and is cut off where it exceeds back.
        back.setBounds(0, 0, backWidth, backHeight);
        back.draw(c);

        front.setBounds(0, 0, frontWidth, frontHeight);
        front.draw(c);
        // setTargetDensity makes the new drawable scale its bitmap against this context's screen
        // density when it reports its intrinsic size.
        BitmapDrawable drawable = new BitmapDrawable(b);
        drawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563960L) {
            System.out.println(elapsed + "");
        }
        return drawable;
    }

    public static int readPictureDegree(String path) {
        // Reads an integer EXIF attribute that defaults to ORIENTATION_NORMAL and maps the three
        // rotation constants to 90, 180 or 270 degrees.
        long startTime = System.currentTimeMillis();
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(StringDecoder.decode(""), ExifInterface.ORIENTATION_NORMAL);
            // Any other value, including normal, undefined and the mirrored or transposed
            // orientations, leaves degree at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            // An unreadable file only prints the trace, so the method then returns 0 and the image
            // is treated as upright.
            e.printStackTrace();
        }
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + degree);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563960L) {
            System.out.println(elapsed + "");
        }
        return degree;
    }

    /**
     * 将Bitmap适量填充，即保持图片比例不变
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int drawLeft,
                                           int drawTop, int drawRight, int drawBottom, Paint paint) {
        // Draws bitmap centred in the given rectangle while keeping its aspect ratio; it shrinks
        // images that are too big and never enlarges small ones.
        long startTime = System.currentTimeMillis();
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        float ratio = 1;

        int viewWidth = drawRight - drawLeft;
        int viewHeight = drawBottom - drawTop;
        canvas.save();

        // A bitmap that fits is drawn at its own size and only moved. Example: 100x50 in a 300x300
        // area at (0,0) is moved to (100,125).
        if (bmpWidth <= viewWidth && bmpHeight <= viewHeight) {
            canvas.translate(drawLeft + (viewWidth - bmpWidth) / 2,
                    drawTop + (viewHeight - bmpHeight) / 2);
        } else {
            // Comparing cross-products compares the two aspect ratios without dividing. When the
            // area is relatively wider than the bitmap, height limits the scale. Example: area
            // 400x200, bitmap 800x800: 320000 > 160000, ratio 0.25, drawn 200x200 at x offset 100,
            // y offset 0.
            if (viewWidth * bmpHeight > viewHeight * bmpWidth) {
                ratio = (float) viewHeight / (float) bmpHeight;
                canvas.translate(drawLeft + (viewWidth - (int) (bmpWidth * ratio)) / 2,
                        drawTop + (viewHeight - (int) (bmpHeight * ratio)) / 2);
                canvas.scale(ratio, ratio);
            } else {
                // Otherwise width limits the scale, and the spare height is split evenly above and
                // below.
                ratio = (float) viewWidth / (float) bmpWidth;
                canvas.translate(drawLeft + (viewWidth - (int) (bmpWidth * ratio)) / 2,
                        drawTop + (viewHeight - (int) (bmpHeight * ratio)) / 2);
                canvas.scale(ratio, ratio);
            }
        }
        // The bitmap is drawn at the origin of the moved and scaled canvas; restore then undoes
        // both transforms for the caller.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563960L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean b = StringDecoder.decode("")
                .equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563961L) {
            System.out.println(elapsed + "");
        }
        return b;
    }

    /**
     * 图片居中剪切，成为指定宽高的图片
     */
    public static Bitmap centerCrop(Bitmap bitmap, int dWidth, int dHeight) {
        // A null bitmap comes back as null, and one that already has the target size comes back as
        // the same instance rather than a copy.
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563960L) {
                System.out.println(elapsed + "");
            }
            return bitmap;
        }

        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();

        if (bWidth == dWidth && bHeight == dHeight) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563960L) {
                System.out.println(elapsed + "");
            }
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Takes the larger of the two axis scales so the scaled image covers the target in both
        // directions. Example: 400x300 to 200x200 gives 0.667; the width 266.7 is not below 200,
        // so that scale is kept.
        float scale = dHeight / (float) bHeight;
        if (bWidth * scale < dWidth) {
            scale = dWidth / (float) bWidth;
        }
        matrix.postScale(scale, scale);
        // If the scaled image overshoots on either axis it is scaled first and then cut; with no
        // overshoot the scaled image already has the target size.
        if (scale * bWidth - dWidth > 0 || scale * bHeight - dHeight > 0) { // 需要剪切
            Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, bWidth, bHeight, matrix, true);
            int l = 0;
            int t = 0;
            float fl = scale * bWidth - dWidth;
            if (fl > 0) {
                // The cast binds before the division, so an overshoot of 66.7 gives (int)66.7 / 2
                // = 33. The crop then starts 33 pixels in and takes the middle 200x200.
                l = (int) fl / 2;
            }
            float ft = scale * bHeight - dHeight;
            if (ft > 0) {
                t = (int) ft / 2;
            }
            // Cuts a dWidth x dHeight window from the scaled copy at the centred offsets l and t.
            Bitmap cal = Bitmap.createBitmap(temp, l, t, dWidth, dHeight);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563960L) {
                System.out.println(elapsed + "");
            }
            return cal;

        } else {
            Bitmap cal = Bitmap.createBitmap(bitmap, 0, 0, bWidth, bHeight, matrix, true);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563960L) {
                System.out.println(elapsed + "");
            }
            return cal;
        }
    }

    /**
     * 调整Bitmap大小
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // Returns null for a null input and the same instance when the size already matches;
        // otherwise it makes a filtered scaled copy.
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            Log.i(TAG, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563961L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        if (newWidth == bitmap.getWidth() && newHeight == bitmap.getHeight()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563961L) {
                System.out.println(elapsed + "");
            }
            return bitmap;
        }

        // 尝试生成缩放后的Bitmap
        Bitmap dstBitmap = null;

        try {
            // OutOfMemoryError is an Error and not an Exception, so it needs its own catch. Either
            // failure is logged and null is returned, so callers must handle a null result.
            dstBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(""));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563961L) {
            System.out.println(elapsed + "");
        }
        return dstBitmap;
    }

    /**
     * 绘制Drawable
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable, int mode, int drawLeft,
                                    int drawTop, int drawRight, int drawBottom, Paint paint) {
        // Only BitmapDrawable and NinePatchDrawable are drawn; any other drawable, an unknown
        // mode, or a null or recycled bitmap draws nothing and returns quietly.
        long startTime = System.currentTimeMillis();

        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawBitmapTile(canvas, bitmap, drawLeft, drawTop, drawRight, drawBottom, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretch(canvas, bitmap, drawLeft, drawTop, drawRight, drawBottom, paint);
                        break;
                    case MODE_CENTER:
                        drawBitmapFitCenter(canvas, bitmap, drawLeft, drawTop, drawRight, drawBottom,
                                paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch ignores mode and stretches across the rectangle by its own patches;
            // setBounds changes the drawable's bounds, and they stay changed after this call.
            drawable.setBounds(drawLeft, drawTop, drawRight, drawBottom);
            drawable.draw(canvas);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563960L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 绘制Bitmap
     */
    public static void drawBitmapTile(Canvas canvas, Bitmap bitmap, int left, int top, int right,
                                      int bottom, Paint paint) {
        // Tiles only when the bitmap fits inside the area on both axes; a bitmap larger on either
        // axis is stretched instead.
        long startTime = System.currentTimeMillis();
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        int viewWidth = right - left;
        int viewHeight = bottom - top;
        if (bmpWidth > viewWidth || bmpHeight > viewHeight) {
            drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
        } else {
            // The rectangle starts at 0,0 because the canvas is moved to left,top first, which
            // also puts the shader's tile origin at the area's top-left corner.
            Rect rcDest = new Rect(0, 0, viewWidth, viewHeight);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The caller's shader is saved, and paint must be non-null on this branch because
            // getShader is called on it.
            Shader oldShader = paint.getShader();
            paint.setShader(shader);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawRect(rcDest, paint);
            // Putting the old shader back leaves the shared Paint as the caller passed it.
            paint.setShader(oldShader);
            canvas.restore();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563960L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 将Bitmap压缩为PNG格式的字节数组
     */
    public static byte[] toByteArray(Bitmap bitmap) {
        // Encodes the bitmap as PNG and returns the bytes, or null if compress throws.
        long startTime = System.currentTimeMillis();
        byte[] byt = null;
        ByteArrayOutputStream bos = null;
        try {
            // 定义一个字节输出流
            bos = new ByteArrayOutputStream();
            // 定义一个压缩转换图片的对象
            Bitmap bmp = bitmap;
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, bos); // 第一个参数为压缩格式，第二个参数为压缩后图片的质量范围为0-100，第三个参数为接受容器，即输出源
            byt = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so this block only handles the
            // IOException that close declares.
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563961L) {
                System.out.println(elapsed + "");
            }
        }
        return byt;
    }

    /**
     * 拉伸填充
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int left, int top,
                                         int right, int bottom, Paint paint) {

        long startTime = System.currentTimeMillis();
        // The axes scale independently, so the aspect ratio is not kept. Example: 100x50 into
        // 200x200 gives xScale 2 and yScale 4.
        float xScale = (float) (right - left) / bitmap.getWidth();
        float yScale = (float) (bottom - top) / bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(xScale, yScale);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563960L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 根据路径获得图片并压缩返回bitmap用于显示
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int maxWidth, int maxHeight) {
        // Decodes in two passes: first only the dimensions, then the pixels at a power-of-two
        // sample size that keeps the result at least maxWidth x maxHeight.
        long startTime = System.currentTimeMillis();
        Bitmap bitmaps = null;
        try {
            // 如果本地图片，则从sd卡获取
            File file = new File(imagePath);
            // 第一次读取图片，不把图片加载到内存，只返回宽、高等信息
            BitmapFactory.Options option = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills
            // outWidth and outHeight.
            option.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(file);
            BitmapFactory.decodeStream(boundsStream, null, option);
            CloseUtils.closeIOQuietly(boundsStream);

            int i = 1;
            // Doubles i while a further halving still meets both limits. Example: 4000x3000 with
            // limits 1000x1000: at i=1 the halves are 2000x1500, so i becomes 2; then 1000x750
            // fails the height check, so i=2 and the decode is 2000x1500.
            while (option.outWidth / i / 2 >= maxWidth && option.outHeight / i / 2 >= maxHeight) {
                i = i * 2;
            }
            // 第二次读取图片是真正的加载图片
            option = new BitmapFactory.Options();
            // A fresh Options object leaves inJustDecodeBounds false, so this pass really loads
            // the pixels; the file is reopened because the first stream has been read.
            option.inSampleSize = i;
            FileInputStream bitmapStream = new FileInputStream(file);
            // decodeStream returns null when the data is not a decodable image.
            bitmaps = BitmapFactory.decodeStream(bitmapStream, null, option);
            CloseUtils.closeIOQuietly(bitmapStream);
        } catch (FileNotFoundException e) {
            // Only a missing or unopenable file is caught here; any other exception, such as one
            // from a null path, goes to the caller.
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563960L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563960L) {
            System.out.println(elapsed + "");
        }
        return bitmaps;
    }

    /**
     * 转换成指定大小的圆角位图
     *
     * @param bmp       位图
     * @param roundPx   圆角半径
     * @param dstWidth  宽
     * @param dstHeight 高
     * @return 圆角位图
     */
    public static Bitmap toRoundedCornerSized(Bitmap bmp, float roundPx, int dstWidth, int dstHeight) {
        // Crops the middle of bmp to the target's aspect ratio, then draws it into a new dstWidth
        // x dstHeight bitmap with rounded corners. A null bmp is returned as null.
        long startTime = System.currentTimeMillis();
        if (bmp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563960L) {
                System.out.println(elapsed + "");
            }
            return bmp;
        }
        Bitmap output;
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        Rect srcRect = new Rect(0, 0, w, h);
        if (w != dstWidth || h != dstHeight) {
            // Uses the same covering scale as centerCrop: the larger of the height and width
            // scales.
            float scale = dstHeight / (float) h;
            if (w * scale < dstWidth) {
                scale = dstWidth / (float) w;
            }
            if (w * scale - dstWidth > 0 || h * scale - dstHeight > 0) {
                int l = 0;
                int t = 0;
                // Works in source pixels rather than scaling bmp. Example: 400x300 into 200x200
                // gives scale 0.667, fl = 400 - 300 = 100, l = 50, ft = 0, so srcRect becomes
                // (50,0,350,300).
                float fl = w - dstWidth / scale;
                if (fl > 0) {
                    l = (int) fl / 2;
                }
                float ft = h - dstHeight / scale;
                if (ft > 0) {
                    t = (int) ft / 2;
                }
                // Trims the same amount from both sides, so the kept source region has the
                // target's aspect ratio and is centred.
                srcRect.set(l, t, w - l, h - t);
            }
        }
        // 产生一个同样大小的画布
        output = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        // The output is a new ARGB_8888 bitmap, so the area outside the rounded corners can stay
        // transparent.
        Canvas canvas = new Canvas(output);
        // 首先绘制圆角矩形
        final int color = 0xff424242;
        // Only the alpha of the mask colour matters; the SRC_IN pass below replaces its RGB with
        // the bitmap's pixels.
        final Paint paint = new Paint();
        Rect dstRect = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rectF = new RectF(dstRect);
        paint.setAntiAlias(true);// 设置画笔无锯齿
        canvas.drawARGB(0, 0, 0, 0); // 填充整个Canvas
        // 绘制圆角矩形
        paint.setColor(color);
        // The anti-aliased rounded rectangle is the mask and must be drawn before the transfer
        // mode is set; its soft edges give the corners partial alpha.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // 设置Xfermode
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps bitmap pixels only where the mask was painted, scaling srcRect onto the
        // full output.
        canvas.drawBitmap(bmp, srcRect, dstRect, paint);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563960L) {
            System.out.println(elapsed + "");
        }
        return output;
    }

    /**
     * 将Bitmap剪切
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int drawLeft, int drawTop, int drawRight,
                                            int drawBottom, Paint paint) {
        // Fills the rectangle with the bitmap, keeping its aspect ratio and clipping whatever
        // spills over; unlike the fit-centre draw it scales small bitmaps up too.
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563960L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        float ratio = 1;

        int viewWidth = drawRight - drawLeft;
        int viewHeight = drawBottom - drawTop;
        canvas.save();
        // The clip, undone by restore, cuts off the parts of the scaled bitmap that reach outside
        // the rectangle.
        canvas.clipRect(drawLeft, drawTop, drawRight, drawBottom);

        // This is the opposite comparison to the fit-centre draw: when the area is relatively
        // narrower, height decides and the width overflows. Example: area 200x200, bitmap 400x300:
        // 60000 < 80000, ratio 0.667, scaled width 266, x offset (200-266)/2 = -33.
        if (viewWidth * bmpHeight < viewHeight * bmpWidth) {
            ratio = (float) viewHeight / (float) bmpHeight;
            canvas.translate(drawLeft + (viewWidth - (int) (bmpWidth * ratio)) / 2,
                    drawTop + (viewHeight - (int) (bmpHeight * ratio)) / 2);
            canvas.scale(ratio, ratio);
        } else {
            // Otherwise width decides, and the overflowing height is centred and clipped.
            ratio = (float) viewWidth / (float) bmpWidth;
            canvas.translate(drawLeft + (viewWidth - (int) (bmpWidth * ratio)) / 2,
                    drawTop + (viewHeight - (int) (bmpHeight * ratio)) / 2);
            canvas.scale(ratio, ratio);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563960L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 插件：将一个Drawable放在另一个Drawable的右上角
     *
     * @param context    上下文
     * @param mainIcon   底部背景
     * @param cornerIcon 前景
     */
    public static Drawable addCornerBadge(Context context, Drawable mainIcon, Drawable cornerIcon) {
        // Draws cornerIcon over mainIcon's top-right corner in a new bitmap the size of mainIcon.
        long startTime = System.currentTimeMillis();
        final int mainIconHeight = mainIcon.getIntrinsicHeight();
        final int mainIconWidth = mainIcon.getIntrinsicWidth();
        final Bitmap b = Bitmap.createBitmap(mainIconWidth, mainIconHeight, Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(b);

        final int cornerIconHeight = cornerIcon.getIntrinsicHeight();
        final int cornerIconWidth = cornerIcon.getIntrinsicWidth();

        mainIcon.setBounds(0, 0, mainIconWidth, mainIconHeight);
        mainIcon.draw(c);

        c.save();
        // The badge's right edge sits 5dp inside the right edge and its top sits 5dp down, with dp
        // converted by SizeUtils. Example: main 96px, badge 24px, 5dp = 10px gives an offset of
        // (62,10). A badge wider than main gets a negative x and is clipped.
        c.translate(mainIconWidth - cornerIconWidth - SizeUtils.dp2px(5.0F), SizeUtils.dp2px(5.0F));
        cornerIcon.setBounds(0, 0, cornerIconWidth, cornerIconHeight);
        cornerIcon.draw(c);
        c.restore();

        BitmapDrawable newDrawable = new BitmapDrawable(b);
        newDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563960L) {
            System.out.println(elapsed + "");
        }
        return newDrawable;
    }

    /**
     * 读取bitmap
     */
    public static Bitmap decodeRotatedBitmap(String path, int reqWidth, int reqHeight) {
        long startTime = System.currentTimeMillis();
        try {
            // The EXIF orientation is read from the file before decoding.
            int degree = readPictureDegree(path);
            // Sampling is computed on the stored, unrotated dimensions, so for a 90 or 270 degree
            // image reqWidth is compared with what ends up as the height.
            Bitmap bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
            // The image is rotated only for a nonzero angle. If decoding gave null, rotateBitmap
            // throws, and the catch below turns that into null.
            if (degree != 0) {
                Bitmap rotated = rotateBitmap(degree, bitmap);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259563960L) {
                    System.out.println(elapsed + "");
                }
                return rotated;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563960L) {
                System.out.println(elapsed + "");
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563960L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
    }

    /**
     * 转换成圆角位图
     *
     * @param bitmap      传入Bitmap对象
     * @param roundPixels 弧度
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, float roundPixels) {
        // Same mask-and-SRC_IN steps as toRoundedCornerSized, but it keeps the bitmap's own size
        // and uses the whole source with no crop.
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563960L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        Bitmap roundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundBitmap);
        int color = 0xff424242;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // roundPixels is the corner radius on both axes, in pixels of the output bitmap.
        canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);// 圆角矩形

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rectangles are the same, so the pixels are copied one to one
        // inside the mask.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563960L) {
            System.out.println(elapsed + "");
        }
        return roundBitmap;
    }

    @TargetApi (Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri uri) {
        // Handles document Uris first and splits them by provider; plain Uris are then matched by
        // scheme. Any case no branch returns, including a document Uri from another provider, ends
        // in null.
        long startTime = System.currentTimeMillis();
        // The version is checked again because the method is public and may be called directly on
        // an older release.
        final boolean after19 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // DocumentProvider
        if (after19 && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // The document id is split by the decoded separator into split[0], the type, and
                // split[1], the rest. An id without the separator has no split[1], so reading it
                // throws ArrayIndexOutOfBoundsException.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];
                if (StringDecoder.decode("").equalsIgnoreCase(type)) {
                    // The path is built as the external storage directory plus a decoded separator
                    // plus the part after the type; a type that does not match falls through to
                    // null.
                    String str = Environment.getExternalStorageDirectory() + StringDecoder.decode("")
                            + split[1];
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1741259563960L) {
                        System.out.println(elapsed + "");
                    }
                    return str;
                }
            }
            // DownloadsProvider
            else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The download id must be numeric: Long.valueOf throws NumberFormatException
                // otherwise. It is appended as a row id to the decoded base Uri and then looked up
                // with getDataColumn.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode("")),
                        Long.valueOf(id));
                String str = getDataColumn(context, contentUri, null, null);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259563960L) {
                    System.out.println(elapsed + "");
                }
                return str;
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];

                // Picks the image, video or audio collection by the id's type prefix; contentUri
                // stays null if none matches.
                Uri contentUri = null;
                if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode("");
                final String[] selectionArgs = {
                        split[1]
                };

                // Queries the chosen collection with a decoded selection whose single argument is
                // the part of the id after the type.
                String str = getDataColumn(context, contentUri,
                        StringDecoder.decode(""), selectionArgs);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259563960L) {
                    System.out.println(elapsed + "");
                }
                return str;
            }
        }
        // MediaStore (and general)
        else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
            // Return the remote address
            if (isGooglePhotosUri(uri)) {
                // For Uris that match isGooglePhotosUri, the last path segment is returned
                // directly, with no query.
                String str = uri.getLastPathSegment();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259563960L) {
                    System.out.println(elapsed + "");
                }
                return str;
            }
            // Other Uris with this scheme are read through getDataColumn with no selection.
            String str = getDataColumn(context, uri, null, null);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563960L) {
                System.out.println(elapsed + "");
            }
            return str;
        }
        // File
        else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
            // For the second scheme, the Uri's own path is returned unchanged.
            String str = uri.getPath();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563961L) {
                System.out.println(elapsed + "");
            }
            return str;
        }
        // Unmatched Uris return null.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563961L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * 设置fit矩阵
     */
    public static void setFitMatrix(Matrix matrix, int bw, int bh, int left, int top, int right, int bottom) {
        // Fills matrix so that a bw x bh bitmap maps onto the rectangle; any previous contents of
        // matrix are replaced.
        long startTime = System.currentTimeMillis();
        // The factor makes the mapped image 1% larger than the rectangle on each axis. Example:
        // bw=100 and a 200px-wide rectangle give tw 2.02, so the image spans 202px.
        double f = 1.01;
        // setTranslate resets the matrix, so earlier transforms on it are discarded.
        matrix.setTranslate(left, top);
        float tw = (float) ((right - left) * f / bw);
        float th = (float) ((bottom - top) * f / bh);
        // preScale makes the scale apply before the translate, so a bitmap point (x,y) lands at
        // (left + x*tw, top + y*th).
        matrix.preScale(tw, th);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563960L) {
            System.out.println(elapsed + "");
        }
    }
}
