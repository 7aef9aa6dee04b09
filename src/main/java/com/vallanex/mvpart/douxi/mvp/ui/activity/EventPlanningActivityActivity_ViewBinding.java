/*
 * Injects the back image of EventPlanningActivityActivity from its layout and clears it again on
 * unbind. No click listeners are set here, so unbind only has to null the field.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class EventPlanningActivityActivity_ViewBinding implements Unbinder {
  private EventPlanningActivityActivity target;

  @UiThread
  public EventPlanningActivityActivity_ViewBinding(EventPlanningActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventPlanningActivityActivity_ViewBinding(EventPlanningActivityActivity target,
      View source) {
    this.target = target;

    // Throws if back_img is missing or is not an ImageView.
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventPlanningActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds this null and throws instead of clearing again.
    this.target = null;

    target.back_img = null;
  }
}
