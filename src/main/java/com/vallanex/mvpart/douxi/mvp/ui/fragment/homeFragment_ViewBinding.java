/*
 * Finds fifteen views in homeFragment's inflated layout by id and stores them in the fragment's
 * fields. unbind nulls all fifteen fields and throws if it is called a second time. No listeners
 * are attached here; homeFragment attaches its own in initListener.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class homeFragment_ViewBinding implements Unbinder {
  private homeFragment target;

  @UiThread
  public homeFragment_ViewBinding(homeFragment target, View source) {
    this.target = target;

    target.attention_btn = Utils.findRequiredViewAsType(source, R.id.attention_btn, "field 'attention_btn'", RadioButton.class);
    target.recommend_tv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommend_tv'", RadioButton.class);
    target.streaming_tv = Utils.findRequiredViewAsType(source, R.id.streaming_tv, "field 'streaming_tv'", RadioButton.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    // These fields are declared as plain View, so the lookup needs no type check.
    target.one_view = Utils.findRequiredView(source, R.id.one_view, "field 'one_view'");
    target.two_view = Utils.findRequiredView(source, R.id.two_view, "field 'two_view'");
    target.three_view = Utils.findRequiredView(source, R.id.three_view, "field 'three_view'");
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.all_ll = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'all_ll'", RelativeLayout.class);
    target.star_btn_ll = Utils.findRequiredViewAsType(source, R.id.star_btn_ll, "field 'star_btn_ll'", LinearLayout.class);
    target.btn_bg = Utils.findRequiredView(source, R.id.btn_bg, "field 'btn_bg'");
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.star_number_tv = Utils.findRequiredViewAsType(source, R.id.star_number_tv, "field 'star_number_tv'", TextView.class);
    target.keep_tv = Utils.findRequiredViewAsType(source, R.id.keep_tv, "field 'keep_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    homeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.attention_btn = null;
    target.recommend_tv = null;
    target.streaming_tv = null;
    target.search_img = null;
    target.one_view = null;
    target.two_view = null;
    target.three_view = null;
    target.radioGroup = null;
    target.all_ll = null;
    target.star_btn_ll = null;
    target.btn_bg = null;
    target.top_view = null;
    target.state_tv = null;
    target.star_number_tv = null;
    target.keep_tv = null;
  }
}
