/*
 * Binds MOFragment's three @BindView fields to views found by id under the given root view, and
 * clears them again on unbind. Each lookup is required, so a missing or wrongly typed view throws,
 * and the error names the quoted field. A binding can be cleared only once.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

public class MOFragment_ViewBinding implements Unbinder {
  private MOFragment target;

  @UiThread
  public MOFragment_ViewBinding(MOFragment target, View source) {
    this.target = target;

    // Each call passes the root view, the resource id, the description used in the error, and the
    // expected class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
    target.not_data_rl = Utils.findRequiredViewAsType(source, R.id.not_data_rl, "field 'not_data_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MOFragment target = this.target;
    // A second unbind fails here, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe_container = null;
    target.not_data_rl = null;
  }
}
