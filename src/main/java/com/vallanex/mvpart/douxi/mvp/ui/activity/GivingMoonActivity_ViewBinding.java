/*
 * Wires the back_img tap to GivingMoonActivity.onClick through a debouncing listener, which
 * filters rapid repeat taps. The view is kept so that unbind can detach the listener and release
 * both the view and the activity.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class GivingMoonActivity_ViewBinding implements Unbinder {
  private GivingMoonActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View backImgView;

  @UiThread
  public GivingMoonActivity_ViewBinding(GivingMoonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GivingMoonActivity_ViewBinding(final GivingMoonActivity target, View source) {
    this.target = target;

    View view;
    // Throws if back_img is missing. The message names the method 'onClick' that needs it.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class's reference to the activity, which otherwise
    // stays reachable through the view.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
