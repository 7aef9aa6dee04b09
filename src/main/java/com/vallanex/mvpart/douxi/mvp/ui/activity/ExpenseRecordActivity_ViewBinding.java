/*
 * Binds ExpenseRecordActivity's title, list and swipe container fields to their views, and
 * forwards debounced back_img taps to the activity's OnClick. A lookup throws if an id is missing
 * or its view has the wrong type. unbind may run only once; it clears the fields and detaches the
 * listener.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

public class ExpenseRecordActivity_ViewBinding implements Unbinder {
  private ExpenseRecordActivity target;

  private View backImgView;

  @UiThread
  public ExpenseRecordActivity_ViewBinding(ExpenseRecordActivity target) {
    // The root is the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseRecordActivity_ViewBinding(final ExpenseRecordActivity target, View source) {
    this.target = target;

    View view;
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.record_rv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'record_rv'", RecyclerView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Must match the activity's method name OnClick exactly, including the capital O.
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseRecordActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title_tv = null;
    target.record_rv = null;
    target.swipe_container = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
