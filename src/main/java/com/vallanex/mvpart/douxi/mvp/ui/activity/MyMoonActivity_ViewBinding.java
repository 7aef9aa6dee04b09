/*
 * Connects MyMoonActivity to its layout. The constructor looks up the recycler, the refresh layout
 * and the empty-state view by id under source and stores them in the activity's fields. It also
 * routes clicks on back_img and apply_tv to the activity's OnClick. unbind clears those fields and
 * detaches both listeners.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

public class MyMoonActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private MyMoonActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on this view.
     */
    private View view2131296367;
    private View view2131296357;

    @UiThread
    public MyMoonActivity_ViewBinding(MyMoonActivity target) {
        // Searches the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMoonActivity_ViewBinding(final MyMoonActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has a different type, so a layout mismatch fails
        // at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
        target.not_data_rl = Utils.findRequiredViewAsType(source, R.id.not_data_rl, "field 'not_data_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
        view2131296367 = view;
        // The debouncing listener ignores a click that follows another too quickly and passes the
        // rest to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_tv, "method 'OnClick'");
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMoonActivity target = this.target;
        // A second call throws, because the first call nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipe_container = null;
        target.not_data_rl = null;

        // Removing the listener drops the anonymous class, which holds the activity, from the
        // view.
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
    }
}
