/*
 * Connects the ten view fields of MyStarPondActivity to views found under a root view, and unbind
 * clears them all. No click listeners are set here, because the activity attaches its own in
 * initListener.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class MyStarPondActivity_ViewBinding implements Unbinder {
  private MyStarPondActivity target;

  @UiThread
  public MyStarPondActivity_ViewBinding(MyStarPondActivity target) {
    // The decor view root means the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStarPondActivity_ViewBinding(MyStarPondActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, so a layout mismatch fails at
    // bind time.
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.moon_ll = Utils.findRequiredViewAsType(source, R.id.moon_ll, "field 'moon_ll'", LinearLayout.class);
    target.my_star_ll = Utils.findRequiredViewAsType(source, R.id.my_star_ll, "field 'my_star_ll'", LinearLayout.class);
    target.moon_number_tv = Utils.findRequiredViewAsType(source, R.id.moon_number_tv, "field 'moon_number_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    // line_view is a plain View, so it is looked up without a type check.
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
    target.star_number = Utils.findRequiredViewAsType(source, R.id.star_number, "field 'star_number'", TextView.class);
    target.not_data_rl = Utils.findRequiredViewAsType(source, R.id.not_data_rl, "field 'not_data_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStarPondActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.back_img = null;
    target.main_title_tv = null;
    target.recyclerView = null;
    target.moon_ll = null;
    target.my_star_ll = null;
    target.moon_number_tv = null;
    target.name_tv = null;
    target.line_view = null;
    target.star_number = null;
    target.not_data_rl = null;
  }
}
