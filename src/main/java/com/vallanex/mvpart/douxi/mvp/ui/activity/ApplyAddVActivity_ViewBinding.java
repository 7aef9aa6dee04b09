/*
 * Binds the views of an ApplyAddVActivity layout to that activity's fields by resource id, and
 * later clears those fields again. The constructor looks up each required view under a root view.
 * It casts each view to its declared widget type and assigns it to the matching field. unbind
 * drops the link to the activity and sets every bound field to null. Calls must pair one bind with
 * one unbind, because a second unbind throws.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class ApplyAddVActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ApplyAddVActivity target;

  @UiThread
  public ApplyAddVActivity_ViewBinding(ApplyAddVActivity target) {
    // Uses the window's decor view as the lookup root, so a view anywhere in the activity's window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAddVActivity_ViewBinding(ApplyAddVActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // with the quoted field description in the message. Binding stops at the first failure, so
    // fields assigned before it stay set.
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.one_condition_tv = Utils.findRequiredViewAsType(source, R.id.one_condition_tv, "field 'one_condition_tv'", TextView.class);
    target.one_ok_tv = Utils.findRequiredViewAsType(source, R.id.one_ok_tv, "field 'one_ok_tv'", TextView.class);
    target.one_not_tv = Utils.findRequiredViewAsType(source, R.id.one_not_tv, "field 'one_not_tv'", TextView.class);
    target.two_condition_tv = Utils.findRequiredViewAsType(source, R.id.two_condition_tv, "field 'two_condition_tv'", TextView.class);
    target.two_ok_tv = Utils.findRequiredViewAsType(source, R.id.two_ok_tv, "field 'two_ok_tv'", TextView.class);
    target.two_not_tv = Utils.findRequiredViewAsType(source, R.id.two_not_tv, "field 'two_not_tv'", TextView.class);
    target.bind_tv = Utils.findRequiredViewAsType(source, R.id.bind_tv, "field 'bind_tv'", TextView.class);
    target.three_ok_tv = Utils.findRequiredViewAsType(source, R.id.three_ok_tv, "field 'three_ok_tv'", TextView.class);
    target.three_not_tv = Utils.findRequiredViewAsType(source, R.id.three_not_tv, "field 'three_not_tv'", TextView.class);
    target.call_phone_number_tv = Utils.findRequiredViewAsType(source, R.id.call_phone_number_tv, "field 'call_phone_number_tv'", TextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.all_not_tv = Utils.findRequiredViewAsType(source, R.id.all_not_tv, "field 'all_not_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAddVActivity target = this.target;
    // Because target is nulled before the fields, a second call lands here and fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the activity stop holding on to its views once they are
    // unbound.
    target.back_img = null;
    target.main_title_tv = null;
    target.one_condition_tv = null;
    target.one_ok_tv = null;
    target.one_not_tv = null;
    target.two_condition_tv = null;
    target.two_ok_tv = null;
    target.two_not_tv = null;
    target.bind_tv = null;
    target.three_ok_tv = null;
    target.three_not_tv = null;
    target.call_phone_number_tv = null;
    target.submit_tv = null;
    target.all_not_tv = null;
  }
}
