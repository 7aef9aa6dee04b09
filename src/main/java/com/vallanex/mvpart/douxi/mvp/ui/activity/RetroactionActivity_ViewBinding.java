/*
 * Fills the four view fields of a RetroactionActivity by looking up their ids under a root view,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * that root, so the content view must already be set. findRequiredViewAsType fails if an id is
 * absent or has the wrong view type.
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

public class RetroactionActivity_ViewBinding implements Unbinder {
  private RetroactionActivity target;

  @UiThread
  public RetroactionActivity_ViewBinding(RetroactionActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetroactionActivity_ViewBinding(RetroactionActivity target, View source) {
    this.target = target;

    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.content_edt = Utils.findRequiredViewAsType(source, R.id.content_edt, "field 'content_edt'", EditText.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetroactionActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the activity object may still be
    // reachable.
    target.back_img = null;
    target.main_title_tv = null;
    target.content_edt = null;
    target.submit_tv = null;
  }
}
