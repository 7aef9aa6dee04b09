/*
 * Binds SetPasswordTwoActivity's views and routes clicks on four of them to its onClick. Each
 * clickable view is kept in its own field so unbind can detach its listener later. unbind nulls
 * the activity's fields, removes the listeners and throws if it is called a second time.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class SetPasswordTwoActivity_ViewBinding implements Unbinder {
    private SetPasswordTwoActivity target;

    /**
     * These are held only so unbind can still reach the views to clear their listeners after the
     * activity's fields are nulled.
     */
    private View pwdInIvView;
    private View pwdInIv2View;
    private View okTvView;
    private View backImgView;

    @UiThread
    public SetPasswordTwoActivity_ViewBinding(SetPasswordTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPasswordTwoActivity_ViewBinding(final SetPasswordTwoActivity target, View source) {
        this.target = target;

        target.pwd_in_edt = Utils.findRequiredViewAsType(source, R.id.pwd_in_edt, "field 'pwd_in_edt'", EditText.class);
        View view;
        // The view is fetched untyped first so the same object can carry the listener. castView
        // then checks that it is an ImageView before storing it.
        view = Utils.findRequiredView(source, R.id.pwd_in_iv, "field 'pwd_in_iv' and method 'onClick'");
        target.pwd_in_iv = Utils.castView(view, R.id.pwd_in_iv, "field 'pwd_in_iv'", ImageView.class);
        pwdInIvView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view
        // to target.onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pwd_in_edt2 = Utils.findRequiredViewAsType(source, R.id.pwd_in_edt2, "field 'pwd_in_edt2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.pwd_in_iv2, "field 'pwd_in_iv2' and method 'onClick'");
        target.pwd_in_iv2 = Utils.castView(view, R.id.pwd_in_iv2, "field 'pwd_in_iv2'", ImageView.class);
        pwdInIv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_tv, "field 'ok_tv' and method 'onClick'");
        target.ok_tv = Utils.castView(view, R.id.ok_tv, "field 'ok_tv'", TextView.class);
        okTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back_img gets a listener but no field, so the activity holds no reference to it and only
        // its case in onClick reacts to it.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        backImgView = view;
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
        SetPasswordTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pwd_in_edt = null;
        target.pwd_in_iv = null;
        target.pwd_in_edt2 = null;
        target.pwd_in_iv2 = null;
        target.ok_tv = null;

        // Each anonymous listener captures target, so detaching them stops these views from
        // keeping the activity referenced.
        pwdInIvView.setOnClickListener(null);
        pwdInIvView = null;
        pwdInIv2View.setOnClickListener(null);
        pwdInIv2View = null;
        okTvView.setOnClickListener(null);
        okTvView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
