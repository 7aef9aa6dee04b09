/*
 * Binds an AttentionDetailsActivity to its views. The constructors look up the swipe-refresh
 * layout, recycler view and relative layout by id and store them in the activity's fields. unbind
 * later clears those fields and the stored target so both objects can be released. unbind must
 * follow a constructor and may run only once.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class AttentionDetailsActivity_ViewBinding  implements Unbinder {
    private com.vallanex.mvpart.douxi.mvp.ui.activity.AttentionDetailsActivity target;

    @UiThread
    public AttentionDetailsActivity_ViewBinding(com.vallanex.mvpart.douxi.mvp.ui.activity.AttentionDetailsActivity target)
    {
        // The one-argument form searches the window's decor view, so the activity's content view
        // must already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public AttentionDetailsActivity_ViewBinding(com.vallanex.mvpart.douxi.mvp.ui.activity.AttentionDetailsActivity target,View view) {
        this.target = target;
        target.shakes_video_srl=Utils.findRequiredViewAsType(view,R.id.shakes_video_srl,"field 'shakes_video_srl'",SwipeRefreshLayout.class);
        target.shakes_video_rcv=Utils.findRequiredViewAsType(view,R.id.shakes_video_rcv,"field 'shakes_video_rcv'",RecyclerView.class);
        target.all_ll=Utils.findRequiredViewAsType(view,R.id.all_ll,"field 'all_ll'",RelativeLayout.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        com.vallanex.mvpart.douxi.mvp.ui.activity.AttentionDetailsActivity target = this.target;
        // A second unbind finds target already null and throws rather than silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.shakes_video_srl = null;
        target.shakes_video_rcv = null;
        target.all_ll = null;
    }
}
