/*
 * Binds the agreement screen's title and content text views into RegisterConditionActivity and
 * sends back_img clicks to its onClick. unbind nulls both fields and removes the back listener. A
 * second call throws, because target is nulled on the first.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class RegisterConditionActivity_ViewBinding implements Unbinder {
  private RegisterConditionActivity target;

  /**
   * back_img has no activity field. This reference exists only so unbind can remove its listener.
   */
  private View backImgView;

  @UiThread
  public RegisterConditionActivity_ViewBinding(RegisterConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterConditionActivity_ViewBinding(final RegisterConditionActivity target, View source) {
    this.target = target;

    View view;
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    // Found but never cast, because only its click is bound.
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
    RegisterConditionActivity target = this.target;
    // target doubles as the bound-state marker, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title_tv = null;
    target.content_tv = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
