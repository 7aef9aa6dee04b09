/*
 * Binds RechargeActivity's views and click handlers to the activity's fields by resource id, and
 * clears them again. The constructor looks up each required view under the source view and assigns
 * it to the matching field on the target. For the six option rows, the back image and the ok text,
 * it also attaches a debouncing listener that passes the clicked view to target.onClick. Views
 * with listeners are kept in this object's own fields so unbind can detach them later. unbind may
 * run only once, because it nulls target first and a second call then throws.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays non-null while bindings are live, and unbind
   * uses its null state to reject a second call.
   */
  private RechargeActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same view is also stored in
   * target.one_xipiao_ll, and the next five fields follow this pattern for rows two to six.
   */
  private View oneXipiaoLlView;

  private View twoXipiaoLlView;

  private View threeXipiaoLlView;

  private View forXipiaoLlView;

  private View fiveXipiaoLlView;

  private View sixXipiaoLlView;

  /**
   * The back image and ok text get listeners but no activity field, so these two references are
   * the only handle unbind has on them.
   */
  private View backImgView;

  private View okTvView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window. The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    // Each findRequiredView or findRequiredViewAsType call throws if its id is absent or has the
    // wrong type. Binding then stops at that view, and fields assigned before it stay set.
    this.target = target;

    View view;
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field. The same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.one_xipiao_ll, "field 'one_xipiao_ll' and method 'onClick'");
    target.one_xipiao_ll = Utils.castView(view, R.id.one_xipiao_ll, "field 'one_xipiao_ll'", LinearLayout.class);
    oneXipiaoLlView = view;
    // The debounce state is shared by every DebouncingOnClickListener, so a rapid second tap on
    // any bound view is dropped until the reset runs. All targets share one onClick, which must
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.one_xipiao_tv = Utils.findRequiredViewAsType(source, R.id.one_xipiao_tv, "field 'one_xipiao_tv'", TextView.class);
    target.one_money_tv = Utils.findRequiredViewAsType(source, R.id.one_money_tv, "field 'one_money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.two_xipiao_ll, "field 'two_xipiao_ll' and method 'onClick'");
    target.two_xipiao_ll = Utils.castView(view, R.id.two_xipiao_ll, "field 'two_xipiao_ll'", LinearLayout.class);
    twoXipiaoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.two_xipiao_tv = Utils.findRequiredViewAsType(source, R.id.two_xipiao_tv, "field 'two_xipiao_tv'", TextView.class);
    target.two_money_tv = Utils.findRequiredViewAsType(source, R.id.two_money_tv, "field 'two_money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.three_xipiao_ll, "field 'three_xipiao_ll' and method 'onClick'");
    target.three_xipiao_ll = Utils.castView(view, R.id.three_xipiao_ll, "field 'three_xipiao_ll'", LinearLayout.class);
    threeXipiaoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.three_xipiao_tv = Utils.findRequiredViewAsType(source, R.id.three_xipiao_tv, "field 'three_xipiao_tv'", TextView.class);
    target.three_money_tv = Utils.findRequiredViewAsType(source, R.id.three_money_tv, "field 'three_money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.for_xipiao_ll, "field 'for_xipiao_ll' and method 'onClick'");
    target.for_xipiao_ll = Utils.castView(view, R.id.for_xipiao_ll, "field 'for_xipiao_ll'", LinearLayout.class);
    forXipiaoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.for_xipiao_tv = Utils.findRequiredViewAsType(source, R.id.for_xipiao_tv, "field 'for_xipiao_tv'", TextView.class);
    target.for_money_tv = Utils.findRequiredViewAsType(source, R.id.for_money_tv, "field 'for_money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.five_xipiao_ll, "field 'five_xipiao_ll' and method 'onClick'");
    target.five_xipiao_ll = Utils.castView(view, R.id.five_xipiao_ll, "field 'five_xipiao_ll'", LinearLayout.class);
    fiveXipiaoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.five_xipiao_tv = Utils.findRequiredViewAsType(source, R.id.five_xipiao_tv, "field 'five_xipiao_tv'", TextView.class);
    target.five_money_tv = Utils.findRequiredViewAsType(source, R.id.five_money_tv, "field 'five_money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.six_xipiao_ll, "field 'six_xipiao_ll' and method 'onClick'");
    target.six_xipiao_ll = Utils.castView(view, R.id.six_xipiao_ll, "field 'six_xipiao_ll'", LinearLayout.class);
    sixXipiaoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.six_xipiao_tv = Utils.findRequiredViewAsType(source, R.id.six_xipiao_tv, "field 'six_xipiao_tv'", TextView.class);
    // six_xipiao_edt is the only EditText bound here. It, six_xipiao_in_tv and six_xipiao get
    // fields but no listener.
    target.six_xipiao_edt = Utils.findRequiredViewAsType(source, R.id.six_xipiao_edt, "field 'six_xipiao_edt'", EditText.class);
    target.six_money_tv = Utils.findRequiredViewAsType(source, R.id.six_money_tv, "field 'six_money_tv'", TextView.class);
    target.six_xipiao_in_tv = Utils.findRequiredViewAsType(source, R.id.six_xipiao_in_tv, "field 'six_xipiao_in_tv'", TextView.class);
    target.six_xipiao = Utils.findRequiredViewAsType(source, R.id.six_xipiao, "field 'six_xipiao'", LinearLayout.class);
    // radioGroup and weixin_btn are bound as fields only, with no change listener, so the activity
    // must read the selection from them.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.weixin_btn = Utils.findRequiredViewAsType(source, R.id.weixin_btn, "field 'weixin_btn'", RadioButton.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    // back_img and ok_tv are looked up for their clicks alone, so no cast or activity field is
    // involved.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Copies target to a local before nulling the field so the rest of the method can still clear
    // the activity's fields.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to its bound views. All twenty-five fields set in the
    // constructor are cleared here.
    target.main_title_tv = null;
    target.one_xipiao_ll = null;
    target.one_xipiao_tv = null;
    target.one_money_tv = null;
    target.two_xipiao_ll = null;
    target.two_xipiao_tv = null;
    target.two_money_tv = null;
    target.three_xipiao_ll = null;
    target.three_xipiao_tv = null;
    target.three_money_tv = null;
    target.for_xipiao_ll = null;
    target.for_xipiao_tv = null;
    target.for_money_tv = null;
    target.five_xipiao_ll = null;
    target.five_xipiao_tv = null;
    target.five_money_tv = null;
    target.six_xipiao_ll = null;
    target.six_xipiao_tv = null;
    target.six_xipiao_edt = null;
    target.six_money_tv = null;
    target.six_xipiao_in_tv = null;
    target.six_xipiao = null;
    target.radioGroup = null;
    target.weixin_btn = null;
    target.money_tv = null;

    // Removing each listener breaks the view-to-listener-to-activity chain, because every
    // anonymous listener captures target.
    oneXipiaoLlView.setOnClickListener(null);
    oneXipiaoLlView = null;
    twoXipiaoLlView.setOnClickListener(null);
    twoXipiaoLlView = null;
    threeXipiaoLlView.setOnClickListener(null);
    threeXipiaoLlView = null;
    forXipiaoLlView.setOnClickListener(null);
    forXipiaoLlView = null;
    fiveXipiaoLlView.setOnClickListener(null);
    fiveXipiaoLlView = null;
    sixXipiaoLlView.setOnClickListener(null);
    sixXipiaoLlView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
  }
}
