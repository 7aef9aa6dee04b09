/*
 * Connects six views of the live-end layout to fields of LiveEndActivity, and releases them again.
 * The constructor looks up each view by id and casts it. It fails at once if a view is missing or
 * has the wrong type. unbind sets the same six fields to null so the activity no longer holds
 * them. A binding must be constructed before unbind is called, and unbind may run only once per
 * instance.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;

public class LiveEndActivity_ViewBinding implements Unbinder {
  private LiveEndActivity target;

  @UiThread
  public LiveEndActivity_ViewBinding(LiveEndActivity target) {
    // With no view given, the lookup starts from the activity window's decor view, so the layout
    // must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveEndActivity_ViewBinding(LiveEndActivity target, View source) {
    // Kept so that unbind can reach the activity; its being null is also how unbind knows it has
    // already run.
    this.target = target;

    target.activity_live_end_rv = Utils.findRequiredViewAsType(source, R.id.activity_live_end_rv, "field 'activity_live_end_rv'", RecyclerView.class);
    target.activity_live_end_look_num = Utils.findRequiredViewAsType(source, R.id.activity_live_end_look_num, "field 'activity_live_end_look_num'", TextView.class);
    target.activity_live_end_income = Utils.findRequiredViewAsType(source, R.id.activity_live_end_income, "field 'activity_live_end_income'", TextView.class);
    target.activity_live_end_num = Utils.findRequiredViewAsType(source, R.id.activity_live_end_num, "field 'activity_live_end_num'", TextView.class);
    target.activity_live_end_civ = Utils.findRequiredViewAsType(source, R.id.activity_live_end_civ, "field 'activity_live_end_civ'", CircleImageView.class);
    target.activity_live_end_name = Utils.findRequiredViewAsType(source, R.id.activity_live_end_name, "field 'activity_live_end_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEndActivity target = this.target;
    // A second call finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_live_end_rv = null;
    target.activity_live_end_look_num = null;
    target.activity_live_end_income = null;
    target.activity_live_end_num = null;
    target.activity_live_end_civ = null;
    target.activity_live_end_name = null;
  }
}
