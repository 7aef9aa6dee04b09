/*
 * Binds OneselfSinatvActivity's views from a root view and routes clicks on seven views to its
 * onClick2. more_img and send_tv are stored in fields and also get listeners. back_img, share_img,
 * moon_img, user_tv_img and blick_list_img only get listeners. Each clicked view is also kept in a
 * private field so unbind can detach its listener. unbind may run once; a second call throws.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;

public class OneselfSinatvActivity_ViewBinding implements Unbinder {
  private OneselfSinatvActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the six fields
   * below.
   */
  private View moreImgView;
  private View sendTvView;
  private View backImgView;
  private View shareImgView;
  private View moonImgView;
  private View userTvImgView;
  private View blickListImgView;

  @UiThread
  public OneselfSinatvActivity_ViewBinding(OneselfSinatvActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneselfSinatvActivity_ViewBinding(final OneselfSinatvActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.moder_ll = Utils.findRequiredViewAsType(source, R.id.moder_ll, "field 'moder_ll'", LinearLayout.class);
    // Reused for each view that needs a listener; it is copied into the matching private field
    // before being reassigned.
    View view;
    // The text names both the field and the method, and it appears in the error thrown when the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.more_img, "field 'more_img' and method 'onClick2'");
    // castView checks that the found view is an ImageView before storing it.
    target.more_img = Utils.castView(view, R.id.more_img, "field 'more_img'", ImageView.class);
    moreImgView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a fast
    // double tap reaches onClick2 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    target.chatViewLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatViewLayout'", RelativeLayout.class);
    target.mChatListView = Utils.findRequiredViewAsType(source, R.id.chat_list_view, "field 'mChatListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'send_tv' and method 'onClick2'");
    target.send_tv = Utils.castView(view, R.id.send_tv, "field 'send_tv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    target.head_circle_img = Utils.findRequiredViewAsType(source, R.id.head_circle_img, "field 'head_circle_img'", CircleImageView.class);
    target.userName_tv = Utils.findRequiredViewAsType(source, R.id.userName_tv, "field 'userName_tv'", TextView.class);
    target.contribution_tv = Utils.findRequiredViewAsType(source, R.id.contribution_tv, "field 'contribution_tv'", TextView.class);
    target.attention_tv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attention_tv'", TextView.class);
    target.watch_number_tv = Utils.findRequiredViewAsType(source, R.id.watch_number_tv, "field 'watch_number_tv'", TextView.class);
    target.value_number_tv = Utils.findRequiredViewAsType(source, R.id.value_number_tv, "field 'value_number_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    // Only a listener is bound here; no activity field is set for this view.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick2'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "method 'onClick2'");
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moon_img, "method 'onClick2'");
    moonImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_img, "method 'onClick2'");
    userTvImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blick_list_img, "method 'onClick2'");
    blickListImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneselfSinatvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call throw above.
    this.target = null;

    // The fields are nulled so the activity keeps no view references after unbinding.
    target.recyclerView = null;
    target.moder_ll = null;
    target.more_img = null;
    target.chatViewLayout = null;
    target.mChatListView = null;
    target.send_tv = null;
    target.head_circle_img = null;
    target.userName_tv = null;
    target.contribution_tv = null;
    target.attention_tv = null;
    target.watch_number_tv = null;
    target.value_number_tv = null;
    target.content_tv = null;

    // Listeners are removed from the stored views so that clicks no longer call into the released
    // activity.
    moreImgView.setOnClickListener(null);
    moreImgView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    moonImgView.setOnClickListener(null);
    moonImgView = null;
    userTvImgView.setOnClickListener(null);
    userTvImgView = null;
    blickListImgView.setOnClickListener(null);
    blickListImgView = null;
  }
}
