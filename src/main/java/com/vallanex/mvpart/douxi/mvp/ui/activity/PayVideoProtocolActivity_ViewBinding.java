/*
 * Binds PayVideoProtocolActivity's title and content text views. It also routes back_img clicks
 * through a debounced listener to the activity's onClick. The back view is stored so unbind can
 * detach its listener. Once unbind has cleared target, any further unbind call throws.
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

public class PayVideoProtocolActivity_ViewBinding implements Unbinder {
  private PayVideoProtocolActivity target;

  private View backImgView;

  @UiThread
  public PayVideoProtocolActivity_ViewBinding(PayVideoProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayVideoProtocolActivity_ViewBinding(final PayVideoProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    // back_img has no field in the activity; it is looked up only to attach the click listener.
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
    PayVideoProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title_tv = null;
    target.content_tv = null;

    // Detaching the listener drops its captured reference to the activity before the stored view
    // is released.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
