/*
 * Looks up OftenIssueActivity's four views by id in the given root and stores them in its fields;
 * unbind sets them back to null. The one-argument constructor searches the window's decor view, so
 * the content view must already be set. findRequiredViewAsType throws if an id is absent or the
 * view has another type.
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

public class OftenIssueActivity_ViewBinding implements Unbinder {
  private OftenIssueActivity target;

  @UiThread
  public OftenIssueActivity_ViewBinding(OftenIssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OftenIssueActivity_ViewBinding(OftenIssueActivity target, View source) {
    this.target = target;

    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OftenIssueActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.main_title_tv = null;
    target.recyclerView = null;
    target.swipe_container = null;
  }
}
