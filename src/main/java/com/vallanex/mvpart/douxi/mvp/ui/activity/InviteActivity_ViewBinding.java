/*
 * Connects InviteActivity to its layout. It fills the activity's annotated view fields and routes
 * clicks on time_choose, back_img and submit_tv to target.onClick. It keeps the three clicked
 * views so that unbind() can remove their listeners along with the field references.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class InviteActivity_ViewBinding implements Unbinder{
    /**
     * Set to null by unbind(). A second unbind() call is detected through this null.
     */
    private InviteActivity target;

    /**
     * These three hold the views that received click listeners, so unbind() can detach them even
     * after the activity fields are cleared.
     */
    private View view2131297392;
    private View view2131296367;
    private View view2131297348;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        // Binds against the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;
        target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        View view;
        // Looked up once as a plain View and then cast. The same instance is stored in the field
        // and receives the click listener. The text names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.time_choose, "field 'time_choose' and method 'onClick'");
        target.time_choose = Utils.castView(view, R.id.time_choose, "field 'time_choose'", LinearLayout.class);
        view2131297392 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being dispatched. This stops a double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.activity_invite_username = Utils.findRequiredViewAsType(source, R.id.activity_invite_username, "field 'activity_invite_username'", EditText.class);
        target.activity_invite_userphone = Utils.findRequiredViewAsType(source, R.id.activity_invite_userphone, "field 'activity_invite_userphone'", EditText.class);
        target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
        // back_img and submit_tv have no field in the activity. They are looked up only to attach
        // the click handler.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
        view2131297348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteActivity target = this.target;
        // Fails on a second call, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main_title_tv = null;
        target.time_tv = null;
        target.time_choose = null;
        target.activity_invite_username = null;
        target.activity_invite_userphone = null;
        target.content_et = null;

        // Removing the listeners drops the anonymous classes, which hold a reference to the
        // activity.
        view2131297392.setOnClickListener(null);
        view2131297392 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
        view2131297348.setOnClickListener(null);
        view2131297348 = null;
    }
}
