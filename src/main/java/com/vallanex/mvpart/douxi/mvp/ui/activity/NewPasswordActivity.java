/*
 * Lets the user set a new password for the phone number passed in the "phone" extra. The two
 * fields are checked locally, and if they pass, the password goes through
 * NewPasswordPresenter.resetPwd, whose success reply (what 0) shows a toast and closes the screen.
 * The activity is its own click listener for back, submit and the two eye icons, each of which
 * toggles whether its field shows its text.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.presenter.NewPasswordPresenter;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class NewPasswordActivity extends BaseActivity<NewPasswordPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.new_pasword_edt)
    EditText new_pasword_edt;
    @BindView(R.id.new_pasword_edt2)
    EditText new_pasword_edt2;
    @BindView(R.id.pasword_cut_img)
    ImageView pasword_cut_img;
    @BindView(R.id.pasword_cut_img2)
    ImageView pasword_cut_img2;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.ok_tv)
    ImageView ok_tv;
    private String phone;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once here and passed unchanged to resetPwd; it is null if the extra is absent.
        phone = getIntent().getStringExtra("phone");
        initListener();

    }

    private void initListener() {
        // Listeners are set here rather than in the bindings, so all four clicks reach onClick
        // below.
        back_img.setOnClickListener(this);
        ok_tv.setOnClickListener(this);
        pasword_cut_img.setOnClickListener(this);
        pasword_cut_img2.setOnClickListener(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_new_password;
    }

    @Override
    public NewPasswordPresenter obtainPresenter() {
        return new NewPasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // The loading dialog is driven through these IView callbacks rather than shown in onClick.
        LoadingDialogUtil.show(NewPasswordActivity.this, "请稍等...");
    }

    @Override
    public void hideLoading() {

        LoadingDialogUtil.cancel();

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 0 is handled; any other reply leaves the screen open.
        if (msg.what == 0) {
            ToastUtil.TextToast(NewPasswordActivity.this, "修改密码成功！请重新登录");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ok_tv:
                String pasword = new_pasword_edt.getText().toString();
                String pasword2 = new_pasword_edt2.getText().toString();
                // Checks run in order and stop at the first failure, each with its own toast:
                // first field empty, first length outside 6 to 20, second field empty, second
                // length outside 6 to 20, then a mismatch. For example, "abc" fails the length
                // check before the second field is checked.
                if (TextUtils.isEmpty(pasword)) {
                    ToastUtil.TextToast(NewPasswordActivity.this, "请输入新密码");
                    return;
                }
                if (pasword.length() < 6 || pasword.length() > 20) {
                    ToastUtil.TextToast(NewPasswordActivity.this, "请输入6-20位密码");
                    return;
                }
                if (TextUtils.isEmpty(pasword2)) {
                    ToastUtil.TextToast(NewPasswordActivity.this, "请确认新密码");
                    return;
                }
                if (pasword2.length() < 6 || pasword2.length() > 20) {
                    ToastUtil.TextToast(NewPasswordActivity.this, "请输入6-20位任意字符密码");
                    return;
                }
                if (!pasword.equals(pasword2)) {
                    ToastUtil.TextToast(NewPasswordActivity.this, "两次输入不一样");
                    return;
                }
                // Both strings are equal at this point, so sending the second one is the same as
                // sending the first.
                mPresenter.resetPwd(Message.obtain(this, "msg"), phone, pasword2);
                break;
            case R.id.pasword_cut_img:
                // Toggles by exact comparison: only a field whose input type equals the
                // visible-password value is masked again, and any other type is made visible.
                // icon_eyes shows while the text is masked, iocn_by while it is visible.
                if (new_pasword_edt.getInputType() == EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    new_pasword_edt.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                    pasword_cut_img.setImageResource(R.mipmap.icon_eyes);
                } else {
                    new_pasword_edt.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pasword_cut_img.setImageResource(R.mipmap.iocn_by);
                }
                break;
            case R.id.pasword_cut_img2:
                // Same toggle for the confirmation field and its icon.
                if (new_pasword_edt2.getInputType() == EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    new_pasword_edt2.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                    pasword_cut_img2.setImageResource(R.mipmap.icon_eyes);
                } else {
                    new_pasword_edt2.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pasword_cut_img2.setImageResource(R.mipmap.iocn_by);
                }
                break;

        }

    }
}
