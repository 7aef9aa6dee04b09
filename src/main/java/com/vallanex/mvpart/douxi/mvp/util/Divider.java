/*
 * Reserves a gap below each row and paints the drawable into that gap. Both steps use the same
 * size() height, so the line exactly fills the reserved space.
 */
package com.vallanex.mvpart.douxi.mvp.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as a line under every row of a vertical list.
 */
public class Divider extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public Divider(Context context, int drawableRes) {
        mDivider = ContextCompat.getDrawable(context, drawableRes);
    }

    /** Height of the line: the drawable's own height, at least one pixel. */
    private int size() {
        // Drawables such as plain colors report an intrinsic height of -1, so without the
        // one-pixel floor no gap and no line would appear.
        return Math.max(1, mDivider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, size());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Lines span the list's width inside its padding rather than each child's own width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY keeps the line attached to its row while the row is being
            // animated.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + size());
            mDivider.draw(c);
        }
    }
}
