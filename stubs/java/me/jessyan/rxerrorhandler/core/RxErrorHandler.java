/*
 * Stand-in for RxErrorHandler 2.x (me.jessyan.rxerrorhandler), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * The application-wide error handler: the context and listener that every ErrorHandleSubscriber reports to.
 */
public class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mContext = context;
        this.mListener = listener == null ? ResponseErrorListener.EMPTY : listener;
    }

    public Context getContext() {
        return mContext;
    }

    public ResponseErrorListener getResponseErrorListener() {
        return mListener;
    }
}
