/*
 * Wires RegisterActivity's two password fields, the eye icons and the register link, plus the
 * close and ok controls, by resource id. Every click goes to the activity's single onClick. Views
 * with listeners are kept in fields so unbind can detach them. unbind also nulls the activity's
 * bound fields and works only once, because target is nulled on the first call.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept for unbind. The same view is stored in target.pasword_cut_img.
   */
  private View passwordCutImgView;

  private View passwordCutImg2View;

  private View registerTvView;

  /**
   * close_iv and ok_tv have no field on the activity, so these are the only references kept to
   * them.
   */
  private View closeIvView;

  private View okTvView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.new_pasword_edt = Utils.findRequiredViewAsType(source, R.id.new_pasword_edt, "field 'new_pasword_edt'", EditText.class);
    target.pasword_in_edt = Utils.findRequiredViewAsType(source, R.id.pasword_in_edt, "field 'pasword_in_edt'", EditText.class);
    // The view is found once as a View and then cast to ImageView for the field. A view of another
    // type under this id makes the cast throw.
    view = Utils.findRequiredView(source, R.id.pasword_cut_img, "field 'pasword_cut_img' and method 'onClick'");
    target.pasword_cut_img = Utils.castView(view, R.id.pasword_cut_img, "field 'pasword_cut_img'", ImageView.class);
    passwordCutImgView = view;
    // Passes the clicked view to target.onClick, which switches on its id. The listener is
    // debounced, so a rapid second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pasword_cut_img2, "field 'pasword_cut_img2' and method 'onClick'");
    target.pasword_cut_img2 = Utils.castView(view, R.id.pasword_cut_img2, "field 'pasword_cut_img2'", ImageView.class);
    passwordCutImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'register_tv' and method 'onClick'");
    target.register_tv = Utils.castView(view, R.id.register_tv, "field 'register_tv'", LinearLayout.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClick'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A tap here leads to the activity's permission check, not straight to registration.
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
    RegisterActivity target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_pasword_edt = null;
    target.pasword_in_edt = null;
    target.pasword_cut_img = null;
    target.pasword_cut_img2 = null;
    target.register_tv = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, each of
    // which captures the activity.
    passwordCutImgView.setOnClickListener(null);
    passwordCutImgView = null;
    passwordCutImg2View.setOnClickListener(null);
    passwordCutImg2View = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
  }
}
