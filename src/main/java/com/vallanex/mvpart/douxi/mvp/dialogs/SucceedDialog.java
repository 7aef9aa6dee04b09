/*
 * Shows a message given to the constructor in a transparent dialog. When the user taps the
 * surrounding area, it finishes the given activity and closes. The text is stored when the dialog
 * is built and set in onCreate after initView has looked up the views.
 */
package com.vallanex.mvpart.douxi.mvp.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallanex.mvpart.douxi.R;

public class SucceedDialog extends Dialog implements View.OnClickListener {


    private Context mContext;
    private String mContent;
    private Activity mActivity;
    TextView content_tv;
    RelativeLayout disesmes_view;

    public SucceedDialog(@NonNull Context context, String s, Activity mActivity) {
        // Cancelable is left at its default, so back press closes the dialog without finishing the
        // activity.
        super(context, R.style.LOGINT_Transparent);
        mContext=context;
        mContent=s;
        this.mActivity=mActivity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_succeed);
        initView();
        initListener();
        // This must run after initView; content_tv is still null before that.
        content_tv.setText(mContent);
    }
    private void initView() {
        content_tv=findViewById(R.id.content_tv);
        disesmes_view=findViewById(R.id.disesmes_view);
    }

    private void initListener() {
        disesmes_view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the dismiss area has a listener, so this is the only case, and tapping it always
        // ends the host activity too.
        switch (v.getId()){

            case R.id.disesmes_view:
                mActivity.finish();
                dismiss();
                break;
        }
    }
}
