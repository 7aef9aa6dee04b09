/*
 * Stand-in for MVPArt 2.x (me.jessyan.art), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.art.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.view.View;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;

public final class ArtUtils {
    private ArtUtils() {
    }

    /** The AppComponent of the context's Application, which must implement {@link App}. */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException("The Application does not implement " + App.class.getName());
        }
        return ((App) app).getAppComponent();
    }

    /** Shows the text in a short Snackbar on the activity in front (on the main thread); none without one. */
    public static void snackbarText(final String text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    snackbarText(text);
                }
            });
            return;
        }
        AppManager manager = AppManager.getAppManager();
        Activity activity = manager == null ? null : manager.getCurrentActivity();
        if (activity == null) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            Snackbar.make(content, text, Snackbar.LENGTH_SHORT).show();
        }
    }
}
