/*
 * Binds DeduceCareerActivity's two TextView fields and routes clicks on the back image to the
 * activity's onClick. The back image has no field in the activity, so this class keeps the only
 * reference to it and uses it to detach the listener in unbind, which can run only once.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class DeduceCareerActivity_ViewBinding implements Unbinder {
  private DeduceCareerActivity target;

  private View backImgView;

  @UiThread
  public DeduceCareerActivity_ViewBinding(DeduceCareerActivity target) {
    // The window's decor view is the root for every lookup, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeduceCareerActivity_ViewBinding(final DeduceCareerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, with the quoted field name in the
    // message.
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    target.activity_deduce_career_usersign = Utils.findRequiredViewAsType(source, R.id.activity_deduce_career_usersign, "field 'activity_deduce_career_usersign'", TextView.class);
    // Only the existence of the view is checked; no cast is done because it is used just as a
    // click target.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks are debounced, so a repeated tap before the first has been handled does not call
        // onClick again.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeduceCareerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes any second unbind throw the IllegalStateException
    // above.
    this.target = null;

    target.main_title_tv = null;
    target.activity_deduce_career_usersign = null;

    // Removing the listener drops the anonymous class that holds the activity, so the view no
    // longer keeps it alive.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
