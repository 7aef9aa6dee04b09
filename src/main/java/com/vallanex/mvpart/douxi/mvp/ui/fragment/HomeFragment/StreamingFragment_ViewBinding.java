/*
 * Connects StreamingFragment to its layout by looking up the recycler view, the refresh layout and
 * the empty-state layout by id and storing them in the fragment's fields. unbind nulls those
 * fields and throws if it is called a second time. Unlike RecommendFragment_ViewBinding, it
 * attaches no listeners, so unbind has nothing to detach.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

public class StreamingFragment_ViewBinding implements Unbinder {
  private StreamingFragment target;

  @UiThread
  public StreamingFragment_ViewBinding(StreamingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, rather than returning null, when the id is missing from the
    // layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
    target.null_ll = Utils.findRequiredViewAsType(source, R.id.null_ll, "field 'null_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe_container = null;
    target.null_ll = null;
  }
}
