/*
 * Connects ChatActivity to its layout. The constructor must run after the layout is set, because
 * it looks each view up under the given root and fails at once if one is missing or of another
 * type. unbind reverses every field assignment and listener it made.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

/**
 * Binds the title, the message list and the input box of ChatActivity, and routes back_img and
 * send_tv clicks to its onClick.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View backImgView;
  private View sendTvView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.input_edt = Utils.findRequiredViewAsType(source, R.id.input_edt, "field 'input_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    // DebouncingOnClickListener collapses clicks that arrive in the same frame, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "method 'onClick'");
    sendTvView = view;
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
    ChatActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title_tv = null;
    target.recyclerView = null;
    target.input_edt = null;

    // Removing the listeners stops the views from holding on to the activity through them.
    backImgView.setOnClickListener(null);
    backImgView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
