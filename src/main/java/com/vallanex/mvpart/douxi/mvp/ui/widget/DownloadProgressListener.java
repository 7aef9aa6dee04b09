package com.vallanex.mvpart.douxi.mvp.ui.widget;

/**
 * Callbacks of {@link FileDownloader}, made on the downloading thread.
 */
public interface DownloadProgressListener {

    /** Bytes written so far. */
    void onDownloadSize(int size);

    /** The whole file has been written. */
    void onDownloadok();
}
