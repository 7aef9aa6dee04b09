/*
 * Connects ExclusiveMonneActivity's annotated view fields to the views in its layout and sends
 * back_img taps to the activity's onClick, under ButterKnife's Unbinder contract. The constructor
 * looks up every id under a root view and writes straight into the activity's fields. Because of
 * that, those fields cannot be private and each id must exist in the layout. unbind reverses the
 * work by clearing the fields and the click listener, and it may run only once per binding.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class ExclusiveMonneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks this binding as released.
   */
  private ExclusiveMonneActivity target;

  /**
   * Kept so that unbind can remove the click listener attached in the constructor.
   */
  private View backImgView;

  @UiThread
  public ExclusiveMonneActivity_ViewBinding(ExclusiveMonneActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExclusiveMonneActivity_ViewBinding(final ExclusiveMonneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent under source or the view has
    // another type. The exception message includes the quoted field description.
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.get_tv_btn = Utils.findRequiredViewAsType(source, R.id.get_tv_btn, "field 'get_tv_btn'", TextView.class);
    target.one_condition_tv = Utils.findRequiredViewAsType(source, R.id.one_condition_tv, "field 'one_condition_tv'", TextView.class);
    target.one_schedule_bar = Utils.findRequiredViewAsType(source, R.id.one_schedule_bar, "field 'one_schedule_bar'", ProgressBar.class);
    target.one_schedule_tv = Utils.findRequiredViewAsType(source, R.id.one_schedule_tv, "field 'one_schedule_tv'", TextView.class);
    target.one_ok_tv = Utils.findRequiredViewAsType(source, R.id.one_ok_tv, "field 'one_ok_tv'", TextView.class);
    target.one_progress_rl = Utils.findRequiredViewAsType(source, R.id.one_progress_rl, "field 'one_progress_rl'", RelativeLayout.class);
    target.two_condition_tv = Utils.findRequiredViewAsType(source, R.id.two_condition_tv, "field 'two_condition_tv'", TextView.class);
    target.two_schedule_bar = Utils.findRequiredViewAsType(source, R.id.two_schedule_bar, "field 'two_schedule_bar'", ProgressBar.class);
    target.two_schedule_tv = Utils.findRequiredViewAsType(source, R.id.two_schedule_tv, "field 'two_schedule_tv'", TextView.class);
    target.two_ok_tv = Utils.findRequiredViewAsType(source, R.id.two_ok_tv, "field 'two_ok_tv'", TextView.class);
    target.two_progress_rl = Utils.findRequiredViewAsType(source, R.id.two_progress_rl, "field 'two_progress_rl'", RelativeLayout.class);
    target.three_condition_tv = Utils.findRequiredViewAsType(source, R.id.three_condition_tv, "field 'three_condition_tv'", TextView.class);
    target.three_schedule_bar = Utils.findRequiredViewAsType(source, R.id.three_schedule_bar, "field 'three_schedule_bar'", ProgressBar.class);
    target.three_schedule_tv = Utils.findRequiredViewAsType(source, R.id.three_schedule_tv, "field 'three_schedule_tv'", TextView.class);
    target.three_ok_tv = Utils.findRequiredViewAsType(source, R.id.three_ok_tv, "field 'three_ok_tv'", TextView.class);
    target.three_progress_rl = Utils.findRequiredViewAsType(source, R.id.three_progress_rl, "field 'three_progress_rl'", RelativeLayout.class);
    target.for_condition_tv = Utils.findRequiredViewAsType(source, R.id.for_condition_tv, "field 'for_condition_tv'", TextView.class);
    target.for_schedule_bar = Utils.findRequiredViewAsType(source, R.id.for_schedule_bar, "field 'for_schedule_bar'", ProgressBar.class);
    target.for_schedule_tv = Utils.findRequiredViewAsType(source, R.id.for_schedule_tv, "field 'for_schedule_tv'", TextView.class);
    target.for_ok_tv = Utils.findRequiredViewAsType(source, R.id.for_ok_tv, "field 'for_ok_tv'", TextView.class);
    target.four_progress_rl = Utils.findRequiredViewAsType(source, R.id.four_progress_rl, "field 'four_progress_rl'", RelativeLayout.class);
    target.five_condition_tv = Utils.findRequiredViewAsType(source, R.id.five_condition_tv, "field 'five_condition_tv'", TextView.class);
    target.five_schedule_bar = Utils.findRequiredViewAsType(source, R.id.five_schedule_bar, "field 'five_schedule_bar'", ProgressBar.class);
    target.five_schedule_tv = Utils.findRequiredViewAsType(source, R.id.five_schedule_tv, "field 'five_schedule_tv'", TextView.class);
    target.five_ok_tv = Utils.findRequiredViewAsType(source, R.id.five_ok_tv, "field 'five_ok_tv'", TextView.class);
    target.five_progress_rl = Utils.findRequiredViewAsType(source, R.id.five_progress_rl, "field 'five_progress_rl'", RelativeLayout.class);
    // The description names the handler method, so a missing back_img is reported against onClick.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before its reset
    // runs on the main thread, then forwards the accepted click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's onClick by name, so renaming that method requires changing this
        // line.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveMonneActivity target = this.target;
    // Because target is read and cleared first, a second unbind fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views. Any use of these fields
    // after unbind sees null.
    target.main_title_tv = null;
    target.get_tv_btn = null;
    target.one_condition_tv = null;
    target.one_schedule_bar = null;
    target.one_schedule_tv = null;
    target.one_ok_tv = null;
    target.one_progress_rl = null;
    target.two_condition_tv = null;
    target.two_schedule_bar = null;
    target.two_schedule_tv = null;
    target.two_ok_tv = null;
    target.two_progress_rl = null;
    target.three_condition_tv = null;
    target.three_schedule_bar = null;
    target.three_schedule_tv = null;
    target.three_ok_tv = null;
    target.three_progress_rl = null;
    target.for_condition_tv = null;
    target.for_schedule_bar = null;
    target.for_schedule_tv = null;
    target.for_ok_tv = null;
    target.four_progress_rl = null;
    target.five_condition_tv = null;
    target.five_schedule_bar = null;
    target.five_schedule_tv = null;
    target.five_ok_tv = null;
    target.five_progress_rl = null;

    // Detaching the listener removes back_img's reference to the anonymous listener, which holds
    // the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
