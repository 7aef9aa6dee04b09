/*
 * Looks up NewPasswordActivity's six views by id from a root view, stores them in its fields and
 * clears them in unbind. No click listeners are set here; the activity registers itself on each
 * clickable view in initListener.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class NewPasswordActivity_ViewBinding implements Unbinder {
  private NewPasswordActivity target;

  @UiThread
  public NewPasswordActivity_ViewBinding(NewPasswordActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPasswordActivity_ViewBinding(NewPasswordActivity target, View source) {
    this.target = target;

    target.new_pasword_edt = Utils.findRequiredViewAsType(source, R.id.new_pasword_edt, "field 'new_pasword_edt'", EditText.class);
    target.pasword_cut_img = Utils.findRequiredViewAsType(source, R.id.pasword_cut_img, "field 'pasword_cut_img'", ImageView.class);
    target.new_pasword_edt2 = Utils.findRequiredViewAsType(source, R.id.new_pasword_edt2, "field 'new_pasword_edt2'", EditText.class);
    target.pasword_cut_img2 = Utils.findRequiredViewAsType(source, R.id.pasword_cut_img2, "field 'pasword_cut_img2'", ImageView.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    // ok_tv is bound as an ImageView, which matches its field type in the activity.
    target.ok_tv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'ok_tv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPasswordActivity target = this.target;
    // Calling unbind twice fails here because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_pasword_edt = null;
    target.pasword_cut_img = null;
    target.new_pasword_edt2 = null;
    target.pasword_cut_img2 = null;
    target.back_img = null;
    target.ok_tv = null;
  }
}
