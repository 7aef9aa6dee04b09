/*
 * Connects PresenterMoonActivity to its layout. It looks up the list, the search box and the
 * refresh layout, and sends clicks on back_img and server_img to the activity's onClick, and
 * unbind clears the fields and click listeners, once only.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

public class PresenterMoonActivity_ViewBinding implements Unbinder {
  private PresenterMoonActivity target;

  /**
   * Keeps the back_img view so unbind can remove its listener.
   */
  private View view2131296367;

  /**
   * Keeps the server_img view so unbind can remove its listener.
   */
  private View view2131297264;

  @UiThread
  public PresenterMoonActivity_ViewBinding(PresenterMoonActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresenterMoonActivity_ViewBinding(final PresenterMoonActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.star_in_edt = Utils.findRequiredViewAsType(source, R.id.star_in_edt, "field 'star_in_edt'", EditText.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view2131296367 = view;
    // Debouncing drops a click that comes right after another, so one quick double tap on search
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.server_img, "method 'onClick'");
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PresenterMoonActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views held by the activity; the adapter and refresh listener set in initData
    // are not touched here.
    target.recyclerView = null;
    target.star_in_edt = null;
    target.swipe_container = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
  }
}
