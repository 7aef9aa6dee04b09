/*
 * Binds SystemMessagesActivity's four view fields (title text, back arrow, list and swipe refresh
 * container) to views found by id under a source view, and clears them again in unbind. A lookup
 * fails with an error that names the field when an id is missing or has the wrong type. No click
 * handlers are attached here.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

public class SystemMessagesActivity_ViewBinding implements Unbinder {
    private SystemMessagesActivity target;

    @UiThread
    public SystemMessagesActivity_ViewBinding(SystemMessagesActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMessagesActivity_ViewBinding(SystemMessagesActivity target, View source) {
        this.target = target;

        target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
        target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMessagesActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main_title_tv = null;
        target.back_img = null;
        target.recyclerView = null;
        target.swipe_container = null;
    }
}
