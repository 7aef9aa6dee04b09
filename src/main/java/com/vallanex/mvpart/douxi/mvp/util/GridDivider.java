/*
 * Reserves a strip on the right and bottom of each cell and paints the drawable into both strips.
 * Vertical lines use the drawable's width and horizontal lines its height, each floored at one
 * pixel.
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
 * Draws the given drawable as lines to the right of and under every cell of a grid.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public GridDivider(Context context, int drawableRes) {
        mDivider = ContextCompat.getDrawable(context, drawableRes);
    }

    private int height() {
        return Math.max(1, mDivider.getIntrinsicHeight());
    }

    /**
     * Drawables without an intrinsic size report -1, hence the floor at one pixel.
     */
    private int width() {
        return Math.max(1, mDivider.getIntrinsicWidth());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, width(), height());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // under the cell, across the cell and the corner
            int left = child.getLeft() - params.leftMargin;
            // With a drawable 2 px wide and a 100 px cell without margins, this horizontal line is
            // 102 px long, reaching the far edge of the right strip.
            int right = child.getRight() + params.rightMargin + width();
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + height());
            mDivider.draw(c);
            // right of the cell
            int vLeft = child.getRight() + params.rightMargin;
            // The vertical line spans only the cell's margin box, leaving the shared corner to the
            // horizontal line.
            int vTop = child.getTop() - params.topMargin;
            int vBottom = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(vLeft, vTop, vLeft + width(), vBottom);
            mDivider.draw(c);
        }
    }
}
