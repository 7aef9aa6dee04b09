/*
 * Binds the views of an ApplyMOActivity layout to the activity's fields by resource id, then
 * clears them on unbind. Lookups run from a root view, by default the window's decor view. Each
 * result is cast to an EditText, TextView, ImageView or the app's CircleImageView as each field
 * requires. unbind nulls every one of those fields and forgets the activity. Binding must happen
 * once before unbind, and unbind may run only once.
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
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;

public class ApplyMOActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null to mark the bindings as cleared.
   */
  private ApplyMOActivity target;

  @UiThread
  public ApplyMOActivity_ViewBinding(ApplyMOActivity target) {
    // Delegates with the decor view, so all required ids are searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyMOActivity_ViewBinding(ApplyMOActivity target, View source) {
    this.target = target;

    // Lookups run in this order and throw on the first id that is absent or of the wrong class.
    // Any fields already assigned before that stay set.
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.apply_tv = Utils.findRequiredViewAsType(source, R.id.apply_tv, "field 'apply_tv'", TextView.class);
    // The view at head_circle must be a CircleImageView or a subclass of it; a plain ImageView
    // fails the type check.
    target.head_circle = Utils.findRequiredViewAsType(source, R.id.head_circle, "field 'head_circle'", CircleImageView.class);
    target.name_edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_edt'", EditText.class);
    target.english_name_edt = Utils.findRequiredViewAsType(source, R.id.english_name_edt, "field 'english_name_edt'", EditText.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.ethnic_tv = Utils.findRequiredViewAsType(source, R.id.ethnic_tv, "field 'ethnic_tv'", TextView.class);
    target.constellation_tv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellation_tv'", TextView.class);
    target.blood_type_tv = Utils.findRequiredViewAsType(source, R.id.blood_type_tv, "field 'blood_type_tv'", TextView.class);
    target.height_det = Utils.findRequiredViewAsType(source, R.id.height_det, "field 'height_det'", EditText.class);
    target.weight_edt = Utils.findRequiredViewAsType(source, R.id.weight_edt, "field 'weight_edt'", EditText.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.deduce_edt = Utils.findRequiredViewAsType(source, R.id.deduce_edt, "field 'deduce_edt'", EditText.class);
    // douxi_det is typed as TextView, so any TextView, including an EditText, satisfies this
    // lookup.
    target.douxi_det = Utils.findRequiredViewAsType(source, R.id.douxi_det, "field 'douxi_det'", TextView.class);
    target.xz_img = Utils.findRequiredViewAsType(source, R.id.xz_img, "field 'xz_img'", ImageView.class);
    target.xieyi_tv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'xieyi_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyMOActivity target = this.target;
    // A repeated unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer references views from its layout after
    // unbinding.
    target.back_img = null;
    target.apply_tv = null;
    target.head_circle = null;
    target.name_edt = null;
    target.english_name_edt = null;
    target.sex_tv = null;
    target.time_tv = null;
    target.ethnic_tv = null;
    target.constellation_tv = null;
    target.blood_type_tv = null;
    target.height_det = null;
    target.weight_edt = null;
    target.address_tv = null;
    target.deduce_edt = null;
    target.douxi_det = null;
    target.xz_img = null;
    target.xieyi_tv = null;
  }
}
