// Stand-in for Android-PickerView 3.x: the part the options and time pickers share. The app's own
// picker layout is inflated into a panel at the bottom of a full-screen translucent dialog (so it also
// shows above another dialog); the wheels are the WheelViews of that layout, found by the ids the
// library defines (options1..options3, year, month, day, hour, min, second), looked up by name since
// the ids live in the app's R.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {

    protected final Context context;
    protected final View customView;
    private final Dialog dialog;
    private final int textSize;
    private final int dividerColor;
    private final int textColorCenter;

    BasePickerView(Context context, int layoutRes, int bgColor, final boolean outSideCancelable,
                   int textSize, int dividerColor, int textColorCenter) {
        this.context = context;
        this.textSize = textSize;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        FrameLayout panel = new FrameLayout(context);
        panel.setBackgroundColor(bgColor);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        customView = LayoutInflater.from(context).inflate(layoutRes, panel, false);
        panel.addView(customView);

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(outSideCancelable);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideCancelable) {
                    dismiss();
                }
            }
        });
    }

    /** The wheel with this id name in the app's layout, styled; null if the layout has none. */
    protected WheelView findWheel(String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View view = id == 0 ? null : customView.findViewById(id);
        if (!(view instanceof WheelView)) {
            return null;
        }
        WheelView wheel = (WheelView) view;
        if (textSize > 0) {
            wheel.setTextSize(textSize);
        }
        if (dividerColor != 0) {
            wheel.setDividerColor(dividerColor);
        }
        if (textColorCenter != 0) {
            wheel.setTextColorCenter(textColorCenter);
        }
        return wheel;
    }

    /** Hands the layout to the app's CustomListener, once the wheels are set up. */
    protected void callCustomListener(CustomListener customListener) {
        if (customListener != null) {
            customListener.customLayout(customView);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
