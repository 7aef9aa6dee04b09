/*
 * Binds four views of SelectMusicActivity by id into its fields and nulls them again on unbind. A
 * second unbind throws.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

public class SelectMusicActivity_ViewBinding implements Unbinder {
    private SelectMusicActivity target;

    @UiThread
    public SelectMusicActivity_ViewBinding(SelectMusicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectMusicActivity_ViewBinding(SelectMusicActivity target, View source) {
        this.target = target;

        target.all_recyclerView = Utils.findRequiredViewAsType(source, R.id.all_recyclerView, "field 'all_recyclerView'", RecyclerView.class);
        // Here content_edt is typed as TextView, so the layout element may be an EditText or any
        // other TextView subclass.
        target.content_edt = Utils.findRequiredViewAsType(source, R.id.content_edt, "field 'content_edt'", TextView.class);
        target.back_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back_tv'", TextView.class);
        // The field name and the id differ: swipy is filled from R.id.swipe_container, so look for
        // that id in the layout, not for swipy.
        target.swipy = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipy'", MySwipyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMusicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.all_recyclerView = null;
        target.content_edt = null;
        target.back_tv = null;
        // Nulling every bound field lets the activity drop its view references once it is unbound.
        target.swipy = null;
    }
}
