package com.vallanex.mvpart.douxi.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The star pool's drops: one round, gently bobbing drop per {@link Water}, placed around the middle
 * of the view (where the avatar is). Tapping a drop floats it away and posts its Water on the event
 * bus under "waterTag_lingqu", where StarFragment collects it.
 */
public class WaterView extends FrameLayout {

    /** Event bus tag of a collected drop. */
    private static final String TAG_COLLECT = "waterTag_lingqu";

    /** Drop centres as fractions of the view's width and height, filled in this order. */
    private static final float[][] SLOTS = {
            {0.18f, 0.30f}, {0.82f, 0.30f}, {0.32f, 0.10f}, {0.68f, 0.10f},
            {0.12f, 0.62f}, {0.88f, 0.62f}, {0.28f, 0.86f}, {0.72f, 0.86f},
            {0.50f, 0.06f}, {0.50f, 0.94f}
    };

    private static final int DROP_SIZE_DP = 52;

    private final List<ObjectAnimator> mBobbing = new ArrayList<>();

    public WaterView(Context context) {
        this(context, null);
    }

    public WaterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows one drop per Water, replacing the drops shown before. The list is copied, so the caller
     * may change its own list afterwards.
     */
    public void setWaters(List<Water> waters) {
        List<Water> copy = new ArrayList<>(waters);
        stopBobbing();
        removeAllViews();
        for (int i = 0; i < copy.size(); i++) {
            addDrop(copy.get(i), i);
        }
    }

    /** Whether a tap collects the drop. */
    protected boolean isCollectable() {
        return true;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private void addDrop(final Water water, int index) {
        final TextView drop = new TextView(getContext());
        GradientDrawable ball = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#FFF3B0"), Color.parseColor("#FFC93C")});
        ball.setShape(GradientDrawable.OVAL);
        ball.setStroke(dp(1), Color.parseColor("#FFFFFF"));
        drop.setBackground(ball);
        drop.setGravity(Gravity.CENTER);
        drop.setTextColor(Color.parseColor("#8A5A00"));
        drop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        drop.setTypeface(Typeface.DEFAULT_BOLD);
        drop.setText(water.getName());
        drop.setTag(index);
        addView(drop, new LayoutParams(dp(DROP_SIZE_DP), dp(DROP_SIZE_DP)));

        ObjectAnimator bob = ObjectAnimator.ofFloat(drop, "translationY", -dp(4), dp(4));
        bob.setDuration(1400 + (index % 4) * 250);
        bob.setRepeatCount(ValueAnimator.INFINITE);
        bob.setRepeatMode(ValueAnimator.REVERSE);
        bob.start();
        mBobbing.add(bob);

        if (isCollectable()) {
            drop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    collect(drop, water);
                }
            });
        }
    }

    /** Floats the drop away and hands its Water to the star pool, once. */
    private void collect(final TextView drop, Water water) {
        drop.setOnClickListener(null);
        drop.setClickable(false);
        for (ObjectAnimator bob : mBobbing) {
            if (bob.getTarget() == drop) {
                bob.cancel();
            }
        }
        drop.animate()
                .translationY(-getHeight())
                .alpha(0f)
                .setDuration(600)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(drop);
                    }
                })
                .start();
        EventBus.getDefault().post(water, TAG_COLLECT);
    }

    private void stopBobbing() {
        for (ObjectAnimator bob : mBobbing) {
            bob.cancel();
        }
        mBobbing.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopBobbing();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int slot = child.getTag() instanceof Integer ? (Integer) child.getTag() : i;
            float[] at = SLOTS[slot % SLOTS.length];
            // drops past the last slot start another round, shifted a little
            int shift = (slot / SLOTS.length) * dp(12);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int cx = Math.round(at[0] * width) + shift;
            int cy = Math.round(at[1] * height) + shift;
            int l = Math.max(0, Math.min(width - cw, cx - cw / 2));
            int t = Math.max(0, Math.min(height - ch, cy - ch / 2));
            child.layout(l, t, l + cw, t + ch);
        }
    }
}
