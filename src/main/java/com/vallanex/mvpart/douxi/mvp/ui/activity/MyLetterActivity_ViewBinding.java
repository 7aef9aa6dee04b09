/*
 * Connects MyLetterActivity's list and title fields and its back-button handler to views under a
 * root view, which defaults to the window's decor view. Each lookup throws if its view is missing
 * or has the wrong type. unbind clears those fields, detaches the click listener and throws if it
 * is called a second time.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class MyLetterActivity_ViewBinding implements Unbinder {
  private MyLetterActivity target;

  /**
   * Keeps back_img so that unbind can remove the listener set on it.
   */
  private View view2131296367;

  @UiThread
  public MyLetterActivity_ViewBinding(MyLetterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLetterActivity_ViewBinding(final MyLetterActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view2131296367 = view;
    // Repeated clicks that arrive before the previous one has been dispatched are dropped, so a
    // double tap calls finish once.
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
    MyLetterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.main_title_tv = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
