/*
 * Shows a loading layout in a dialog that cannot be cancelled. Back press and outside taps are
 * ignored, so the caller must dismiss it when its work ends.
 */
package com.vallanex.mvpart.douxi.mvp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.github.ybq.android.spinkit.SpinKitView;
import com.vallanex.mvpart.douxi.R;

public class MyLoadingDialog extends Dialog {

    private SpinKitView spin_kit;

    public MyLoadingDialog(@NonNull Context context) {
        // This uses the LOGINT_Transparent style rather than the Transparent style used by most
        // dialogs in this package.
        super(context, R.style.LOGINT_Transparent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog_loading);
        setCancelable(false);
    }
}
