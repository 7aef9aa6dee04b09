/*
 * Shows a transparent dialog that cannot be cancelled and has a single ok label. Tapping the label
 * finishes the given activity and then dismisses the dialog, so leaving the dialog always ends the
 * host screen.
 */
package com.vallanex.mvpart.douxi.mvp.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.vallanex.mvpart.douxi.R;

public class InviteDialog extends Dialog {

    private Context mContext;
    private Activity mActivity;
    private TextView ok_tv;

    public InviteDialog(@NonNull Context context, Activity mActivity) {
        super(context, R.style.Transparent);
        mContext=context;
        this.mActivity=mActivity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite);
        // Without this, back press or an outside tap would close the dialog and leave the activity
        // running.
        setCancelable(false);
        ok_tv=findViewById(R.id.ok_tv);
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished first and the dialog closed in the same click, so both
                // go away together.
                mActivity.finish();
                dismiss();
            }
        });
    }
}
