// Stand-in for the LiteAV SDK's TXCloudVideoView (com.tencent.rtmp.ui): the view a player or the camera
// preview renders into, a plain FrameLayout here.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the rendering surface: the view shows nothing any more. */
    public void onDestroy() {
        setBackgroundColor(Color.TRANSPARENT);
    }
}
