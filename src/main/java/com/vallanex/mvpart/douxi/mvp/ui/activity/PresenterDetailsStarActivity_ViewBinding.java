/*
 * Connects PresenterDetailsStarActivity to its layout. It looks up the six view fields under a
 * root view and sends clicks on back_img and ok_tv to the activity's onClick, and unbind undoes
 * all of it, once only.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;

public class PresenterDetailsStarActivity_ViewBinding implements Unbinder {
  private PresenterDetailsStarActivity target;

  /**
   * Keeps the back_img view so unbind can remove its listener.
   */
  private View view2131296367;

  /**
   * Keeps the ok_tv view so unbind can remove its listener.
   */
  private View view2131297013;

  @UiThread
  public PresenterDetailsStarActivity_ViewBinding(PresenterDetailsStarActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresenterDetailsStarActivity_ViewBinding(final PresenterDetailsStarActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception at bind time when the id is missing or the view
    // has another type, rather than leaving a null field.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.number_edt = Utils.findRequiredViewAsType(source, R.id.number_edt, "field 'number_edt'", EditText.class);
    target.star_name_tv = Utils.findRequiredViewAsType(source, R.id.star_name_tv, "field 'star_name_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.head_circle_img = Utils.findRequiredViewAsType(source, R.id.head_circle_img, "field 'head_circle_img'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view2131296367 = view;
    // A debouncing listener ignores a click that comes right after another, so a fast double tap
    // on ok does not run the checks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onClick'");
    view2131297013 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PresenterDetailsStarActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once the views are no
    // longer in use.
    target.name_tv = null;
    target.content_tv = null;
    target.number_edt = null;
    target.star_name_tv = null;
    target.number_tv = null;
    target.head_circle_img = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297013.setOnClickListener(null);
    view2131297013 = null;
  }
}
