/*
 * Looks up the title, list and empty notice of StarRankingActivity from its window and routes back
 * taps to onClick; unbind clears them again. Every lookup is required, so a layout lacking any of
 * these ids fails at bind time. unbind throws if it has already run.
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

/**
 * Binds the title, the list and the empty notice of StarRankingActivity and routes back_img clicks to its
 * onClick.
 */
public class StarRankingActivity_ViewBinding implements Unbinder {
  private StarRankingActivity target;

  /**
   * Kept only so unbind can detach its listener. back_img has no field in the activity.
   */
  private View backImgView;

  @UiThread
  public StarRankingActivity_ViewBinding(StarRankingActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarRankingActivity_ViewBinding(final StarRankingActivity target, View source) {
    this.target = target;

    View view;
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.not_data_rl = Utils.findRequiredViewAsType(source, R.id.not_data_rl, "field 'not_data_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    // Debounced, so a quick double tap on back calls onClick once.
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
    StarRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind fail the check above.
    this.target = null;

    target.main_title_tv = null;
    target.recyclerView = null;
    target.not_data_rl = null;

    // Removing the listener drops the captured reference to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
