/*
 * Connects each @BindView field of ForgetPasswordActivity to the view with the matching id under a
 * root view, and casts it to the field's type. unbind() sets those fields back to null. It also
 * clears target, so a second unbind call fails at once and does not act on an activity whose
 * fields are already cleared.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // For an activity, the window's decor view is the root used to look up every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type. The
    // message names the field, which shows which layout entry does not match.
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.empty_tv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'empty_tv'", TextView.class);
    target.getCoder_tv = Utils.findRequiredViewAsType(source, R.id.getCoder_tv, "field 'getCoder_tv'", TextView.class);
    target.in_cloder_edt = Utils.findRequiredViewAsType(source, R.id.in_cloder_edt, "field 'in_cloder_edt'", EditText.class);
    target.phone_in_edt = Utils.findRequiredViewAsType(source, R.id.phone_in_edt, "field 'phone_in_edt'", EditText.class);
    target.next_img = Utils.findRequiredViewAsType(source, R.id.next_img, "field 'next_img'", ImageView.class);
    target.other_login_type_tv = Utils.findRequiredViewAsType(source, R.id.other_login_type_tv, "field 'other_login_type_tv'", TextView.class);
    target.share_ll = Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'share_ll'", LinearLayout.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.register_tv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'register_tv'", LinearLayout.class);
    target.Invitation_in_rl = Utils.findRequiredViewAsType(source, R.id.Invitation_in_rl, "field 'Invitation_in_rl'", RelativeLayout.class);
    target.Invitation_in_edt = Utils.findRequiredViewAsType(source, R.id.Invitation_in_edt, "field 'Invitation_in_edt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Bindings can be cleared only once; a repeat call gets this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.main_title_tv = null;
    target.empty_tv = null;
    target.getCoder_tv = null;
    target.in_cloder_edt = null;
    target.phone_in_edt = null;
    target.next_img = null;
    target.other_login_type_tv = null;
    target.share_ll = null;
    target.back_img = null;
    target.register_tv = null;
    target.Invitation_in_rl = null;
    target.Invitation_in_edt = null;
  }
}
