/*
 * Connects MyStarActivity's fields to views found under a root view and routes clicks on back_img
 * and apply_tv to the activity's OnClick. unbind undoes both.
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

public class MyStarActivity_ViewBinding implements Unbinder {
  private MyStarActivity target;

  private View view2131296367;

  private View view2131296357;

  @UiThread
  public MyStarActivity_ViewBinding(MyStarActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStarActivity_ViewBinding(final MyStarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change surfaces at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.not_data_rl = Utils.findRequiredViewAsType(source, R.id.not_data_rl, "field 'not_data_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    view2131296367 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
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
    MyStarActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.not_data_rl = null;

    // Clearing the listeners drops the views' references to the activity.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
