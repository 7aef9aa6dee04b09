/*
 * Binds eleven views of MOWithdrawActivity by looking each id up in a root view and storing it in
 * the matching field, then clears those fields on unbind. The two-argument constructor does the
 * lookups, and the one-argument constructor passes it the activity window's decor view. Every
 * lookup is required, so a missing id or a view of the wrong class fails during construction
 * instead of leaving a null field. Construct this only after the activity's content view is set.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class MOWithdrawActivity_ViewBinding implements Unbinder {
  private MOWithdrawActivity target;

  @UiThread
  public MOWithdrawActivity_ViewBinding(MOWithdrawActivity target) {
    // The decor view is the top of the activity's window, so ids anywhere in the inflated layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MOWithdrawActivity_ViewBinding(MOWithdrawActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the view is absent or not
    // of the given class.
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.zhifubao_ll = Utils.findRequiredViewAsType(source, R.id.zhifubao_ll, "field 'zhifubao_ll'", LinearLayout.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.wx_btn = Utils.findRequiredViewAsType(source, R.id.wx_btn, "field 'wx_btn'", RadioButton.class);
    target.withdraw_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdraw_tv'", TextView.class);
    target.astrict_tv = Utils.findRequiredViewAsType(source, R.id.astrict_tv, "field 'astrict_tv'", TextView.class);
    target.usable_tv = Utils.findRequiredViewAsType(source, R.id.usable_tv, "field 'usable_tv'", TextView.class);
    target.in_money_edt = Utils.findRequiredViewAsType(source, R.id.in_money_edt, "field 'in_money_edt'", EditText.class);
    target.ok_tv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'ok_tv'", TextView.class);
    target.name_edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_edt'", EditText.class);
    target.account_number_edt = Utils.findRequiredViewAsType(source, R.id.account_number_edt, "field 'account_number_edt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MOWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields makes a second unbind call fail the check
    // above instead of clearing twice.
    this.target = null;

    target.back_img = null;
    target.zhifubao_ll = null;
    target.radio = null;
    target.wx_btn = null;
    target.withdraw_tv = null;
    target.astrict_tv = null;
    target.usable_tv = null;
    target.in_money_edt = null;
    target.ok_tv = null;
    target.name_edt = null;
    target.account_number_edt = null;
  }
}
