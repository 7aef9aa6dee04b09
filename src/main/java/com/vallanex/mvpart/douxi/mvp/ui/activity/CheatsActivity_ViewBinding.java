/*
 * Binds CheatsActivity to its layout: the constructor finds each required view under a root view,
 * stores it in the activity's matching field, and wires the back image to the activity's onClick.
 * unbind reverses this by clearing those fields and the back image's listener. Both the
 * constructor and unbind expect the UI thread, and unbind may be called only once. If the layout
 * lacks any listed id, or a view has the wrong type, construction fails with an exception that
 * names the field.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class CheatsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CheatsActivity target;

  /**
   * The back image view is also held here, so unbind can remove the click listener even after the
   * activity's field has been cleared.
   */
  private View backImgView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found; the window's content must already be set when this runs.
   */
  @UiThread
  public CheatsActivity_ViewBinding(CheatsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity's fields one at a time; if an id is missing, the method stops at that point
   * with the earlier fields already assigned.
   */
  @UiThread
  public CheatsActivity_ViewBinding(final CheatsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when no view with this id
    // exists under source.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    // castView throws if the view found for back_img is not an ImageView.
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so onClick is not run twice for one double tap; the anonymous class captures the final
    // target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call and throws on either a
    // missing id or a view that is not a TextView.
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.basics_tv = Utils.findRequiredViewAsType(source, R.id.basics_tv, "field 'basics_tv'", TextView.class);
    // From here each of the nine prefixes (one, dz, pl, zf, kzb, ksp, slw, dl, fsp) binds the same
    // five views in the same order: off, ok, off2, condition, condition2.
    target.one_off_tv = Utils.findRequiredViewAsType(source, R.id.one_off_tv, "field 'one_off_tv'", TextView.class);
    target.one_ok_tv = Utils.findRequiredViewAsType(source, R.id.one_ok_tv, "field 'one_ok_tv'", TextView.class);
    target.one_off_tv2 = Utils.findRequiredViewAsType(source, R.id.one_off_tv2, "field 'one_off_tv2'", TextView.class);
    target.one_condition_tv = Utils.findRequiredViewAsType(source, R.id.one_condition_tv, "field 'one_condition_tv'", TextView.class);
    target.one_condition_tv2 = Utils.findRequiredViewAsType(source, R.id.one_condition_tv2, "field 'one_condition_tv2'", TextView.class);
    target.dz_off_tv = Utils.findRequiredViewAsType(source, R.id.dz_off_tv, "field 'dz_off_tv'", TextView.class);
    target.dz_ok_tv = Utils.findRequiredViewAsType(source, R.id.dz_ok_tv, "field 'dz_ok_tv'", TextView.class);
    target.dz_off_tv2 = Utils.findRequiredViewAsType(source, R.id.dz_off_tv2, "field 'dz_off_tv2'", TextView.class);
    target.dz_condition_tv = Utils.findRequiredViewAsType(source, R.id.dz_condition_tv, "field 'dz_condition_tv'", TextView.class);
    target.dz_condition_tv2 = Utils.findRequiredViewAsType(source, R.id.dz_condition_tv2, "field 'dz_condition_tv2'", TextView.class);
    target.pl_off_tv = Utils.findRequiredViewAsType(source, R.id.pl_off_tv, "field 'pl_off_tv'", TextView.class);
    target.pl_ok_tv = Utils.findRequiredViewAsType(source, R.id.pl_ok_tv, "field 'pl_ok_tv'", TextView.class);
    target.pl_off_tv2 = Utils.findRequiredViewAsType(source, R.id.pl_off_tv2, "field 'pl_off_tv2'", TextView.class);
    target.pl_condition_tv = Utils.findRequiredViewAsType(source, R.id.pl_condition_tv, "field 'pl_condition_tv'", TextView.class);
    target.pl_condition_tv2 = Utils.findRequiredViewAsType(source, R.id.pl_condition_tv2, "field 'pl_condition_tv2'", TextView.class);
    target.zf_off_tv = Utils.findRequiredViewAsType(source, R.id.zf_off_tv, "field 'zf_off_tv'", TextView.class);
    target.zf_ok_tv = Utils.findRequiredViewAsType(source, R.id.zf_ok_tv, "field 'zf_ok_tv'", TextView.class);
    target.zf_off_tv2 = Utils.findRequiredViewAsType(source, R.id.zf_off_tv2, "field 'zf_off_tv2'", TextView.class);
    target.zf_condition_tv = Utils.findRequiredViewAsType(source, R.id.zf_condition_tv, "field 'zf_condition_tv'", TextView.class);
    target.zf_condition_tv2 = Utils.findRequiredViewAsType(source, R.id.zf_condition_tv2, "field 'zf_condition_tv2'", TextView.class);
    target.kzb_off_tv = Utils.findRequiredViewAsType(source, R.id.kzb_off_tv, "field 'kzb_off_tv'", TextView.class);
    target.kzb_ok_tv = Utils.findRequiredViewAsType(source, R.id.kzb_ok_tv, "field 'kzb_ok_tv'", TextView.class);
    target.kzb_off_tv2 = Utils.findRequiredViewAsType(source, R.id.kzb_off_tv2, "field 'kzb_off_tv2'", TextView.class);
    target.kzb_condition_tv = Utils.findRequiredViewAsType(source, R.id.kzb_condition_tv, "field 'kzb_condition_tv'", TextView.class);
    target.kzb_condition_tv2 = Utils.findRequiredViewAsType(source, R.id.kzb_condition_tv2, "field 'kzb_condition_tv2'", TextView.class);
    target.ksp_off_tv = Utils.findRequiredViewAsType(source, R.id.ksp_off_tv, "field 'ksp_off_tv'", TextView.class);
    target.ksp_ok_tv = Utils.findRequiredViewAsType(source, R.id.ksp_ok_tv, "field 'ksp_ok_tv'", TextView.class);
    target.ksp_off_tv2 = Utils.findRequiredViewAsType(source, R.id.ksp_off_tv2, "field 'ksp_off_tv2'", TextView.class);
    target.ksp_condition_tv = Utils.findRequiredViewAsType(source, R.id.ksp_condition_tv, "field 'ksp_condition_tv'", TextView.class);
    target.ksp_condition_tv2 = Utils.findRequiredViewAsType(source, R.id.ksp_condition_tv2, "field 'ksp_condition_tv2'", TextView.class);
    target.slw_off_tv = Utils.findRequiredViewAsType(source, R.id.slw_off_tv, "field 'slw_off_tv'", TextView.class);
    target.slw_ok_tv = Utils.findRequiredViewAsType(source, R.id.slw_ok_tv, "field 'slw_ok_tv'", TextView.class);
    target.slw_off_tv2 = Utils.findRequiredViewAsType(source, R.id.slw_off_tv2, "field 'slw_off_tv2'", TextView.class);
    target.slw_condition_tv = Utils.findRequiredViewAsType(source, R.id.slw_condition_tv, "field 'slw_condition_tv'", TextView.class);
    target.slw_condition_tv2 = Utils.findRequiredViewAsType(source, R.id.slw_condition_tv2, "field 'slw_condition_tv2'", TextView.class);
    target.dl_off_tv = Utils.findRequiredViewAsType(source, R.id.dl_off_tv, "field 'dl_off_tv'", TextView.class);
    target.dl_ok_tv = Utils.findRequiredViewAsType(source, R.id.dl_ok_tv, "field 'dl_ok_tv'", TextView.class);
    target.dl_off_tv2 = Utils.findRequiredViewAsType(source, R.id.dl_off_tv2, "field 'dl_off_tv2'", TextView.class);
    target.dl_condition_tv = Utils.findRequiredViewAsType(source, R.id.dl_condition_tv, "field 'dl_condition_tv'", TextView.class);
    target.dl_condition_tv2 = Utils.findRequiredViewAsType(source, R.id.dl_condition_tv2, "field 'dl_condition_tv2'", TextView.class);
    target.fsp_off_tv = Utils.findRequiredViewAsType(source, R.id.fsp_off_tv, "field 'fsp_off_tv'", TextView.class);
    target.fsp_ok_tv = Utils.findRequiredViewAsType(source, R.id.fsp_ok_tv, "field 'fsp_ok_tv'", TextView.class);
    target.fsp_off_tv2 = Utils.findRequiredViewAsType(source, R.id.fsp_off_tv2, "field 'fsp_off_tv2'", TextView.class);
    target.fsp_condition_tv = Utils.findRequiredViewAsType(source, R.id.fsp_condition_tv, "field 'fsp_condition_tv'", TextView.class);
    target.fsp_condition_tv2 = Utils.findRequiredViewAsType(source, R.id.fsp_condition_tv2, "field 'fsp_condition_tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheatsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else makes any later unbind call throw right away,
    // rather than nulling fields on an activity that may be reused.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views and makes later use of
    // them fail clearly.
    target.back_img = null;
    target.main_title_tv = null;
    target.basics_tv = null;
    target.one_off_tv = null;
    target.one_ok_tv = null;
    target.one_off_tv2 = null;
    target.one_condition_tv = null;
    target.one_condition_tv2 = null;
    target.dz_off_tv = null;
    target.dz_ok_tv = null;
    target.dz_off_tv2 = null;
    target.dz_condition_tv = null;
    target.dz_condition_tv2 = null;
    target.pl_off_tv = null;
    target.pl_ok_tv = null;
    target.pl_off_tv2 = null;
    target.pl_condition_tv = null;
    target.pl_condition_tv2 = null;
    target.zf_off_tv = null;
    target.zf_ok_tv = null;
    target.zf_off_tv2 = null;
    target.zf_condition_tv = null;
    target.zf_condition_tv2 = null;
    target.kzb_off_tv = null;
    target.kzb_ok_tv = null;
    target.kzb_off_tv2 = null;
    target.kzb_condition_tv = null;
    target.kzb_condition_tv2 = null;
    target.ksp_off_tv = null;
    target.ksp_ok_tv = null;
    target.ksp_off_tv2 = null;
    target.ksp_condition_tv = null;
    target.ksp_condition_tv2 = null;
    target.slw_off_tv = null;
    target.slw_ok_tv = null;
    target.slw_off_tv2 = null;
    target.slw_condition_tv = null;
    target.slw_condition_tv2 = null;
    target.dl_off_tv = null;
    target.dl_ok_tv = null;
    target.dl_off_tv2 = null;
    target.dl_condition_tv = null;
    target.dl_condition_tv2 = null;
    target.fsp_off_tv = null;
    target.fsp_ok_tv = null;
    target.fsp_off_tv2 = null;
    target.fsp_condition_tv = null;
    target.fsp_condition_tv2 = null;

    // The listener captures the activity, so leaving it attached would keep the activity reachable
    // through the view.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
