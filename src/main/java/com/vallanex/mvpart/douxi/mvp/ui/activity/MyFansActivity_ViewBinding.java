/*
 * Connects MyFansActivity's bound fields and its back-button handler to views in a layout. The
 * two-argument constructor looks up each id under the given root and throws if a view is missing
 * or has the wrong type. The one-argument form uses the activity window's decor view as that root.
 * unbind reverses the work and may be called once.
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
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  /**
   * Keeps the back_img view so that unbind can detach its click listener.
   */
  private View view2131296367;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // The decor view contains the whole content layout, so the activity's layout must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
    this.target = target;

    View view;
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.fans_rv = Utils.findRequiredViewAsType(source, R.id.fans_rv, "field 'fans_rv'", RecyclerView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
    target.not_data_rl = Utils.findRequiredViewAsType(source, R.id.not_data_rl, "field 'not_data_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    view2131296367 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click has been dispatched, so a double tap finishes the activity once.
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
    MyFansActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title_tv = null;
    target.fans_rv = null;
    target.swipe_container = null;
    target.not_data_rl = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
