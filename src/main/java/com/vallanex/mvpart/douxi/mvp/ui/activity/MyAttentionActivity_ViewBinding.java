/*
 * Binds the title, list and refresh views of MyAttentionActivity by id and routes back_img taps to
 * its OnClick through a listener that ignores rapid repeats. unbind undoes both, and a second
 * unbind throws IllegalStateException.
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

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  /**
   * Kept so unbind can detach the click listener from back_img.
   */
  private View view2131296367;

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    // With no separate source view, the ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionActivity_ViewBinding(final MyAttentionActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if an id is missing or of another type; the quoted text names the field
    // in that error.
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.attention_rv = Utils.findRequiredViewAsType(source, R.id.attention_rv, "field 'attention_rv'", RecyclerView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes the null check reject any later unbind.
    this.target = null;

    target.main_title_tv = null;
    target.attention_rv = null;
    target.swipe_container = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
