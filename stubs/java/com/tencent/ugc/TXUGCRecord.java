// Stand-in for the LiteAV SDK's TXUGCRecord (com.tencent.ugc), the short-video recorder, i.e. the camera,
// which can't run here. The preview shows black in its TXCloudVideoView; recording measures the time since
// startRecord on the uptime clock (onRecordProgress every PROGRESS_MS on the main looper), stops at the
// config's maxDuration or on stopRecord, then writes a small placeholder MP4 into the app's cache dir and
// reports its path through onRecordComplete, on the main thread. Background music is only remembered
// (nothing is mixed).
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TXUGCRecord {
    private static final int PROGRESS_MS = 100;
    private static TXUGCRecord sInstance;

    private Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXRecordCommon.TXUGCSimpleConfig config;
    private TXCloudVideoView previewView;
    private TXRecordCommon.ITXVideoRecordListener listener;
    private String bgmPath;
    private boolean recording;
    private long recordedMs;
    private long startedAt;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            recordedMs = SystemClock.uptimeMillis() - startedAt;
            TXRecordCommon.ITXVideoRecordListener l = listener;
            if (l != null) {
                l.onRecordProgress(recordedMs);
            }
            if (recordedMs >= maxDuration()) {
                finish(true);
            } else {
                handler.postDelayed(this, PROGRESS_MS);
            }
        }
    };

    private TXUGCRecord() {
    }

    /** The one recorder; it writes into the cache dir of the application of the latest caller. */
    public static synchronized TXUGCRecord getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TXUGCRecord();
        }
        sInstance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sInstance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.listener = listener;
    }

    /** Starts the camera preview into view; answers 0, or -1 without a view. */
    public int startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, TXCloudVideoView view) {
        if (view == null) {
            return -1;
        }
        this.config = config != null ? config : new TXRecordCommon.TXUGCSimpleConfig();
        previewView = view;
        view.setBackgroundColor(Color.BLACK);
        return 0;
    }

    public void stopCameraPreview() {
        if (recording) {
            finish(false);
        }
        if (previewView != null) {
            previewView.setBackgroundColor(Color.TRANSPARENT);
            previewView = null;
        }
    }

    /** Sets the background music file; answers its duration in ms (0 when unknown), or -1 if there is no such file. */
    public int setBGM(String path) {
        if (path == null || !new File(path).isFile()) {
            return -1;
        }
        bgmPath = path;
        return getMusicDuration(path);
    }

    /** Duration of a music file in ms, as the platform's media retriever reads it; 0 when unknown. */
    public int getMusicDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Integer.parseInt(ms.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Starts recording; answers 0, -1 without a camera preview, -2 while already recording. */
    public int startRecord() {
        if (previewView == null) {
            return -1;
        }
        if (recording) {
            return -2;
        }
        recording = true;
        recordedMs = 0;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(progress, PROGRESS_MS);
        return 0;
    }

    /** Stops recording and reports the result; answers 0, or -1 when not recording. */
    public int stopRecord() {
        if (!recording) {
            return -1;
        }
        finish(false);
        return 0;
    }

    /** Stops any recording (without a result) and the preview. */
    public void release() {
        recording = false;
        handler.removeCallbacksAndMessages(null);
        stopCameraPreview();
    }

    private int maxDuration() {
        return config != null && config.maxDuration > 0 ? config.maxDuration : 60000;
    }

    private void finish(boolean reachedMax) {
        recording = false;
        recordedMs = SystemClock.uptimeMillis() - startedAt;
        handler.removeCallbacks(progress);
        final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        try {
            File dir = new File(context.getCacheDir(), "TXUGC");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File video = new File(dir, "TXUGC_" + System.currentTimeMillis() + ".mp4");
            writePlaceholderMp4(video);
            result.videoPath = video.getAbsolutePath();
            int min = config != null ? config.minDuration : 0;
            if (reachedMax) {
                result.retCode = TXRecordCommon.RECORD_RESULT_OK_REACHED_MAXDURATION;
            } else if (recordedMs < min) {
                result.retCode = TXRecordCommon.RECORD_RESULT_OK_LESS_THAN_MINDURATION;
            } else {
                result.retCode = TXRecordCommon.RECORD_RESULT_OK;
            }
            result.descMsg = "recorded " + recordedMs + " ms";
        } catch (IOException e) {
            result.retCode = TXRecordCommon.RECORD_RESULT_FAILED;
            result.descMsg = e.getMessage();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                TXRecordCommon.ITXVideoRecordListener l = listener;
                if (l != null) {
                    l.onRecordComplete(result);
                }
            }
        });
    }

    /** A file-type box only: an MP4 header without media. */
    private static void writePlaceholderMp4(File file) throws IOException {
        byte[] ftyp = {
                0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(ftyp);
        } finally {
            out.close();
        }
    }
}
