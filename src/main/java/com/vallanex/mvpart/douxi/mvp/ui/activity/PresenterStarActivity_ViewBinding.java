/*
 * Connects PresenterStarActivity's views and clicks to a root view. The three annotated fields are
 * looked up by id and cast to their types, and back_img and server_img get debouncing listeners
 * that forward to target.onClick. unbind undoes this once: it nulls the fields, removes both
 * listeners, and a second call throws IllegalStateException.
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

public class PresenterStarActivity_ViewBinding implements Unbinder {
  private PresenterStarActivity target;

  private View view2131296367;

  private View view2131297264;

  @UiThread
  public PresenterStarActivity_ViewBinding(PresenterStarActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresenterStarActivity_ViewBinding(final PresenterStarActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception that names the field if the id is missing or the view has
    // a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.star_in_edt = Utils.findRequiredViewAsType(source, R.id.star_in_edt, "field 'star_in_edt'", EditText.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    // Kept so unbind can remove the listener later.
    view2131296367 = view;
    // ButterKnife's debouncing listener ignores a second click that comes before its reset runs,
    // so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.server_img, "method 'onClick'");
    view2131297264 = view;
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
    PresenterStarActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.star_in_edt = null;
    target.swipe_container = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
  }
}
