/*
 * Fills the verification activity's six view fields from the views with matching ids, and sets
 * them back to null on unbind. This lets the activity read the phone and code inputs and attach
 * click listeners.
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

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the given
    // class, so a layout change that drops one of these ids fails here.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.ok_tv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'ok_tv'", TextView.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.conety_tv = Utils.findRequiredViewAsType(source, R.id.conety_tv, "field 'conety_tv'", TextView.class);
    target.pasword_in_edt2 = Utils.findRequiredViewAsType(source, R.id.pasword_in_edt2, "field 'pasword_in_edt2'", EditText.class);
    target.pasword_in_edt = Utils.findRequiredViewAsType(source, R.id.pasword_in_edt, "field 'pasword_in_edt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled so the activity no longer holds views from the destroyed layout.
    target.title_tv = null;
    target.ok_tv = null;
    target.back_img = null;
    target.conety_tv = null;
    target.pasword_in_edt2 = null;
    target.pasword_in_edt = null;
  }
}
