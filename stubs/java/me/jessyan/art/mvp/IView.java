/*
 * Stand-in for MVPArt 2.x (me.jessyan.art), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.art.mvp;

import android.support.annotation.NonNull;

/** A screen that a presenter answers through {@link Message}. */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    /** Receives a presenter's result under {@link Message#what}. */
    void handleMessage(@NonNull Message message);
}
