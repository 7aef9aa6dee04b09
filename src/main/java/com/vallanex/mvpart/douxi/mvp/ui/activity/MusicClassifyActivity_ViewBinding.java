/*
 * Binds MusicClassifyActivity's title, swipe container and list fields to views found by id in a
 * source view. It routes clicks on back_img to the activity's onClick through a
 * DebouncingOnClickListener. unbind clears those fields and that listener, and it may run only
 * once.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

public class MusicClassifyActivity_ViewBinding implements Unbinder {
  private MusicClassifyActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view2131296367;

  @UiThread
  public MusicClassifyActivity_ViewBinding(MusicClassifyActivity target) {
    // Without a source view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicClassifyActivity_ViewBinding(final MusicClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
    target.all_recyclerView = Utils.findRequiredViewAsType(source, R.id.all_recyclerView, "field 'all_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view2131296367 = view;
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
    MusicClassifyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title_tv = null;
    target.swipe_container = null;
    target.all_recyclerView = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
