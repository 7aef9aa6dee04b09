/*
 * Binds the nineteen views that MoEarningsActivity uses. The constructor looks each one up by id
 * under a root view and casts it to the field's type, and unbind nulls the same fields. The target
 * reference marks the binding as live, and a binding can be unbound only once.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

public class MoEarningsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private MoEarningsActivity target;

  @UiThread
  public MoEarningsActivity_ViewBinding(MoEarningsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoEarningsActivity_ViewBinding(MoEarningsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another class, naming
    // the field in the message. teday_rl is bound as a LinearLayout, so its layout element must be
    // one.
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.withdraw_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdraw_tv'", TextView.class);
    target.shaixuan_ll = Utils.findRequiredViewAsType(source, R.id.shaixuan_ll, "field 'shaixuan_ll'", LinearLayout.class);
    target.teday_rl = Utils.findRequiredViewAsType(source, R.id.teday_rl, "field 'teday_rl'", LinearLayout.class);
    target.up_img = Utils.findRequiredViewAsType(source, R.id.up_img, "field 'up_img'", ImageView.class);
    target.click_view = Utils.findRequiredViewAsType(source, R.id.click_view, "field 'click_view'", TextView.class);
    target.text_view = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'text_view'", TextView.class);
    target.all_money_tv = Utils.findRequiredViewAsType(source, R.id.all_money_tv, "field 'all_money_tv'", TextView.class);
    target.withdraw_deposit_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_deposit_tv, "field 'withdraw_deposit_tv'", TextView.class);
    // The view must be a MySwipyRefreshLayout for this cast to succeed; a plain SwipyRefreshLayout
    // would fail it.
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
    target.today_tv = Utils.findRequiredViewAsType(source, R.id.today_tv, "field 'today_tv'", RadioButton.class);
    target.hebdomad_btn = Utils.findRequiredViewAsType(source, R.id.hebdomad_btn, "field 'hebdomad_btn'", RadioButton.class);
    target.january_btn = Utils.findRequiredViewAsType(source, R.id.january_btn, "field 'january_btn'", RadioButton.class);
    target.march_btn = Utils.findRequiredViewAsType(source, R.id.march_btn, "field 'march_btn'", RadioButton.class);
    // The four period buttons and their group are bound separately: MoEarningsActivity listens on
    // the group for selection and sets highlight colors on the buttons.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.all_number_tv = Utils.findRequiredViewAsType(source, R.id.all_number_tv, "field 'all_number_tv'", TextView.class);
    target.not_data_rl = Utils.findRequiredViewAsType(source, R.id.not_data_rl, "field 'not_data_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoEarningsActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any code that touches
    // them after unbind gets null.
    target.back_img = null;
    target.recyclerView = null;
    target.main_title_tv = null;
    target.withdraw_tv = null;
    target.shaixuan_ll = null;
    target.teday_rl = null;
    target.up_img = null;
    target.click_view = null;
    target.text_view = null;
    target.all_money_tv = null;
    target.withdraw_deposit_tv = null;
    target.swipe_container = null;
    target.today_tv = null;
    target.hebdomad_btn = null;
    target.january_btn = null;
    target.march_btn = null;
    target.radioGroup = null;
    target.all_number_tv = null;
    target.not_data_rl = null;
  }
}
