/*
 * Looks up eight views of SearchMussicActivity by resource id and stores them in the activity's
 * fields, then clears those fields again on unbind. Construction does every lookup at once, so it
 * must run after the activity's layout has been set, and unbind may be called only once.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

public class SearchMussicActivity_ViewBinding implements Unbinder {
    private SearchMussicActivity target;

    @UiThread
    public SearchMussicActivity_ViewBinding(SearchMussicActivity target) {
        // The window's decor view is used as the search root, so any view in the activity's
        // content tree can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchMussicActivity_ViewBinding(SearchMussicActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the layout or
        // the view is not of the stated class. A layout change that drops or retypes one of these
        // views therefore breaks binding as soon as the screen opens.
        target.all_recyclerView = Utils.findRequiredViewAsType(source, R.id.all_recyclerView, "field 'all_recyclerView'", RecyclerView.class);
        target.content_edt = Utils.findRequiredViewAsType(source, R.id.content_edt, "field 'content_edt'", EditText.class);
        target.delect_tv = Utils.findRequiredViewAsType(source, R.id.delect_tv, "field 'delect_tv'", TextView.class);
        target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
        target.back_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back_tv'", TextView.class);
        target.not_data_rl = Utils.findRequiredViewAsType(source, R.id.not_data_rl, "field 'not_data_rl'", RelativeLayout.class);
        target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
        target.click_content_img = Utils.findRequiredViewAsType(source, R.id.click_content_img, "field 'click_content_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMussicActivity target = this.target;
        // Because this.target is cleared first, a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.all_recyclerView = null;
        target.content_edt = null;
        target.delect_tv = null;
        target.search_tv = null;
        target.back_tv = null;
        target.not_data_rl = null;
        target.swipe_container = null;
        target.click_content_img = null;
    }
}
