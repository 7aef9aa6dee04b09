/*
 * Connects OpenProtectOKActivity to its layout. The constructor looks up the title TextView and
 * the two clickable views, each of which must exist under source, and forwards both clicks to the
 * activity's onClick. unbind reverses each step. The two clicked views are kept in fields only so
 * unbind can remove their listeners.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

/**
 * Binds the title of OpenProtectOKActivity and routes back_img and close_tv clicks to its onClick.
 */
public class OpenProtectOKActivity_ViewBinding implements Unbinder {
  private OpenProtectOKActivity target;

  private View backImgView;
  private View closeTvView;

  @UiThread
  public OpenProtectOKActivity_ViewBinding(OpenProtectOKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenProtectOKActivity_ViewBinding(final OpenProtectOKActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast both happen in one call. A missing view, or one that is not a
    // TextView, stops construction with an exception that names the field.
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tv, "method 'onClick'");
    closeTvView = view;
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
    OpenProtectOKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call fails at the check above and does
    // no half-clearing.
    this.target = null;

    target.main_title_tv = null;

    // These view fields are read without a null check; the constructor set both of them.
    backImgView.setOnClickListener(null);
    backImgView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
  }
}
