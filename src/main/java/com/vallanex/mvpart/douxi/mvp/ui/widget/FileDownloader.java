package com.vallanex.mvpart.douxi.mvp.ui.widget;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL to saveDir/fileName. {@link #download} blocks, so callers run it on a worker
 * thread; {@link #exit} from another thread stops it.
 */
public class FileDownloader {

    private final String downloadUrl;
    private final File saveFile;
    private volatile boolean exit;

    /**
     * @param threadNum number of download threads; the file is fetched in one stream, so it is
     *                  not used (callers pass 1)
     */
    public FileDownloader(Context context, String downloadUrl, File saveDir, int threadNum, String fileName) {
        this.downloadUrl = downloadUrl;
        this.saveFile = new File(saveDir, fileName);
    }

    /** Stops a running download; no completion is reported after it. */
    public void exit() {
        exit = true;
    }

    /**
     * Fetches the file, reporting the bytes written so far after each chunk and
     * {@link DownloadProgressListener#onDownloadok()} once it is complete. A failed request or
     * write throws.
     */
    public void download(DownloadProgressListener listener) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        try {
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("download failed, HTTP " + code + ": " + downloadUrl);
            }
            File dir = saveFile.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            int downloaded = 0;
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(saveFile);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while (!exit && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    downloaded += n;
                    if (listener != null) {
                        listener.onDownloadSize(downloaded);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (!exit && listener != null) {
                listener.onDownloadok();
            }
        } finally {
            conn.disconnect();
        }
    }
}
