/*
 * Binds MyVideoActivity's views by id from a given root view and wires the clickable ones to its
 * onClick, then undoes both in unbind. The constructor fills the activity's fields, and unbind
 * clears them and removes the listeners, so unbind can succeed only once per instance.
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

public class MyVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null marks the bindings as released.
   */
  private MyVideoActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can remove
   * their listeners. back_img has no field in the activity, only this reference.
   */
  private View videoBtnView;

  private View likeTvView;

  private View upTvView;

  private View backImgView;

  @UiThread
  public MyVideoActivity_ViewBinding(MyVideoActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoActivity_ViewBinding(final MyVideoActivity target, View source) {
    this.target = target;

    View view;
    target.video_view = Utils.findRequiredView(source, R.id.video_view, "field 'video_view'");
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'video_btn' and method 'onClick'");
    target.video_btn = Utils.castView(view, R.id.video_btn, "field 'video_btn'", TextView.class);
    videoBtnView = view;
    // Clicks go through a debouncing listener to the single onClick, which tells the buttons apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.like_view = Utils.findRequiredView(source, R.id.like_view, "field 'like_view'");
    view = Utils.findRequiredView(source, R.id.like_tv, "field 'like_tv' and method 'onClick'");
    target.like_tv = Utils.castView(view, R.id.like_tv, "field 'like_tv'", TextView.class);
    likeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
    target.not_data_rl = Utils.findRequiredViewAsType(source, R.id.not_data_rl, "field 'not_data_rl'", RelativeLayout.class);
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.video_rv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'video_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.up_tv, "field 'up_tv' and method 'onClick'");
    target.up_tv = Utils.castView(view, R.id.up_tv, "field 'up_tv'", TextView.class);
    upTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_img is bound only for its click, so the lookup message names just the method and no
    // field is set.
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
    MyVideoActivity target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_view = null;
    target.video_btn = null;
    target.like_view = null;
    target.like_tv = null;
    target.swipe_container = null;
    target.not_data_rl = null;
    target.main_title_tv = null;
    target.video_rv = null;
    target.up_tv = null;

    // Listeners are removed from the views before the references are dropped.
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
    likeTvView.setOnClickListener(null);
    likeTvView = null;
    upTvView.setOnClickListener(null);
    upTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
