/*
 * Binds four fields of SinatvTypeActivity from its window and sends three taps to its onClick;
 * unbind undoes both. Every lookup is required, so binding fails at once if the layout lacks any
 * of these ids. The three tap views are kept in fields only so unbind can detach their listeners.
 * unbind may run once: a second call finds target null and throws.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

/**
 * Binds the title, cover, title box and category list of SinatvTypeActivity and routes back_img,
 * cover_img and start_tv clicks to its onClick.
 */
public class SinatvTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private SinatvTypeActivity target;

  /**
   * Kept only for unbind. back_img has no field in the activity, so this is its only reference.
   */
  private View backImgView;
  private View coverImgView;
  private View startTvView;

  @UiThread
  public SinatvTypeActivity_ViewBinding(SinatvTypeActivity target) {
    // Uses the decor view as the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinatvTypeActivity_ViewBinding(final SinatvTypeActivity target, View source) {
    this.target = target;

    View view;
    target.main_title_tv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'main_title_tv'", TextView.class);
    // cover_img is both a field and a tap target. It is fetched once as a plain View, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.cover_img, "field 'cover_img' and method 'onClick'");
    target.cover_img = Utils.castView(view, R.id.cover_img, "field 'cover_img'", ImageView.class);
    coverImgView = view;
    // Debouncing drops a tap that arrives while an earlier one is still being handled, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content_edt = Utils.findRequiredViewAsType(source, R.id.content_edt, "field 'content_edt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_tv, "method 'onClick'");
    startTvView = view;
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
    SinatvTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeat call fails the check above instead of
    // clearing twice.
    this.target = null;

    target.main_title_tv = null;
    target.cover_img = null;
    target.content_edt = null;
    target.recyclerView = null;

    // Detaching the listeners drops the anonymous classes that capture target.
    backImgView.setOnClickListener(null);
    backImgView = null;
    coverImgView.setOnClickListener(null);
    coverImgView = null;
    startTvView.setOnClickListener(null);
    startTvView = null;
  }
}
