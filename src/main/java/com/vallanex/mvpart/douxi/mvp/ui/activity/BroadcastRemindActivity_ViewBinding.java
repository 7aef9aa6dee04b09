/*
 * Binds a BroadcastRemindActivity to its views and click handlers. The constructor looks up the
 * title, list, refresh layout and switch image by id and sends clicks on open_img and back_img to
 * the activity's onClick. It keeps both clickable views in its own fields so unbind can detach
 * their listeners as well as null the activity's fields. unbind may run only once.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

public class BroadcastRemindActivity_ViewBinding  implements Unbinder {
    private com.vallanex.mvpart.douxi.mvp.ui.activity.BroadcastRemindActivity target;
    private View view2131296367;
    private View view2131297045;

    @UiThread
    public BroadcastRemindActivity_ViewBinding(com.vallanex.mvpart.douxi.mvp.ui.activity.BroadcastRemindActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public BroadcastRemindActivity_ViewBinding(final com.vallanex.mvpart.douxi.mvp.ui.activity.BroadcastRemindActivity target,View view) {
        this.target = target;
        target.main_title_tv=Utils.findRequiredViewAsType(view,R.id.main_title_tv,"field 'main_title_tv'",TextView.class);
        target.broadcast_remind_rv=Utils.findRequiredViewAsType(view,R.id.broadcast_remind_rv,"field 'broadcast_remind_rv'",RecyclerView.class);
        target.swipe_container=Utils.findRequiredViewAsType(view,R.id.swipe_container,"field 'swipe_container'",MySwipyRefreshLayout.class);
        // open_img is both a field and a click target, so it is fetched as a plain View first,
        // then cast for the field and kept for unbind.
        View view1 = Utils.findRequiredView(view, R.id.open_img, "field 'open_img' and method 'onClick'");
        target.open_img = Utils.castView(view1, R.id.open_img, "field 'open_img'", ImageView.class);
        view2131297045 = view1;
        // DebouncingOnClickListener ignores a click that arrives right after another is handled,
        // so a double tap does not send two toggle requests.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);
            }
        });
        // back_img has no field in the activity; only its view is kept here, so its listener can
        // be detached.
        View view2131296367 = Utils.findRequiredView(view, R.id.back_img, "method 'onClick'");
        this.view2131296367 = view2131296367;
        view2131296367.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        com.vallanex.mvpart.douxi.mvp.ui.activity.BroadcastRemindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main_title_tv = null;
        target.broadcast_remind_rv = null;
        target.swipe_container = null;
        target.open_img = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        view2131297045.setOnClickListener(null);
        view2131297045 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;

    }
}
