/*
 * Connects ProtectActivity's title view and two click targets to a root view. main_title_tv is
 * looked up by id and cast to TextView, and open_tv and back_img get debouncing listeners that
 * call target.onClick. unbind runs once: it nulls the field, removes both listeners, and throws
 * IllegalStateException if called again.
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

public class ProtectActivity_ViewBinding implements Unbinder {
  private ProtectActivity target;

  private View view2131297046;

  private View view2131296367;

  @UiThread
  public ProtectActivity_ViewBinding(ProtectActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtectActivity_ViewBinding(final ProtectActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming main_title_tv if the id is missing or the view is
    // not a TextView.
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_tv, "method 'onClick'");
    // Kept so unbind can remove the listener later.
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view2131296367 = view;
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
    ProtectActivity target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title_tv = null;

    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
