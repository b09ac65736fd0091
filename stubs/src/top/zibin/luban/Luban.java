/*
 * Stand-in, not the real library: replaces top.zibin.luban.Luban, which is not served. Written from
 * this app's callers (dialog/CameraDialog and activity/mine/CertificationActivity):
 * Luban.with(context).load(paths).ignoreBy(kb).setCompressListener(listener).launch().
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes smaller JPEG copies of pictures. Each picture larger than the ignoreBy size (100 KB unless
 * set) is decoded scaled down by a power of two so that its longer side is at most 1280 pixels,
 * and written as a JPEG at quality 60 into the app's cache directory; smaller pictures are passed
 * on unchanged. The work runs on a background thread and every result is reported on the main
 * thread.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final String CACHE_DIR = "luban_disk_cache";

    private final Context mContext;
    private final List<String> mPaths = new ArrayList<String>();
    private int mIgnoreKb = 100;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    /**
     * The paths of the pictures to compress, in the order they are reported.
     */
    public Luban load(List<String> paths) {
        if (paths != null) {
            mPaths.addAll(paths);
        }
        return this;
    }

    /**
     * Pictures of at most this many kilobytes are passed on without compressing.
     */
    public Luban ignoreBy(int kb) {
        mIgnoreKb = kb;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Starts the work in the background and returns at once.
     */
    public void launch() {
        final Handler handler = new Handler(Looper.getMainLooper());
        final OnCompressListener listener = mListener;
        final List<String> paths = new ArrayList<String>(mPaths);
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                }
            });
        }
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < paths.size(); i++) {
                    Throwable failure = null;
                    File result = null;
                    try {
                        result = compress(paths.get(i), i);
                    } catch (Throwable e) {
                        failure = e;
                    }
                    if (listener == null) {
                        continue;
                    }
                    final File done = result;
                    final Throwable error = failure;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (error != null) {
                                listener.onError(error);
                            } else {
                                listener.onSuccess(done);
                            }
                        }
                    });
                }
            }
        }, "Luban");
        worker.start();
    }

    private File compress(String path, int index) throws IOException {
        if (path == null) {
            throw new FileNotFoundException("no path given");
        }
        File source = new File(path);
        if (!source.isFile()) {
            throw new FileNotFoundException(path);
        }
        if (source.length() <= mIgnoreKb * 1024L) {
            return source;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        int longer = Math.max(options.outWidth, options.outHeight);
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode picture: " + path);
        }

        File dir = new File(mContext.getCacheDir(), CACHE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("cannot write " + target);
            }
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
