/*
 * Binds MoSearchActivity's annotated fields and its OnClick handler to views found under a source
 * view. The one-argument constructor uses the window's decor view as that source. The other
 * constructor looks up each id with findRequiredView, which throws if the id is absent, and casts
 * the view to the field's type. search_tv, delect_img and back_img each get a
 * DebouncingOnClickListener that forwards to target.OnClick. unbind nulls the fields and detaches
 * those listeners, and a second call throws.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

public class MoSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private MoSearchActivity target;

  /**
   * These views are kept so that unbind can remove their click listeners.
   */
  private View view2131297245;

  private View view2131296598;

  private View view2131296367;

  @UiThread
  public MoSearchActivity_ViewBinding(MoSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoSearchActivity_ViewBinding(final MoSearchActivity target, View source) {
    this.target = target;

    View view;
    target.attention_rv = Utils.findRequiredViewAsType(source, R.id.attention_rv, "field 'attention_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'OnClick'");
    target.search_tv = Utils.castView(view, R.id.search_tv, "field 'search_tv'", TextView.class);
    view2131297245 = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself, so a
    // quick double tap on search sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.content_edt = Utils.findRequiredViewAsType(source, R.id.content_edt, "field 'content_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delect_img, "field 'delect_img' and method 'OnClick'");
    target.delect_img = Utils.castView(view, R.id.delect_img, "field 'delect_img'", ImageView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", MySwipyRefreshLayout.class);
    // back_img has no field. It is bound only so that its clicks reach OnClick, which finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attention_rv = null;
    target.search_tv = null;
    target.content_edt = null;
    target.delect_img = null;
    target.swipe_container = null;

    // Removing the listeners stops these views from holding listeners that reference the released
    // target.
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
