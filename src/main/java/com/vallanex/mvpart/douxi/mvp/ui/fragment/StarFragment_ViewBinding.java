/*
 * Finds StarFragment's views in an inflated layout by id, stores most of them in the fragment's
 * fields, and routes clicks on six of them to the fragment's single onClick. The constructor does
 * all the wiring in one pass. It keeps its own reference to each clickable view, so that unbind
 * can later detach the listeners even after it has nulled the fragment's fields. The constructor
 * runs once; unbind must follow exactly once, because a second call throws.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.view.WaterView;
import com.vallanex.mvpart.douxi.view.WaterViewAlone;

/**
 * Binds one fragment instance to one view hierarchy; a new instance is needed for each newly
 * inflated layout.
 */
public class StarFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; unbind uses null here to detect that the bindings were already
   * cleared.
   */
  private StarFragment target;

  /**
   * Kept only so unbind can remove the click listener. The fragment's own field for this view is
   * nulled first, so it cannot be used for that.
   */
  private View starNumberTvView;

  private View eventPlanningImgView;

  /**
   * cheats_img has no field on the fragment, so this is the only reference the binding keeps to
   * it.
   */
  private View cheatsImgView;

  private View starRecordTvView;

  private View starRankingTvView;

  private View starLlView;

  @UiThread
  public StarFragment_ViewBinding(final StarFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, and reassigned before each listener is attached.
    View view;
    target.mWaterView = Utils.findRequiredViewAsType(source, R.id.wv_water, "field 'mWaterView'", WaterView.class);
    target.wv_water_alone = Utils.findRequiredViewAsType(source, R.id.wv_water_alone, "field 'wv_water_alone'", WaterViewAlone.class);
    // The description names both the field and the click method, so a missing view is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.star_number_tv, "field 'star_number_tv' and method 'onClick'");
    // Checks that the view found is a TextView before it is assigned.
    target.star_number_tv = Utils.castView(view, R.id.star_number_tv, "field 'star_number_tv'", TextView.class);
    starNumberTvView = view;
    // The debouncing listener suppresses rapid repeated taps, so a burst of clicks reaches the
    // fragment once rather than many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six clickable views call the same target.onClick, so the fragment must tell them
        // apart by clicked.getId().
        target.onClick(clicked);
      }
    });
    // Plain lookups with no listeners; each throws if the id is absent or has the wrong type.
    target.star_tv = Utils.findRequiredViewAsType(source, R.id.star_tv, "field 'star_tv'", TextView.class);
    target.head_circle_img = Utils.findRequiredViewAsType(source, R.id.head_circle_img, "field 'head_circle_img'", CircleImageView.class);
    target.loading_tv = Utils.findRequiredViewAsType(source, R.id.loading_tv, "field 'loading_tv'", TextView.class);
    // Two row groups, one and two, each with a container plus name, number and time text.
    target.one_ll = Utils.findRequiredViewAsType(source, R.id.one_ll, "field 'one_ll'", LinearLayout.class);
    target.one_today_name_tv = Utils.findRequiredViewAsType(source, R.id.one_today_name_tv, "field 'one_today_name_tv'", TextView.class);
    target.one_number_tv = Utils.findRequiredViewAsType(source, R.id.one_number_tv, "field 'one_number_tv'", TextView.class);
    target.one_today_time_tv = Utils.findRequiredViewAsType(source, R.id.one_today_time_tv, "field 'one_today_time_tv'", TextView.class);
    target.two_ll = Utils.findRequiredViewAsType(source, R.id.two_ll, "field 'two_ll'", LinearLayout.class);
    target.two_today_name_tv = Utils.findRequiredViewAsType(source, R.id.two_today_name_tv, "field 'two_today_name_tv'", TextView.class);
    target.two_number_tv = Utils.findRequiredViewAsType(source, R.id.two_number_tv, "field 'two_number_tv'", TextView.class);
    target.two_today_time_tv = Utils.findRequiredViewAsType(source, R.id.two_today_time_tv, "field 'two_today_time_tv'", TextView.class);
    // Three ranking rows, each with a container, a round avatar, a name and a number.
    target.one_ranking_ll = Utils.findRequiredViewAsType(source, R.id.one_ranking_ll, "field 'one_ranking_ll'", LinearLayout.class);
    target.one_ranking_img = Utils.findRequiredViewAsType(source, R.id.one_ranking_img, "field 'one_ranking_img'", CircleImageView.class);
    target.one_ranking_name_tv = Utils.findRequiredViewAsType(source, R.id.one_ranking_name_tv, "field 'one_ranking_name_tv'", TextView.class);
    target.one_ranking_number_tv = Utils.findRequiredViewAsType(source, R.id.one_ranking_number_tv, "field 'one_ranking_number_tv'", TextView.class);
    target.two_ranking_ll = Utils.findRequiredViewAsType(source, R.id.two_ranking_ll, "field 'two_ranking_ll'", LinearLayout.class);
    target.two_ranking_img = Utils.findRequiredViewAsType(source, R.id.two_ranking_img, "field 'two_ranking_img'", CircleImageView.class);
    target.two_ranking_name_tv = Utils.findRequiredViewAsType(source, R.id.two_ranking_name_tv, "field 'two_ranking_name_tv'", TextView.class);
    target.two_ranking_number_tv = Utils.findRequiredViewAsType(source, R.id.two_ranking_number_tv, "field 'two_ranking_number_tv'", TextView.class);
    target.three_ranking_ll = Utils.findRequiredViewAsType(source, R.id.three_ranking_ll, "field 'three_ranking_ll'", LinearLayout.class);
    target.three_ranking_img = Utils.findRequiredViewAsType(source, R.id.three_ranking_img, "field 'three_ranking_img'", CircleImageView.class);
    target.three_ranking_name_tv = Utils.findRequiredViewAsType(source, R.id.three_ranking_name_tv, "field 'three_ranking_name_tv'", TextView.class);
    target.three_ranking_number_tv = Utils.findRequiredViewAsType(source, R.id.three_ranking_number_tv, "field 'three_ranking_number_tv'", TextView.class);
    // The second view that is both stored in a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.event_planning_img, "field 'event_planning_img' and method 'onClick'");
    target.event_planning_img = Utils.castView(view, R.id.event_planning_img, "field 'event_planning_img'", ImageView.class);
    eventPlanningImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on the views are click-only: the fragment gets no field for them, only the onClick
    // callback.
    view = Utils.findRequiredView(source, R.id.cheats_img, "method 'onClick'");
    cheatsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_record_tv, "method 'onClick'");
    starRecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_ranking_tv, "method 'onClick'");
    starRankingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_ll, "method 'onClick'");
    starLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears every field set in the constructor and detaches all six click listeners; calling it
   * again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    StarFragment target = this.target;
    // A second unbind is rejected instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound from this point on.
    this.target = null;

    // After this, any fragment code that touches these fields gets a NullPointerException, so it
    // must not run once the views are unbound.
    target.mWaterView = null;
    target.wv_water_alone = null;
    target.star_number_tv = null;
    target.star_tv = null;
    target.head_circle_img = null;
    target.loading_tv = null;
    target.one_ll = null;
    target.one_today_name_tv = null;
    target.one_number_tv = null;
    target.one_today_time_tv = null;
    target.two_ll = null;
    target.two_today_name_tv = null;
    target.two_number_tv = null;
    target.two_today_time_tv = null;
    target.one_ranking_ll = null;
    target.one_ranking_img = null;
    target.one_ranking_name_tv = null;
    target.one_ranking_number_tv = null;
    target.two_ranking_ll = null;
    target.two_ranking_img = null;
    target.two_ranking_name_tv = null;
    target.two_ranking_number_tv = null;
    target.three_ranking_ll = null;
    target.three_ranking_img = null;
    target.three_ranking_name_tv = null;
    target.three_ranking_number_tv = null;
    target.event_planning_img = null;

    // The anonymous listeners capture target, so removing them breaks the link from the views back
    // to the fragment.
    starNumberTvView.setOnClickListener(null);
    starNumberTvView = null;
    eventPlanningImgView.setOnClickListener(null);
    eventPlanningImgView = null;
    cheatsImgView.setOnClickListener(null);
    cheatsImgView = null;
    starRecordTvView.setOnClickListener(null);
    starRecordTvView = null;
    starRankingTvView.setOnClickListener(null);
    starRankingTvView = null;
    starLlView.setOnClickListener(null);
    starLlView = null;
  }
}
