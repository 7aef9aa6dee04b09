/*
 * Shows a transparent dialog whose body text is the string given to the constructor. The text is
 * stored when the dialog is built and applied in onCreate, once the layout has been inflated. Both
 * the ok label and the surrounding area close the dialog.
 */
package com.vallanex.mvpart.douxi.mvp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallanex.mvpart.douxi.R;

public class GetPraiseDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String mSS;
    TextView ok_tv,content_tv;
    RelativeLayout disesmes_view;

    public GetPraiseDialog(@NonNull Context context, String ss) {
        super(context, R.style.Transparent);
        mContext=context;
        mSS=ss;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_praise);
        ok_tv=findViewById(R.id.ok_tv);
        content_tv=findViewById(R.id.content_tv);
        disesmes_view=findViewById(R.id.disesmes_view);
        // This has to come after findViewById. Before setContentView runs there is no view to hold
        // the text.
        content_tv.setText(mSS);
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tapping the area around the content also closes the dialog, so the ok label is not the
        // only way out.
        disesmes_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }



    @Override
    public void onClick(View v) {

    }
}
