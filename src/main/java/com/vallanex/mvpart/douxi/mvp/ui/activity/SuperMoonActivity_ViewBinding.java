/*
 * Connects SuperMoonActivity's annotated fields and click handler to views in its layout, and can
 * undo that link. The constructor finds each id under a source view and stores it in the
 * activity's field. For the five clickable ids it also attaches a debouncing listener that
 * forwards to target.onClick, which switches on the view id. The clicked views are kept here so
 * unbind can later detach their listeners and clear every field.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;

public class SuperMoonActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private SuperMoonActivity target;

    /**
     * Views that were given click listeners, kept so unbind can remove those listeners, including
     * ids such as back_img that have no field in the activity.
     */
    private View backImgClick;

    private View oneTvClick;

    private View yueTvClick;

    private View moTvClick;

    private View getMoonTvClick;

    @UiThread
    public SuperMoonActivity_ViewBinding(SuperMoonActivity target) {
        // With no root given, the window's whole decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuperMoonActivity_ViewBinding(final SuperMoonActivity target, View source) {
        this.target = target;

        View view;
        target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
        target.moon_rv = Utils.findRequiredViewAsType(source, R.id.moon_rv, "field 'moon_rv'", RecyclerView.class);
        target.no_in_bang_tv = Utils.findRequiredViewAsType(source, R.id.no_in_bang_tv, "field 'no_in_bang_tv'", TextView.class);
        target.up_name_tv = Utils.findRequiredViewAsType(source, R.id.up_name_tv, "field 'up_name_tv'", TextView.class);
        // mo_tv is both a field and a click target, so it is found once as a plain View and then
        // cast. The message string names both uses in the error raised when the id is missing or
        // the type does not match.
        view = Utils.findRequiredView(source, R.id.mo_tv, "field 'mo_tv' and method 'onClick'");
        target.mo_tv = Utils.castView(view, R.id.mo_tv, "field 'mo_tv'", TextView.class);
        moTvClick = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not start ApplyMOActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_moon_tv, "field 'get_moon_tv' and method 'onClick'");
        target.get_moon_tv = Utils.castView(view, R.id.get_moon_tv, "field 'get_moon_tv'", TextView.class);
        getMoonTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.attention_tv2 = Utils.findRequiredViewAsType(source, R.id.attention_tv2, "field 'attention_tv2'", TextView.class);
        target.up_head_img = Utils.findRequiredViewAsType(source, R.id.up_head_img, "field 'up_head_img'", CircleImageView.class);
        // one_view and yue_view are bound as plain Views because only their visibility is used.
        target.one_view = Utils.findRequiredView(source, R.id.one_view, "field 'one_view'");
        target.not_data_rl = Utils.findRequiredViewAsType(source, R.id.not_data_rl, "field 'not_data_rl'", RelativeLayout.class);
        target.yue_view = Utils.findRequiredView(source, R.id.yue_view, "field 'yue_view'");
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        backImgClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_tv, "method 'onClick'");
        oneTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yue_tv, "method 'onClick'");
        yueTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperMoonActivity target = this.target;
        // Clearing target first makes a second unbind fail at once with this exception instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main_title_tv = null;
        target.moon_rv = null;
        target.no_in_bang_tv = null;
        target.up_name_tv = null;
        target.mo_tv = null;
        target.get_moon_tv = null;
        target.attention_tv2 = null;
        target.up_head_img = null;
        target.one_view = null;
        target.not_data_rl = null;
        target.yue_view = null;

        // Each listener holds the activity as target, so removing the listeners stops these views
        // from keeping a reference to the activity.
        moTvClick.setOnClickListener(null);
        moTvClick = null;
        getMoonTvClick.setOnClickListener(null);
        getMoonTvClick = null;
        backImgClick.setOnClickListener(null);
        backImgClick = null;
        oneTvClick.setOnClickListener(null);
        oneTvClick = null;
        yueTvClick.setOnClickListener(null);
        yueTvClick = null;
    }
}
