/*
 * Builds a six-digit pay-password pad entirely in code, with a row of bordered boxes above a
 * four-row keypad. Each key press goes through onKey, which edits the typed digits, redraws every
 * box, and passes the full string to the listener when the sixth digit lands. Nothing here clears
 * the digits after a callback.
 */
package com.vallanex.mvpart.douxi.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pay-password entry: a row of six boxes that fill with dots, over its own digit keypad (1-9, 0
 * and 删除). When the sixth digit is entered, the listener gets the password.
 */
public class PayPasswordView extends LinearLayout {

    /**
     * Sets both the number of boxes and the digit count at which input stops and the listener
     * fires.
     */
    private static final int LENGTH = 6;

    /** Called with the complete password. */
    public interface OnPasswordFinishListener {
        void passwordFinish(String password);
    }

    /**
     * The typed digits, at most LENGTH long; the boxes mirror only its length, never its
     * characters.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private final TextView[] mBoxes = new TextView[LENGTH];
    private OnPasswordFinishListener mListener;

    public PayPasswordView(Context context) {
        this(context, null);
    }

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addBoxes();
        addKeypad();
    }

    public void setListener(OnPasswordFinishListener listener) {
        mListener = listener;
    }

    /**
     * Converts dp to whole pixels for the current density, e.g. 44 dp at density 2.0 gives 88 px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private void addBoxes() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(dp(16), dp(16), dp(16), dp(16));
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(getContext());
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#222222"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            row.addView(box, new LayoutParams(dp(44), dp(44)));
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void addKeypad() {
        // The empty string fills the bottom-left cell so 0 sits under 8; it gets a grey face and
        // no click listener.
        String[][] keys = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", "删除"}};
        for (String[] keyRow : keys) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (final String key : keyRow) {
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(key);
                button.setTextColor(Color.parseColor("#222222"));
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                GradientDrawable face = new GradientDrawable();
                face.setColor(key.isEmpty() ? Color.parseColor("#E5E5E5") : Color.WHITE);
                // This stroke is 1 raw pixel, not converted with dp like the box borders.
                face.setStroke(1, Color.parseColor("#E5E5E5"));
                button.setBackground(face);
                if (!key.isEmpty()) {
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                // Zero width with weight 1 splits each row into three equal columns.
                row.addView(button, new LayoutParams(0, dp(52), 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(String key) {
        if ("删除".equals(key)) {
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
            }
        } else if (mPassword.length() < LENGTH) {
            mPassword.append(key);
        } else {
            return;
        }
        // Box i shows a dot while i is below the digit count, so after three digits boxes 0 to 2
        // are filled and 3 to 5 blank.
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
        // Fires only on the press that makes the sixth digit: after 12345, pressing 6 sends
        // "123456"; pressing 删除 and then 7 sends "123457".
        if (mPassword.length() == LENGTH && !"删除".equals(key) && mListener != null) {
            mListener.passwordFinish(mPassword.toString());
        }
    }
}
