/*
 * Fills eight view fields of StreamingDetailsActivity from its window and sends four tap targets
 * to its onClick; unbind clears all of them. All lookups are required, so the layout must hold
 * every id or binding fails at once. The four tap views are kept in fields only so unbind can
 * remove their listeners. unbind throws if it has already run.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;

/**
 * Binds the player view, the anchor header, the viewer row, the chat list and input of
 * StreamingDetailsActivity and routes back_img, share_img, user_tv_img and send_tv clicks to its onClick.
 */
public class StreamingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means already unbound.
   */
  private StreamingDetailsActivity target;

  /**
   * Held for unbind only; none of these four views has a field in the activity.
   */
  private View backImgView;
  private View shareImgView;
  private View userTvImgView;
  private View sendTvView;

  @UiThread
  public StreamingDetailsActivity_ViewBinding(StreamingDetailsActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StreamingDetailsActivity_ViewBinding(final StreamingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // This is the surface the activity hands to its player.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", TXCloudVideoView.class);
    target.head_circle_img = Utils.findRequiredViewAsType(source, R.id.head_circle_img, "field 'head_circle_img'", CircleImageView.class);
    target.userName_tv = Utils.findRequiredViewAsType(source, R.id.userName_tv, "field 'userName_tv'", TextView.class);
    target.watch_number_tv = Utils.findRequiredViewAsType(source, R.id.watch_number_tv, "field 'watch_number_tv'", TextView.class);
    target.value_number_tv = Utils.findRequiredViewAsType(source, R.id.value_number_tv, "field 'value_number_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field name mChatListView differs from the id chat_list_view; the quoted text is used
    // only in the error raised for a missing view.
    target.mChatListView = Utils.findRequiredViewAsType(source, R.id.chat_list_view, "field 'mChatListView'", ListView.class);
    target.input_edt = Utils.findRequiredViewAsType(source, R.id.input_edt, "field 'input_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    // Each listener is debounced, so rapid repeat taps, such as a double tap on send, reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "method 'onClick'");
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_img, "method 'onClick'");
    userTvImgView = view;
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
    StreamingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail the check above.
    this.target = null;

    // Nulling the view fields lets the views be released even if the activity object lives on.
    target.video_view = null;
    target.head_circle_img = null;
    target.userName_tv = null;
    target.watch_number_tv = null;
    target.value_number_tv = null;
    target.recyclerView = null;
    target.mChatListView = null;
    target.input_edt = null;

    // Detaching the listeners drops their captured reference to target.
    backImgView.setOnClickListener(null);
    backImgView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    userTvImgView.setOnClickListener(null);
    userTvImgView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
