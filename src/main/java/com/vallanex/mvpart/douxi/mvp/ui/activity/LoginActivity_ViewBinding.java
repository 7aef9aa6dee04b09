/*
 * Connects the twelve views of the login layout to LoginActivity's fields, and clears them again.
 * The constructor finds each view by id and casts it to the field's type. It fails immediately if
 * a view is missing or mismatched, so the listeners the activity attaches later can rely on every
 * field being set. unbind sets the same twelve fields back to null and marks the binding as used.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Defaulting to the decor view means the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // Kept so that unbind can reach the activity; its being null also marks whether unbind has
    // already run.
    this.target = target;

    target.close_iv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'close_iv'", ImageView.class);
    target.register_tv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'register_tv'", TextView.class);
    target.forget_password_tv = Utils.findRequiredViewAsType(source, R.id.forget_password_tv, "field 'forget_password_tv'", TextView.class);
    target.verification_register_tv = Utils.findRequiredViewAsType(source, R.id.verification_register_tv, "field 'verification_register_tv'", TextView.class);
    target.pasword_rl = Utils.findRequiredViewAsType(source, R.id.pasword_rl, "field 'pasword_rl'", RelativeLayout.class);
    target.verification_register_ll = Utils.findRequiredViewAsType(source, R.id.verification_register_ll, "field 'verification_register_ll'", LinearLayout.class);
    target.pasword_in_edt = Utils.findRequiredViewAsType(source, R.id.pasword_in_edt, "field 'pasword_in_edt'", EditText.class);
    target.phone_in_edt = Utils.findRequiredViewAsType(source, R.id.phone_in_edt, "field 'phone_in_edt'", EditText.class);
    target.pasword_cut_img = Utils.findRequiredViewAsType(source, R.id.pasword_cut_img, "field 'pasword_cut_img'", ImageView.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", ImageView.class);
    target.verification_edt = Utils.findRequiredViewAsType(source, R.id.verification_edt, "field 'verification_edt'", EditText.class);
    target.get_verification_edt_tv = Utils.findRequiredViewAsType(source, R.id.get_verification_edt_tv, "field 'get_verification_edt_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even the first call leaves the binding
    // unusable.
    this.target = null;

    target.close_iv = null;
    target.register_tv = null;
    target.forget_password_tv = null;
    target.verification_register_tv = null;
    target.pasword_rl = null;
    target.verification_register_ll = null;
    target.pasword_in_edt = null;
    target.phone_in_edt = null;
    target.pasword_cut_img = null;
    target.login_btn = null;
    target.verification_edt = null;
    target.get_verification_edt_tv = null;
  }
}
