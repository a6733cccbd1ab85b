// Stand-in for Luban (top.zibin:Luban, not served): compresses images on a background thread into a target
// dir, skipping files under ignoreBy KB (copied as they are), and reports each result on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Collects paths through chained setters, then runs compress on each, on a shared thread pool with
 * callbacks posted to the main looper (launch) or on the calling thread (get); compress skips,
 * copies or re-encodes each path as JPEG.
 */
public class Luban {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreBy = 100;
    private String targetDir;
    private CompressionPredicate filter;
    private OnRenameListener renameListener;
    private OnCompressListener compressListener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public Luban load(File file) {
        paths.add(file.getAbsolutePath());
        return this;
    }

    public Luban ignoreBy(int size) {
        ignoreBy = size;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        filter = predicate;
        return this;
    }

    public Luban setRenameListener(OnRenameListener listener) {
        renameListener = listener;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        compressListener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        for (String path : paths) {
            EXECUTOR.execute(() -> {
                main.post(() -> { if (compressListener != null) compressListener.onStart(); });
                try {
                    File result = compress(path);
                    main.post(() -> { if (compressListener != null) compressListener.onSuccess(result); });
                } catch (Throwable e) {
                    main.post(() -> { if (compressListener != null) compressListener.onError(e); });
                }
            });
        }
    }

    /** Compresses on the calling thread. */
    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (String path : paths) files.add(compress(path));
        return files;
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        if (filter != null && !filter.apply(path)) return source;
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
        dir.mkdirs();
        String name = renameListener != null ? renameListener.rename(path) : null;
        File out = new File(dir, name != null && !name.isEmpty() ? name : System.currentTimeMillis() + ".jpg");
        // A file up to ignoreBy KB is copied into the target dir here, where real Luban hands back
        // the source file itself.
        if (source.length() <= ignoreBy * 1024L) {
            if (!out.getCanonicalPath().equals(source.getCanonicalPath()))
                Files.copy(source.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return out;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("Cannot decode image " + path);
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        }
        bitmap.recycle();
        return out;
    }

    /** Power-of-two downscale so the short side stays near 1080 px. */
    private static int sampleSize(int width, int height) {
        int shortSide = Math.min(width, height);
        int size = 1;
        while (shortSide / (size * 2) >= 1080) size *= 2;
        return size;
    }
}
