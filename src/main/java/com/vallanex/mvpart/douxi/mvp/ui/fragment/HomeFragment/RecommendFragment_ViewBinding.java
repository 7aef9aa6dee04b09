/*
 * Connects a RecommendFragment to its layout. The constructor looks up three required child views
 * by id, stores them in the fragment's fields, and makes the whole source view pass debounced
 * clicks to the fragment's onClick. unbind undoes both steps and may run only once.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  private View viewSource;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    target.shakes_video_srl = Utils.findRequiredViewAsType(source, R.id.shakes_video_srl, "field 'shakes_video_srl'", SwipeRefreshLayout.class);
    target.shakes_video_rcv = Utils.findRequiredViewAsType(source, R.id.shakes_video_rcv, "field 'shakes_video_rcv'", RecyclerView.class);
    target.all_ll = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'all_ll'", RelativeLayout.class);
    // The source view is kept so that unbind removes the click listener from the same view it was
    // set on.
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is undone exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shakes_video_srl = null;
    target.shakes_video_rcv = null;
    target.all_ll = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
