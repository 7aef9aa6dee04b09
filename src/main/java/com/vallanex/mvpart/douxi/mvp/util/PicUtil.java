package com.vallanex.mvpart.douxi.mvp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses picked images before they are uploaded.
 */
public class PicUtil {

    /** Longest side of the compressed image, in pixels. */
    private static final int MAX_SIDE = 1280;
    /** JPEG quality of the compressed image. */
    private static final int QUALITY = 80;

    /**
     * Scales the image down to at most {@link #MAX_SIDE} pixels a side and writes it as a JPEG to a
     * new temporary file, which is returned. A "file://" prefix on the path is ignored. If the file
     * can't be decoded or written, the original file is returned unchanged.
     */
    public static File zipImage(String path) {
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        File source = new File(path);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }

        FileOutputStream out = null;
        try {
            File target = File.createTempFile("zip_", ".jpg");
            out = new FileOutputStream(target);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                return source;
            }
            out.flush();
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
