/*
 * Connects MyFragment to its inflated layout: the constructor looks up each required view under a
 * root, assigns the typed ones to the fragment's fields, and attaches click listeners that all
 * call MyFragment.onClick. Each clickable view is also kept in its own field here so that unbind
 * can detach its listener later. unbind undoes the work by clearing the fragment's view fields and
 * every listener, and it may run only once per binding.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set in the constructor and set to null in unbind, which is how a
   * second unbind is detected.
   */
  private MyFragment target;

  /**
   * Sixteen View fields, one per clickable view, kept only so unbind can remove their listeners.
   */
  private View view2131297265;

  private View view2131296574;

  private View view2131297162;

  private View view2131297333;

  private View view2131296661;

  private View view2131297083;

  private View view2131296951;

  private View view2131296362;

  private View view2131296889;

  private View view2131296981;

  private View view2131296960;

  private View view2131296753;

  private View view2131296412;

  private View view2131296723;

  private View view2131296980;

  private View view2131296978;

  /**
   * Must run on the UI thread with source as the inflated root; each lookup is required, so a
   * layout missing any listed id fails here rather than at first use.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found once, cast to the field type, stored
    // in the fragment, and then given a listener.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'icon_iv' and method 'onClick'");
    target.icon_iv = Utils.castView(view, R.id.icon_iv, "field 'icon_iv'", CircleImageView.class);
    // The same view is remembered here because unbind clears the fragment's field first and still
    // needs this reference to detach the listener.
    view2131296753 = view;
    // DebouncingOnClickListener suppresses another click that arrives before the current one has
    // been handled, so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are looked up and cast in one step and receive no listener.
    target.icon_leavl_iv = Utils.findRequiredViewAsType(source, R.id.icon_leavl_iv, "field 'icon_leavl_iv'", CircleImageView.class);
    target.letter_num_tv = Utils.findRequiredViewAsType(source, R.id.letter_num_tv, "field 'letter_num_tv'", TextView.class);
    target.star_num_tv = Utils.findRequiredViewAsType(source, R.id.star_num_tv, "field 'star_num_tv'", TextView.class);
    // The star label needs both a field, for setting its text, and a listener, for the tap routed
    // to the host activity.
    view = Utils.findRequiredView(source, R.id.star_tv, "field 'star_tv' and method 'onClick'");
    target.star_tv = Utils.castView(view, R.id.star_tv, "field 'star_tv'", TextView.class);
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.douxi_number_tv = Utils.findRequiredViewAsType(source, R.id.douxi_number_tv, "field 'douxi_number_tv'", TextView.class);
    target.signature_tv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signature_tv'", TextView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.addres_tv = Utils.findRequiredViewAsType(source, R.id.addres_tv, "field 'addres_tv'", TextView.class);
    target.constellation_tv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellation_tv'", TextView.class);
    target.sex_img = Utils.findRequiredViewAsType(source, R.id.sex_img, "field 'sex_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.get_praise_tv, "field 'get_praise_tv' and method 'onClick'");
    target.get_praise_tv = Utils.castView(view, R.id.get_praise_tv, "field 'get_praise_tv'", TextView.class);
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_tv, "field 'attention_tv' and method 'onClick'");
    target.attention_tv = Utils.castView(view, R.id.attention_tv, "field 'attention_tv'", TextView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_tv, "field 'fans_tv' and method 'onClick'");
    target.fans_tv = Utils.castView(view, R.id.fans_tv, "field 'fans_tv'", TextView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These labels are assigned but get no click handling.
    target.douxi_money_tv = Utils.findRequiredViewAsType(source, R.id.douxi_money_tv, "field 'douxi_money_tv'", TextView.class);
    target.isMo_one = Utils.findRequiredViewAsType(source, R.id.isMo_one, "field 'isMo_one'", TextView.class);
    target.isMo_two = Utils.findRequiredViewAsType(source, R.id.isMo_two, "field 'isMo_two'", TextView.class);
    target.star_number_tv = Utils.findRequiredViewAsType(source, R.id.star_number_tv, "field 'star_number_tv'", TextView.class);
    target.moon_number_tv = Utils.findRequiredViewAsType(source, R.id.moon_number_tv, "field 'moon_number_tv'", TextView.class);
    target.code_tv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'code_tv'", TextView.class);
    // Views that only act as click targets are never stored in the fragment; only this class keeps
    // a reference to them.
    view = Utils.findRequiredView(source, R.id.set_img, "method 'onClick'");
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This block and the ones after it repeat the same pattern for each remaining row, each
    // forwarding to the one switch in MyFragment.onClick.
    view = Utils.findRequiredView(source, R.id.my_video_ll, "method 'onClick'");
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moon_ll, "method 'onClick'");
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.broadcast_remind_ll, "method 'onClick'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_ll, "method 'onClick'");
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mo_earnings_ll, "method 'onClick'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_star_pool_ll, "method 'onClick'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_resume_ll, "method 'onClick'");
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consumption_record_ll, "method 'onClick'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personage_ll, "method 'onClick'");
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The letters label is the last listener attached; its tap also hides the unread badge in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.letter_tv, "method 'onClick'");
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws, so every binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a failure partway through still marks this binding as
    // used.
    this.target = null;

    // Dropping the fragment's view references lets the layout be collected after the fragment's
    // view is destroyed.
    target.icon_iv = null;
    target.icon_leavl_iv = null;
    target.letter_num_tv = null;
    target.star_num_tv = null;
    target.star_tv = null;
    target.user_name_tv = null;
    target.douxi_number_tv = null;
    target.signature_tv = null;
    target.age_tv = null;
    target.addres_tv = null;
    target.constellation_tv = null;
    target.sex_img = null;
    target.get_praise_tv = null;
    target.attention_tv = null;
    target.fans_tv = null;
    target.douxi_money_tv = null;
    target.isMo_one = null;
    target.isMo_two = null;
    target.star_number_tv = null;
    target.moon_number_tv = null;
    target.code_tv = null;

    // Removing each listener breaks the link from the views back to the fragment, which each
    // listener captured through target.
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    // After this last pair every listener and stored view reference held by this binding is null.
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
  }
}
