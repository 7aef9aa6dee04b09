package com.vallanex.mvpart.douxi.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The star pool's placeholder drop ("生长中"), shown while nothing is ready: looks like a
 * {@link WaterView} drop, but a tap does nothing.
 */
public class WaterViewAlone extends WaterView {

    public WaterViewAlone(Context context) {
        super(context);
    }

    public WaterViewAlone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterViewAlone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isCollectable() {
        return false;
    }
}
