/*
 * Asks for a password and sends it to be checked. Tapping ok_tv reads number_edt and rejects an
 * empty entry with a toast; any other entry goes to the presenter's validatePayPwd. When the
 * presenter answers with message code 0, the screen posts an EventBus event tagged "密码验证成功" and
 * closes. PresenterDetailsActivity subscribes to that tag and carries on from there. back_img
 * simply closes the screen.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.presenter.PasswordIsOkPresenter;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

/**
 * 密码验证
 */
public class PasswordIsOkActivity extends BaseActivity<PasswordIsOkPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.number_edt)
    EditText number_edt;
    @BindView(R.id.ok_tv)
    TextView ok_tv;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_password_is_ok;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The listeners are attached by hand because this class's view binding only fills the
        // fields and wires no clicks.
        ok_tv.setOnClickListener(this);
        back_img.setOnClickListener(this);
    }

    @Override
    public PasswordIsOkPresenter obtainPresenter() {
        return new PasswordIsOkPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this,"请稍等...");
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        switch (msg.what){
            case 0:
                // The posted payload is an empty string, so subscribers can act only on the tag.
                EventBus.getDefault().post("","密码验证成功");
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.ok_tv:
                String pass=number_edt.getText().toString();
                if (TextUtils.isEmpty(pass)){
                    ToastUtil.TextToast(this,"请输入密码");
                    return;
                }
                // The Message is built with this view as its target, which is how the presenter's
                // reply returns through handleMessage.
                mPresenter.validatePayPwd(Message.obtain(this, "msg"),pass);
                break;
        }
    }
}
