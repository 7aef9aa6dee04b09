/*
 * Fills the fragment's recyclerView and swipe_container fields from the inflated view, and clears
 * them again on unbind. If an id is missing or its view has the wrong type, binding throws with
 * the quoted field name.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeSearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

/**
 * Binds the list and the two-way refresh layout of SynthesizeFragment; the header views are found
 * by the fragment itself.
 */
public class SynthesizeFragment_ViewBinding implements Unbinder {
  private SynthesizeFragment target;

  @UiThread
  public SynthesizeFragment_ViewBinding(SynthesizeFragment target, View source) {
    // Kept so that unbind can reach the same fragment later, and so that a null here marks the
    // bindings as already cleared.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynthesizeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe_container = null;
  }
}
