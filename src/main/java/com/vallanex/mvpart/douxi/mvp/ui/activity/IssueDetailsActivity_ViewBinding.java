/*
 * Fills the four view fields of IssueDetailsActivity from a view tree, failing if any id is
 * missing or has the wrong type. unbind() nulls those fields once; a second call throws.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class IssueDetailsActivity_ViewBinding implements Unbinder {
    private IssueDetailsActivity target;

    @UiThread
    public IssueDetailsActivity_ViewBinding(IssueDetailsActivity target) {
        // Binds against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IssueDetailsActivity_ViewBinding(IssueDetailsActivity target, View source) {
        this.target = target;
        // The back image is only stored here. IssueDetailsActivity attaches its click listener
        // itself.
        target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
        target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueDetailsActivity target = this.target;
        // The first unbind() nulls target, so any later call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_img = null;
        target.main_title_tv = null;
        target.title_tv = null;
        target.content_tv = null;
    }
}
