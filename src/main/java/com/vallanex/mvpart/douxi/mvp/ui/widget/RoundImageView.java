/*
 * Clips drawing to a rounded rectangle covering the whole view. The shape is rebuilt on each draw
 * from the current size, so a resize needs no extra handling, while the corner radius is fixed in
 * pixels at construction.
 */
package com.vallanex.mvpart.douxi.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture with rounded corners (live covers). Without a scaleType in
 * XML the picture is center-cropped.
 */
public class RoundImageView extends ImageView {

    /** Corner radius in dp. */
    private static final float RADIUS_DP = 8f;

    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts the dp constant to pixels once: on a density-3 screen, 8 dp gives a 24 px
        // radius.
        mRadius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mClip.reset();
        mClip.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so later drawing on the same canvas isn't
        // cut to the rounded shape.
        canvas.restoreToCount(save);
    }
}
