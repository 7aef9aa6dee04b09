/*
 * Binds the views of AcrossDetailsActivity's layout into the activity's fields and sends clicks on
 * five of them to the activity's onClick, then undoes both in unbind. The constructor looks up
 * each view by resource id under a root view and casts it to the field's type. Five of those views
 * also get a debouncing click listener, and they are kept in this object's own fields so that
 * unbind can detach the listeners after the activity's fields are cleared. unbind may run once per
 * binding: it clears the target reference first, so a second call throws.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;

/**
 * AcrossDetailsActivity ButterKnife 自动生成的需要
 */
public class AcrossDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AcrossDetailsActivity target;

  /**
   * Each of these five holds the same view object as the matching target field, but typed as View
   * and owned here, so unbind can still reach the listener after the target's fields are nulled.
   */
  private View getZanListenerView;
  private View attentionListenerView;
  private View fansListenerView;
  private View twoAttentionListenerView;
  private View twoAttentionListenerView2;

  /**
   * Uses the window's decor view as the search root, so any view inside the activity's content can
   * be found.
   */
  @UiThread
  public AcrossDetailsActivity_ViewBinding(AcrossDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcrossDetailsActivity_ViewBinding(final AcrossDetailsActivity target, View source) {
    this.target = target;

    // Temporary for the views that need both a field and a click listener; reused for each of them
    // in turn.
    View view;
    // In ButterKnife's Utils, a missing id or a view of the wrong class throws an exception whose
    // message includes the quoted description, so a layout change surfaces here at bind time.
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.one_btn = Utils.findRequiredViewAsType(source, R.id.one_btn, "field 'one_btn'", RadioButton.class);
    target.two_btn = Utils.findRequiredViewAsType(source, R.id.two_btn, "field 'two_btn'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // one_view and two_view are bound as plain View with no cast.
    target.one_view = Utils.findRequiredView(source, R.id.one_view, "field 'one_view'");
    target.two_view = Utils.findRequiredView(source, R.id.two_view, "field 'two_view'");
    target.activity_across_details_headimg = Utils.findRequiredViewAsType(source, R.id.activity_across_details_headimg, "field 'activity_across_details_headimg'", CircleImageView.class);
    target.activity_across_details_leavl = Utils.findRequiredViewAsType(source, R.id.activity_across_details_leavl, "field 'activity_across_details_leavl'", CircleImageView.class);
    target.activity_across_details_moon = Utils.findRequiredViewAsType(source, R.id.activity_across_details_moon, "field 'activity_across_details_moon'", CircleImageView.class);
    target.activity_across_details_username = Utils.findRequiredViewAsType(source, R.id.activity_across_details_username, "field 'activity_across_details_username'", TextView.class);
    target.activity_across_details_user_number = Utils.findRequiredViewAsType(source, R.id.activity_across_details_user_number, "field 'activity_across_details_user_number'", TextView.class);
    target.activity_across_details_live_status = Utils.findRequiredViewAsType(source, R.id.activity_across_details_live_status, "field 'activity_across_details_live_status'", TextView.class);
    target.signature_tv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signature_tv'", TextView.class);
    target.not_attention_tv = Utils.findRequiredViewAsType(source, R.id.not_attention_tv, "field 'not_attention_tv'", TextView.class);
    target.activity_across_details_age = Utils.findRequiredViewAsType(source, R.id.activity_across_details_age, "field 'activity_across_details_age'", TextView.class);
    target.activity_across_details_address = Utils.findRequiredViewAsType(source, R.id.activity_across_details_address, "field 'activity_across_details_address'", TextView.class);
    target.constellation_tv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellation_tv'", TextView.class);
    target.activity_across_details_live_time = Utils.findRequiredViewAsType(source, R.id.activity_across_details_live_time, "field 'activity_across_details_live_time'", TextView.class);
    // Looked up once with a description naming both the field and the onClick method, then
    // narrowed to TextView by castView, so one lookup serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.activity_across_details_get_zan, "field 'activity_across_details_get_zan' and method 'onClick'");
    target.activity_across_details_get_zan = Utils.castView(view, R.id.activity_across_details_get_zan, "field 'activity_across_details_get_zan'", TextView.class);
    getZanListenerView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until its re-enable post runs, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, which must tell the views apart by the
        // id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_tv, "field 'attention_tv' and method 'onClick'");
    target.attention_tv = Utils.castView(view, R.id.attention_tv, "field 'attention_tv'", TextView.class);
    attentionListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_tv, "field 'fans_tv' and method 'onClick'");
    target.fans_tv = Utils.castView(view, R.id.fans_tv, "field 'fans_tv'", TextView.class);
    fansListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // chat_tv gets a field but no click listener here.
    target.chat_tv = Utils.findRequiredViewAsType(source, R.id.chat_tv, "field 'chat_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.two_attention_tv, "field 'two_attention_tv' and method 'onClick'");
    target.two_attention_tv = Utils.castView(view, R.id.two_attention_tv, "field 'two_attention_tv'", TextView.class);
    twoAttentionListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_attention_tv2, "field 'two_attention_tv2' and method 'onClick'");
    target.two_attention_tv2 = Utils.castView(view, R.id.two_attention_tv2, "field 'two_attention_tv2'", TextView.class);
    twoAttentionListenerView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // share_tv, like chat_tv, is bound without a listener.
    target.share_tv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'share_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing so the fields below can still be nulled through it.
    AcrossDetailsActivity target = this.target;
    // A second call finds the reference already null and throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references after unbinding.
    target.back_img = null;
    target.radioGroup = null;
    target.one_btn = null;
    target.two_btn = null;
    target.viewPager = null;
    target.one_view = null;
    target.two_view = null;
    target.activity_across_details_headimg = null;
    target.activity_across_details_leavl = null;
    target.activity_across_details_moon = null;
    target.activity_across_details_username = null;
    target.activity_across_details_user_number = null;
    target.activity_across_details_live_status = null;
    target.signature_tv = null;
    target.not_attention_tv = null;
    target.activity_across_details_age = null;
    target.activity_across_details_address = null;
    target.constellation_tv = null;
    target.activity_across_details_live_time = null;
    target.activity_across_details_get_zan = null;
    target.attention_tv = null;
    target.fans_tv = null;
    target.chat_tv = null;
    target.two_attention_tv = null;
    target.two_attention_tv2 = null;
    target.share_tv = null;

    // Listeners are detached through the kept views, because the target fields pointing at the
    // same views were nulled above.
    getZanListenerView.setOnClickListener(null);
    getZanListenerView = null;
    attentionListenerView.setOnClickListener(null);
    attentionListenerView = null;
    fansListenerView.setOnClickListener(null);
    fansListenerView = null;
    twoAttentionListenerView.setOnClickListener(null);
    twoAttentionListenerView = null;
    twoAttentionListenerView2.setOnClickListener(null);
    twoAttentionListenerView2 = null;
  }
}
