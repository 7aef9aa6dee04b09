/*
 * Attaches a debounced click listener to PreinstallActivity's back_img that forwards to onClick,
 * and removes it on unbind. No view fields are filled, so unbind only clears the target and the
 * stored back view.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class PreinstallActivity_ViewBinding implements Unbinder {
  private PreinstallActivity target;

  private View backImgView;

  @UiThread
  public PreinstallActivity_ViewBinding(PreinstallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreinstallActivity_ViewBinding(final PreinstallActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if back_img is missing from the layout, so the back button must be present
    // for the screen to open.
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
    PreinstallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind fails the null check above.
    this.target = null;


    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
