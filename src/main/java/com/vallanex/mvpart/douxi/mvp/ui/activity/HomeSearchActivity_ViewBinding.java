/*
 * Looks up the views of the search screen in a view tree and stores each one in a field of
 * HomeSearchActivity, so the activity can use them directly. The one-argument constructor takes
 * the tree from the activity's window. The two-argument constructor binds every field in one pass.
 * unbind() drops all of those references again. A binding object is meant to be unbound only once.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.youth.banner.Banner;

public class HomeSearchActivity_ViewBinding implements Unbinder{
    /**
     * The activity whose fields are filled. It is set to null on unbind, and the null is what
     * marks the bindings as cleared.
     */
    private HomeSearchActivity target;

    @UiThread
    public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
        this.target = target;
        // Each lookup fails with an exception if the id is missing from the layout or the view has
        // a different type. The quoted text names the field in that error message.
        target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
        target.Search_edt = Utils.findRequiredViewAsType(source, R.id.Search_edt, "field 'Search_edt'", EditText.class);
        target.null_ll = Utils.findRequiredViewAsType(source, R.id.null_ll, "field 'null_ll'", LinearLayout.class);
        target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
        target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
        target.delect_img = Utils.findRequiredViewAsType(source, R.id.delect_img, "field 'delect_img'", ImageView.class);
        target.click_view = Utils.findRequiredViewAsType(source, R.id.click_view, "field 'click_view'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.synthesize_btn = Utils.findRequiredViewAsType(source, R.id.synthesize_btn, "field 'synthesize_btn'", RadioButton.class);
        target.user_btn = Utils.findRequiredViewAsType(source, R.id.user_btn, "field 'user_btn'", RadioButton.class);
        target.video_btn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'video_btn'", RadioButton.class);
        target.sinatv_btn = Utils.findRequiredViewAsType(source, R.id.sinatv_btn, "field 'sinatv_btn'", RadioButton.class);
        // These four are stored as plain View, so no type check is made on them.
        target.one_view = Utils.findRequiredView(source, R.id.one_view, "field 'one_view'");
        target.two_view = Utils.findRequiredView(source, R.id.two_view, "field 'two_view'");
        target.three_view = Utils.findRequiredView(source, R.id.three_view, "field 'three_view'");
        target.five_view = Utils.findRequiredView(source, R.id.five_view, "field 'five_view'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.history_recyclerView = Utils.findRequiredViewAsType(source, R.id.history_recyclerView, "field 'history_recyclerView'", RecyclerView.class);
        target.hot_recyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recyclerView, "field 'hot_recyclerView'", RecyclerView.class);
        // The field name does not match the id here: mBanner is filled from R.id.banner.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchActivity target = this.target;
        // A second call to unbind() fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call is caught even if a later step
        // fails.
        this.target = null;

        // Nulling every field stops the activity from keeping the view tree alive after unbinding.
        target.back_img = null;
        target.Search_edt = null;
        target.null_ll = null;
        target.content_ll = null;
        target.search_tv = null;
        target.delect_img = null;
        target.click_view = null;
        target.radioGroup = null;
        target.synthesize_btn = null;
        target.user_btn = null;
        target.video_btn = null;
        target.sinatv_btn = null;
        target.one_view = null;
        target.two_view = null;
        target.three_view = null;
        target.five_view = null;
        target.viewPager = null;
        target.history_recyclerView = null;
        target.hot_recyclerView = null;
        target.mBanner = null;
    }
}
