/*
 * Screen for setting or changing a six-digit payment password. initData reads the stored login
 * bean's pwd flag to decide whether the old-password row is shown and which type code is sent. The
 * OK click checks the entries in a fixed order and hands them to the presenter. The presenter
 * answers through handleMessage, where what 1 marks the stored user as having a password and
 * closes the screen.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;
import com.vallanex.mvpart.douxi.mvp.presenter.SetPasswordPresenter;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class SetPasswordActivity extends BaseActivity<SetPasswordPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.xieyi_box)
    CheckBox xieyi_box;
    @BindView(R.id.pasword_in_edt)
    EditText pasword_in_edt;
    @BindView(R.id.pasword_in_edt2)
    EditText pasword_in_edt2;
    @BindView(R.id.app_agreement_tv)
    TextView app_agreement_tv;
    @BindView(R.id.ok_tv)
    TextView ok_tv;
    @BindView(R.id.older_password_edt)
    EditText older_password_edt;
    @BindView(R.id.oldPas_ll)
    LinearLayout oldPas_ll;
    /**
     * Type code passed to payPwd: "0" when the stored pwd flag is "0", otherwise "1". initData
     * sets it before any click can read it.
     */
    private String type="0";


    @Override
    public void initData(Bundle savedInstanceState) {
        // The agreement box starts ticked, so the agreement check at submit passes unless the user
        // unticks it.
        xieyi_box.setChecked(true);
        initListener();
        if(LoginUserInfoUtil.getLoginUserInfoBean().getPwd().equals("0")){
            oldPas_ll.setVisibility(View.GONE);
            type="0";
        }else{
            oldPas_ll.setVisibility(View.VISIBLE);
            type="1";
        }
    }

    private void initListener() {
        back_img.setOnClickListener(this);
        app_agreement_tv.setOnClickListener(this);
        ok_tv.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_img:
               finish();
                break;

            case R.id.app_agreement_tv:
                startActivity(new Intent(this,UserAgreementActivity.class));
                break;

            case R.id.ok_tv:
                String pas1=pasword_in_edt.getText().toString();
                String pas2=pasword_in_edt2.getText().toString();
                String oldPas=older_password_edt.getText().toString();
                // The old password is demanded only when the stored flag is exactly "1". With "0"
                // the hidden field stays empty and is still passed to payPwd as an empty string.
                if(LoginUserInfoUtil.getLoginUserInfoBean().getPwd().equals("1")){
                    if(TextUtils.isEmpty(oldPas)){
                        ToastUtil.TextToast(this,"请输入原密码");
                        return;
                    }
                }
                if(TextUtils.isEmpty(pas1)){
                    ToastUtil.TextToast(this,"请输入新密码");
                    return;
                }
                if(TextUtils.isEmpty(pas2) ){
                    ToastUtil.TextToast(this,"请确认新密码");
                    return;
                }
                if(!pas1.equals(pas2)){
                    ToastUtil.TextToast(this,"两次密码不一致");
                    return;
                }
                // This runs after the match check, so pas2 equals pas1 here. Only exactly six
                // characters pass; for example, "12345" and "1234567" are both rejected.
                if(pas2.length()!=6){
                    ToastUtil.TextToast(this,"请输入6位数支付密码");
                    return;
                }

                if(!xieyi_box.isChecked()){
                    ToastUtil.TextToast(this,"请同意相关协议");
                    return;
                }

                // pas2 is sent as the new password because it equals pas1 at this point. type
                // comes from initData and oldPas from the old-password field.
                mPresenter.payPwd(Message.obtain(this, "msg"),type,pas2,oldPas);
                break;
        }
    }


    @Override
    public SetPasswordPresenter obtainPresenter() {
        return new SetPasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this, "请稍等...");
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
        switch (msg.what){
            case 1://设置密码
                // Flipping the stored flag to "1" makes the next visit show the old-password row
                // and require it.
                LoginBean loginBean=LoginUserInfoUtil.getLoginUserInfoBean();
                loginBean.setPwd("1");
                LoginUserInfoUtil.setLoginUserInfoBean(loginBean);

                ToastUtil.TextToast(this,"设置成功！");
                finish();
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_password;
    }


}
