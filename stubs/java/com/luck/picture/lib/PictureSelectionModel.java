// Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib), the gallery request. No
// gallery screen: forResult picks the file named by the JVM system property "picture.selector.file"
// (absolute path) or, when it is unset, a small placeholder PNG written into the app's cache dir, and
// hands it back by calling the activity's onActivityResult(requestCode, RESULT_OK, data) on the main
// thread (RESULT_CANCELED without data when the named file doesn't exist or can't be written).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class PictureSelectionModel {
    static final String FILE_PROPERTY = "picture.selector.file";
    private static final int PLACEHOLDER_SIZE = 64;

    private final Activity activity;
    private final int mimeType;
    private int maxSelectNum = 9;
    private boolean camera;
    private List<LocalMedia> selected;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Media picked before (the real gallery pre-marks them); kept only. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        this.selected = selected;
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public void forResult(final int requestCode) {
        Intent data = null;
        String path = pickFile();
        if (path != null && maxSelectNum > 0) {
            ArrayList<LocalMedia> picked = new ArrayList<>();
            picked.add(new LocalMedia(path));
            data = new Intent();
            data.putExtra(PictureSelector.EXTRA_RESULT_SELECTION, picked);
        }
        final Intent result = data;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                deliver(requestCode, result != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
            }
        });
    }

    private String pickFile() {
        String named = System.getProperty(FILE_PROPERTY);
        if (named != null && named.length() > 0) {
            File f = new File(named);
            return f.isFile() ? f.getAbsolutePath() : null;
        }
        try {
            File dir = new File(activity.getCacheDir(), "picture_selector");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            File png = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
            writePlaceholderPng(png);
            return png.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** Calls the activity's (protected) onActivityResult, as the framework does when a picker returns. */
    private void deliver(int requestCode, int resultCode, Intent data) {
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the gallery result", e);
        }
    }

    /** A PLACEHOLDER_SIZE square, light grey, 8-bit RGB PNG. */
    private static void writePlaceholderPng(File file) throws IOException {
        int size = PLACEHOLDER_SIZE;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(raw);
        byte[] row = new byte[1 + size * 3];
        for (int i = 1; i < row.length; i++) {
            row[i] = (byte) 0xCC;
        }
        for (int y = 0; y < size; y++) {
            z.write(row);
        }
        z.close();

        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(size);
        h.writeInt(size);
        h.writeByte(8);  // bit depth
        h.writeByte(2);  // colour type: RGB
        h.writeByte(0);  // compression
        h.writeByte(0);  // filter
        h.writeByte(0);  // interlace
        h.close();

        OutputStream out = new FileOutputStream(file);
        try {
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            d.flush();
        } finally {
            out.close();
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        d.writeInt((int) crc.getValue());
    }
}
