/*
 * Wires MyPersonageActivity to its layout. The constructor finds each view by id under source,
 * casts it and stores it in the activity's fields, and sends clicks from nine views to the
 * activity's single OnClick, which has to tell them apart by view id. Seven views are both fields
 * and click targets, eight are fields only, and back_img and head_rl are click targets only.
 * unbind undoes all of this and refuses a second call.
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

public class MyPersonageActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is how a repeated unbind is caught.
     */
    private MyPersonageActivity target;

    /**
     * Each of these nine fields keeps one click-target view so that unbind can detach its
     * listener.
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
    public MyPersonageActivity_ViewBinding(MyPersonageActivity target) {
        // Searches the window's decor view, so the activity's content view has to be in place
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPersonageActivity_ViewBinding(final MyPersonageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if sex_tv is absent, and castView throws if it is not a
        // TextView. The quoted text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.sex_tv, "field 'sex_tv' and method 'OnClick'");
        target.sex_tv = Utils.castView(view, R.id.sex_tv, "field 'sex_tv'", TextView.class);
        view2131297271 = view;
        // The debouncing listener drops a click that comes too soon after the previous one; the
        // rest go to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Same steps for birth_tv: look it up, cast it, store it, keep it for unbind and route its
        // clicks to OnClick.
        view = Utils.findRequiredView(source, R.id.birth_tv, "field 'birth_tv' and method 'OnClick'");
        target.birth_tv = Utils.castView(view, R.id.birth_tv, "field 'birth_tv'", TextView.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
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
        // birthplace_tv is the last of the six text fields that also open something on click.
        view = Utils.findRequiredView(source, R.id.birthplace_tv, "field 'birthplace_tv' and method 'OnClick'");
        target.birthplace_tv = Utils.castView(view, R.id.birthplace_tv, "field 'birthplace_tv'", TextView.class);
        view2131296405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // These views are only stored and get no listener, so unbind just nulls them.
        target.nik_name_edt = Utils.findRequiredViewAsType(source, R.id.nik_name_edt, "field 'nik_name_edt'", EditText.class);
        target.name_edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_edt'", EditText.class);
        target.english_name_edt = Utils.findRequiredViewAsType(source, R.id.english_name_edt, "field 'english_name_edt'", EditText.class);
        target.douxi_number_tv = Utils.findRequiredViewAsType(source, R.id.douxi_number_tv, "field 'douxi_number_tv'", TextView.class);
        target.stature_edt = Utils.findRequiredViewAsType(source, R.id.stature_edt, "field 'stature_edt'", EditText.class);
        target.weight_edt = Utils.findRequiredViewAsType(source, R.id.weight_edt, "field 'weight_edt'", EditText.class);
        target.signature_edt = Utils.findRequiredViewAsType(source, R.id.signature_edt, "field 'signature_edt'", EditText.class);
        // head_circle must be a CircleImageView, or the lookup throws.
        target.head_circle = Utils.findRequiredViewAsType(source, R.id.head_circle, "field 'head_circle'", CircleImageView.class);
        // apply_tv is both a stored field and a click target.
        view = Utils.findRequiredView(source, R.id.apply_tv, "field 'apply_tv' and method 'OnClick'");
        target.apply_tv = Utils.castView(view, R.id.apply_tv, "field 'apply_tv'", TextView.class);
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // back_img has no field in the activity; only its listener is set.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // head_rl likewise gets only a listener, which sends its clicks to the same OnClick.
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
        MyPersonageActivity target = this.target;
        // Throws "Bindings already cleared." on a repeat call, because the first call nulled
        // this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so even a failure part-way through still makes a later unbind
        // throw.
        this.target = null;

        // Nulls every field the constructor filled, so the activity stops referencing these views.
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
        target.head_circle = null;
        target.apply_tv = null;

        // Removing each listener drops the anonymous class, which captures the activity, from its
        // view.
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
