/*
 * Draws a record from two nested frames: a dark, ring-stroked oval that is rotated, and a circular
 * cover inside it that turns with it as its child. The cover is sized in onMeasure, and the spin
 * starts on attach and is cancelled on detach.
 */
package com.vallanex.mvpart.douxi.view.douyingmusic;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;

/**
 * The spinning record beside a video: a dark disc with the music's cover in its middle, turning
 * while it is on screen.
 */
public class MusicalNoteLayout extends FrameLayout {

    /**
     * The view the animator rotates, rather than this layout.
     */
    private final FrameLayout mDisc;
    private final CircleImageView mCover;
    private ObjectAnimator mSpin;

    public MusicalNoteLayout(Context context) {
        this(context, null);
    }

    public MusicalNoteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicalNoteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDisc = new FrameLayout(context);
        GradientDrawable vinyl = new GradientDrawable();
        vinyl.setShape(GradientDrawable.OVAL);
        vinyl.setColor(Color.parseColor("#222222"));
        // 2 dp in pixels, scaled by the screen density.
        vinyl.setStroke(Math.round(2 * getResources().getDisplayMetrics().density), Color.parseColor("#444444"));
        mDisc.setBackground(vinyl);
        addView(mDisc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mCover = new CircleImageView(context);
        // Centre gravity keeps the cover in the middle once onMeasure shrinks it below the disc.
        mDisc.addView(mCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Loads the cover picture into the middle of the record. */
    public void setImageResourceUrl(String url) {
        Glide.with(getContext()).load(url).into(mCover);
    }

    /**
     * Sets the cover's size before super.onMeasure so the children are measured with it: a 100 by
     * 80 px spec gives 80 × 0.6 = 48 px; a zero spec size gives a zero cover.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the cover takes the inner 60% of the disc
        int size = Math.round(Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)) * 0.6f);
        LayoutParams params = (LayoutParams) mCover.getLayoutParams();
        params.width = size;
        params.height = size;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Built once and reused, so each reattach restarts the same 6 s endless linear turn from 0
        // degrees.
        if (mSpin == null) {
            mSpin = ObjectAnimator.ofFloat(mDisc, "rotation", 0f, 360f);
            mSpin.setDuration(6000);
            mSpin.setInterpolator(new LinearInterpolator());
            mSpin.setRepeatCount(ValueAnimator.INFINITE);
        }
        mSpin.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mSpin != null) {
            // Stops the endless animator while off screen; mSpin is null only if the view was
            // never attached.
            mSpin.cancel();
        }
        super.onDetachedFromWindow();
    }
}
