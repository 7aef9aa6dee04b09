/*
 * Fills PasswordIsOkActivity's three view fields from the layout and clears them again on unbind.
 * No click listeners are set up here, because the activity registers its own in initData. unbind
 * therefore only nulls fields.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class PasswordIsOkActivity_ViewBinding implements Unbinder {
  private PasswordIsOkActivity target;

  @UiThread
  public PasswordIsOkActivity_ViewBinding(PasswordIsOkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordIsOkActivity_ViewBinding(PasswordIsOkActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so a layout change
    // fails at creation rather than on first use.
    target.number_edt = Utils.findRequiredViewAsType(source, R.id.number_edt, "field 'number_edt'", EditText.class);
    target.ok_tv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'ok_tv'", TextView.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordIsOkActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number_edt = null;
    target.ok_tv = null;
    target.back_img = null;
  }
}
