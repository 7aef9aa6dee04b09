/*
 * Connects an OpenProtectActivity to its layout. The constructor looks up ten views by id and
 * stores them in the activity's fields. It gives four views a click listener that forwards to
 * target.onClick, and keeps those four views here so unbind can reach them. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

/**
 * Binds the views of OpenProtectActivity and routes four clicks to its onClick. unbind undoes
 * every step so the activity keeps no views after it.
 */
public class OpenProtectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks bindings already released, so a second unbind
   * throws.
   */
  private OpenProtectActivity target;

  /**
   * Held only for unbind: the activity keeps no field for next_img, next_img2 or back_img2, yet
   * their listeners must still be detached.
   */
  private View backImgView;
  private View nextImgView;
  private View nextImg2View;
  private View backImg2View;

  @UiThread
  public OpenProtectActivity_ViewBinding(OpenProtectActivity target) {
    // If the layout has not been set, the required lookups below find nothing and throw here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenProtectActivity_ViewBinding(final OpenProtectActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the back_img field and its click binding; the description string only
    // appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    backImgView = view;
    // The debouncing listener ignores a second tap arriving before the first click has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every lookup is required, so a layout lacking any of these ids fails at construction rather
    // than later with a null field.
    target.ok_pasword_ll = Utils.findRequiredViewAsType(source, R.id.ok_pasword_ll, "field 'ok_pasword_ll'", LinearLayout.class);
    target.one_edt = Utils.findRequiredViewAsType(source, R.id.one_edt, "field 'one_edt'", EditText.class);
    target.two_edt = Utils.findRequiredViewAsType(source, R.id.two_edt, "field 'two_edt'", EditText.class);
    target.three_edt = Utils.findRequiredViewAsType(source, R.id.three_edt, "field 'three_edt'", EditText.class);
    target.fro_edt = Utils.findRequiredViewAsType(source, R.id.fro_edt, "field 'fro_edt'", EditText.class);
    target.one_new_edt = Utils.findRequiredViewAsType(source, R.id.one_new_edt, "field 'one_new_edt'", EditText.class);
    target.two_new_edt = Utils.findRequiredViewAsType(source, R.id.two_new_edt, "field 'two_new_edt'", EditText.class);
    target.three_new_edt = Utils.findRequiredViewAsType(source, R.id.three_new_edt, "field 'three_new_edt'", EditText.class);
    target.for_new_edt = Utils.findRequiredViewAsType(source, R.id.for_new_edt, "field 'for_new_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_img, "method 'onClick'");
    nextImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_img2, "method 'onClick'");
    nextImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img2, "method 'onClick'");
    backImg2View = view;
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
    OpenProtectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.ok_pasword_ll = null;
    target.one_edt = null;
    target.two_edt = null;
    target.three_edt = null;
    target.fro_edt = null;
    target.one_new_edt = null;
    target.two_new_edt = null;
    target.three_new_edt = null;
    target.for_new_edt = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer reference the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    nextImgView.setOnClickListener(null);
    nextImgView = null;
    nextImg2View.setOnClickListener(null);
    nextImg2View = null;
    backImg2View.setOnClickListener(null);
    backImg2View = null;
  }
}
