/*
 * Finds the eight views that SetPasswordActivity declares with @BindView and writes them into its
 * fields. unbind nulls them again and refuses a second call.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallanex.mvpart.douxi.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;

    @UiThread
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        // With no explicit root, the decor view is searched, which covers the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
        this.target = target;

        // Binding only fills fields. The click listeners for back_img, app_agreement_tv and ok_tv
        // are attached by the activity's own initListener, so this class has no listeners to
        // detach.
        target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
        target.xieyi_box = Utils.findRequiredViewAsType(source, R.id.xieyi_box, "field 'xieyi_box'", CheckBox.class);
        target.pasword_in_edt = Utils.findRequiredViewAsType(source, R.id.pasword_in_edt, "field 'pasword_in_edt'", EditText.class);
        target.pasword_in_edt2 = Utils.findRequiredViewAsType(source, R.id.pasword_in_edt2, "field 'pasword_in_edt2'", EditText.class);
        // older_password_edt and oldPas_ll must exist in the layout even when the row is hidden,
        // because each lookup throws if its id is missing.
        target.older_password_edt = Utils.findRequiredViewAsType(source, R.id.older_password_edt, "field 'older_password_edt'", EditText.class);
        target.app_agreement_tv = Utils.findRequiredViewAsType(source, R.id.app_agreement_tv, "field 'app_agreement_tv'", TextView.class);
        target.ok_tv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'ok_tv'", TextView.class);
        target.oldPas_ll = Utils.findRequiredViewAsType(source, R.id.oldPas_ll, "field 'oldPas_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPasswordActivity target = this.target;
        // Reading and clearing this.target before nulling the fields makes any later unbind fail
        // fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_img = null;
        target.xieyi_box = null;
        target.pasword_in_edt = null;
        target.pasword_in_edt2 = null;
        target.older_password_edt = null;
        target.app_agreement_tv = null;
        target.ok_tv = null;
        target.oldPas_ll = null;
    }
}
