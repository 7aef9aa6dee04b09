/*
 * Binds MainActivity's bottom-bar views by finding seven views in a root and storing them in the
 * activity's fields. Five of them also get a click listener that forwards each click to
 * MainActivity.onClick. The views that have listeners are kept in this object's own fields, so
 * unbind can still detach the listeners after the activity's fields are nulled. A second unbind
 * throws because target is already null.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rbHomeView;
  private View rbPensionView;
  private View starBtnView;
  private View myBtnView;
  private View addBtnView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // rg_main is only stored; clicks are handled on the individual buttons.
    target.rg_main = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rg_main'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rb_home' and method 'onClick'");
    target.rb_home = Utils.castView(view, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    rbHomeView = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pension, "field 'rb_pension' and method 'onClick'");
    target.rb_pension = Utils.castView(view, R.id.rb_pension, "field 'rb_pension'", RadioButton.class);
    rbPensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_btn, "field 'star_btn' and method 'onClick'");
    target.star_btn = Utils.castView(view, R.id.star_btn, "field 'star_btn'", RadioButton.class);
    starBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_btn, "field 'my_btn' and method 'onClick'");
    target.my_btn = Utils.castView(view, R.id.my_btn, "field 'my_btn'", RadioButton.class);
    myBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as a plain View with no cast, because the activity field is declared as View, and it
    // gets no listener.
    target.bg_hei_view = Utils.findRequiredView(source, R.id.bg_hei_view, "field 'bg_hei_view'");
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'add_btn' and method 'onClick'");
    target.add_btn = Utils.castView(view, R.id.add_btn, "field 'add_btn'", ImageView.class);
    addBtnView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_main = null;
    target.rb_home = null;
    target.rb_pension = null;
    target.star_btn = null;
    target.my_btn = null;
    target.bg_hei_view = null;
    target.add_btn = null;

    // The anonymous listeners capture target, so they are detached here as well as the fields
    // being cleared.
    rbHomeView.setOnClickListener(null);
    rbHomeView = null;
    rbPensionView.setOnClickListener(null);
    rbPensionView = null;
    starBtnView.setOnClickListener(null);
    starBtnView = null;
    myBtnView.setOnClickListener(null);
    myBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
