/*
 * Wires MyResumeActivity to its layout in the same way as the personal-profile binding, with one
 * extra plain field, deduce_edt. The constructor looks up each view under source, stores the typed
 * view in the activity, and routes clicks from nine views to the activity's one OnClick, which
 * must switch on view id. Seven views are both fields and click targets, nine are fields only, and
 * back_img and head_rl only take clicks. unbind clears fields and listeners and throws if called
 * twice.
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

public class MyResumeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the binding as cleared.
   */
  private MyResumeActivity target;

  /**
   * This and the eight fields after it keep click-target views only so that unbind can remove
   * their listeners.
   */
  private View view2131297271;

  private View view2131296404;

  private View view2131297127;

  private View view2131296573;

  private View view2131296408;

  private View view2131296405;

  private View view2131296357;

  private View view2131296367;

  private View view2131296738;

  @UiThread
  public MyResumeActivity_ViewBinding(MyResumeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResumeActivity_ViewBinding(final MyResumeActivity target, View source) {
    // target is final because the listeners created below capture it.
    this.target = target;

    View view;
    // Throws if sex_tv is missing; castView then throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.sex_tv, "field 'sex_tv' and method 'OnClick'");
    target.sex_tv = Utils.castView(view, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    view2131297271 = view;
    // Clicks pass through the debouncing listener, which ignores one that follows the previous too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_tv, "field 'birth_tv' and method 'OnClick'");
    target.birth_tv = Utils.castView(view, R.id.birth_tv, "field 'birth_tv'", TextView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // race_tv follows the same find, cast, store and listen steps as the fields above.
    view = Utils.findRequiredView(source, R.id.race_tv, "field 'race_tv' and method 'OnClick'");
    target.race_tv = Utils.castView(view, R.id.race_tv, "field 'race_tv'", TextView.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constellation_tv, "field 'constellation_tv' and method 'OnClick'");
    target.constellation_tv = Utils.castView(view, R.id.constellation_tv, "field 'constellation_tv'", TextView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blood_tv, "field 'blood_tv' and method 'OnClick'");
    target.blood_tv = Utils.castView(view, R.id.blood_tv, "field 'blood_tv'", TextView.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // birthplace_tv is the sixth text view that is both stored and clickable.
    view = Utils.findRequiredView(source, R.id.birthplace_tv, "field 'birthplace_tv' and method 'OnClick'");
    target.birthplace_tv = Utils.castView(view, R.id.birthplace_tv, "field 'birthplace_tv'", TextView.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here to head_circle, the views are stored without listeners.
    target.nik_name_edt = Utils.findRequiredViewAsType(source, R.id.nik_name_edt, "field 'nik_name_edt'", EditText.class);
    target.name_edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_edt'", EditText.class);
    target.english_name_edt = Utils.findRequiredViewAsType(source, R.id.english_name_edt, "field 'english_name_edt'", EditText.class);
    target.douxi_number_tv = Utils.findRequiredViewAsType(source, R.id.douxi_number_tv, "field 'douxi_number_tv'", TextView.class);
    target.stature_edt = Utils.findRequiredViewAsType(source, R.id.stature_edt, "field 'stature_edt'", EditText.class);
    target.weight_edt = Utils.findRequiredViewAsType(source, R.id.weight_edt, "field 'weight_edt'", EditText.class);
    target.signature_edt = Utils.findRequiredViewAsType(source, R.id.signature_edt, "field 'signature_edt'", EditText.class);
    // deduce_edt is the one field this binding has beyond the personal-profile binding; it must be
    // an EditText.
    target.deduce_edt = Utils.findRequiredViewAsType(source, R.id.deduce_edt, "field 'deduce_edt'", EditText.class);
    target.head_circle = Utils.findRequiredViewAsType(source, R.id.head_circle, "field 'head_circle'", CircleImageView.class);
    // apply_tv is stored and also sends its clicks to OnClick.
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'apply_tv' and method 'OnClick'");
    target.apply_tv = Utils.castView(view, R.id.apply_tv, "field 'apply_tv'", TextView.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // back_img and head_rl below are click targets with no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_rl, "method 'OnClick'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResumeActivity target = this.target;
    // A second unbind throws, since the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is nulled, deduce_edt included.
    target.sex_tv = null;
    target.birth_tv = null;
    target.race_tv = null;
    target.constellation_tv = null;
    target.blood_tv = null;
    target.birthplace_tv = null;
    target.nik_name_edt = null;
    target.name_edt = null;
    target.english_name_edt = null;
    target.douxi_number_tv = null;
    target.stature_edt = null;
    target.weight_edt = null;
    target.signature_edt = null;
    target.deduce_edt = null;
    target.head_circle = null;
    target.apply_tv = null;

    // Each listener is removed so that the view no longer holds the anonymous class and, through
    // it, the activity.
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
  }
}
