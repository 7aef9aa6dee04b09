/*
 * Connects PresenterDetailsActivity to its layout by looking up six views by id and storing them
 * in the activity's fields, including the circular avatar. back_img and ok_tv get debounced click
 * listeners that both forward to onClick, which separates them by id. The two clickable views are
 * kept here only so unbind can remove their listeners. unbind clears fields and listeners once; a
 * second call throws because target is already null.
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

public class PresenterDetailsActivity_ViewBinding implements Unbinder {
  private PresenterDetailsActivity target;

  private View backImgView;
  private View okTvView;

  @UiThread
  public PresenterDetailsActivity_ViewBinding(PresenterDetailsActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresenterDetailsActivity_ViewBinding(final PresenterDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The view in the layout must be a CircleImageView; otherwise the cast helper throws with the
    // field name in its message.
    target.head_circle_img = Utils.findRequiredViewAsType(source, R.id.head_circle_img, "field 'head_circle_img'", CircleImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.number_edt = Utils.findRequiredViewAsType(source, R.id.number_edt, "field 'number_edt'", EditText.class);
    target.name_moon_tv = Utils.findRequiredViewAsType(source, R.id.name_moon_tv, "field 'name_moon_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ok_tv has no field in the activity; it is looked up only as a click source, which is why
    // okTvView must be kept for unbind.
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onClick'");
    okTvView = view;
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
    PresenterDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_circle_img = null;
    target.name_tv = null;
    target.content_tv = null;
    target.number_edt = null;
    target.name_moon_tv = null;
    target.number_tv = null;

    // Both listeners hold the activity through the captured final target, so they are removed
    // before the stored views are dropped.
    backImgView.setOnClickListener(null);
    backImgView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
  }
}
