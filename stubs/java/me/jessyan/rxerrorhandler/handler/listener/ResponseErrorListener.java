/*
 * Stand-in for RxErrorHandler 2.x (me.jessyan.rxerrorhandler), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Told about every error that reaches an {@link me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber}.
 */
public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);

    /** Does nothing with the error. */
    ResponseErrorListener EMPTY = new ResponseErrorListener() {
        @Override
        public void handleResponseError(Context context, Throwable t) {
        }
    };
}
