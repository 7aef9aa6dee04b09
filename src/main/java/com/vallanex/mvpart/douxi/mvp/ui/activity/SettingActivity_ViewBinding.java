/*
 * Connects SettingActivity to its layout. The constructor binds main_title_tv and attaches one
 * debounced listener to each of ten clickable views: the back button and nine rows. Every listener
 * forwards to SettingActivity.onClick, which tells the views apart by id. Each id is looked up as
 * required, so the layout must contain all eleven views or construction throws. unbind nulls the
 * title field, then detaches and forgets each listener view; a second call throws.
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

/**
 * Binds the title of SettingActivity and routes the back button and every row to its onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Clearing it marks the binding as spent.
   */
  private SettingActivity target;

  /**
   * Each of these fields holds a clicked view only so that unbind can clear its listener; the
   * activity keeps no field for these rows.
   */
  private View backImgView;
  private View accountPasswordTvView;
  private View payPasswordTvView;
  private View applyAddVTvView;
  private View protectTvView;
  private View systemMessagesTvView;
  private View retroactionTvView;
  private View oftenIssueTvView;
  private View preinstallTvView;
  private View quitTvView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The lookups then search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // view is reused for every row. Its value is copied into the matching field before the next
    // lookup overwrites it.
    View view;
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    // The description "method 'onClick'" goes into the exception message if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_password_tv, "method 'onClick'");
    accountPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_password_tv, "method 'onClick'");
    payPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_add_v_tv, "method 'onClick'");
    applyAddVTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // protect_tv gets the same forwarding listener as the others. Which page it opens is decided
    // in SettingActivity.onClick, from the protect flag at the moment of the click.
    view = Utils.findRequiredView(source, R.id.protect_tv, "method 'onClick'");
    protectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_messages_tv, "method 'onClick'");
    systemMessagesTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retroaction_tv, "method 'onClick'");
    retroactionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.often_issue_tv, "method 'onClick'");
    oftenIssueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preinstall_tv, "method 'onClick'");
    preinstallTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup. Lookups run in order, so the first missing id stops the constructor and
    // later rows stay unbound.
    view = Utils.findRequiredView(source, R.id.quit_tv, "method 'onClick'");
    quitTvView = view;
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
    SettingActivity target = this.target;
    // The guard runs before any field is touched, so a repeated call leaves nothing partly
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // main_title_tv is the only view field on the activity this binding sets, so it is the only
    // one nulled.
    target.main_title_tv = null;

    // These views are used without null checks. The constructor set all ten, and the guard above
    // stops a second pass.
    backImgView.setOnClickListener(null);
    backImgView = null;
    accountPasswordTvView.setOnClickListener(null);
    accountPasswordTvView = null;
    payPasswordTvView.setOnClickListener(null);
    payPasswordTvView = null;
    applyAddVTvView.setOnClickListener(null);
    applyAddVTvView = null;
    protectTvView.setOnClickListener(null);
    protectTvView = null;
    systemMessagesTvView.setOnClickListener(null);
    systemMessagesTvView = null;
    retroactionTvView.setOnClickListener(null);
    retroactionTvView = null;
    oftenIssueTvView.setOnClickListener(null);
    oftenIssueTvView = null;
    preinstallTvView.setOnClickListener(null);
    preinstallTvView = null;
    quitTvView.setOnClickListener(null);
    quitTvView = null;
  }
}
