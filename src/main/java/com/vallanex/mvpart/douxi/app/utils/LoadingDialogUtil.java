/*
 * Keeps at most one loading dialog in a static field; make and show dismiss the previous dialog
 * before creating a new one, and cancel clears it.
 */
package com.vallanex.mvpart.douxi.app.utils;

import android.content.Context;

import com.vallanex.mvpart.douxi.mvp.dialogs.MyLoadingDialog;

public class LoadingDialogUtil {
    /**
     * The only reference to the current dialog, replaced on every make call.
     */
    private static MyLoadingDialog myLoadingDialog;

    public static void show(Context context, String message) {
        make(context).show();
    }

    public static MyLoadingDialog make(Context context) {
        // Closes any earlier dialog first, so replacing the reference never leaves an old one on
        // screen.
        cancel();
        myLoadingDialog = new MyLoadingDialog(context);
        return myLoadingDialog;
    }

    /**
     * Can be called repeatedly; it does nothing once the field is null.
     */
    public static void cancel() {
        if (myLoadingDialog != null) {
            myLoadingDialog.cancel();
            myLoadingDialog = null;
        }
    }
}
