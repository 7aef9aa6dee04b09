/*
 * Stand-in for RxErrorHandler 2.x (me.jessyan.rxerrorhandler), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * An Observer whose subclasses implement only onNext; an error goes to the handler's ResponseErrorListener.
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        if (mHandler != null) {
            mHandler.getResponseErrorListener().handleResponseError(mHandler.getContext(), t);
        }
    }
}
