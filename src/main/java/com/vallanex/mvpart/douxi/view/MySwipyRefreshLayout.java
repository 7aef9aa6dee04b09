package com.vallanex.mvpart.douxi.view;

import android.content.Context;
import android.util.AttributeSet;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * The screens' pull-to-refresh container: pulling down refreshes (TOP), pulling up at the end of
 * the list loads more (BOTTOM). Both directions are always on.
 */
public class MySwipyRefreshLayout extends SwipyRefreshLayout {

    public MySwipyRefreshLayout(Context context) {
        super(context);
        setDirection(SwipyRefreshLayoutDirection.BOTH);
    }

    public MySwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDirection(SwipyRefreshLayoutDirection.BOTH);
    }
}
