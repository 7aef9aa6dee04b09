/*
 * Screen for resetting the login password of a phone number passed in by the caller. Two eye icons
 * toggle whether each entry field shows its text. The OK click checks both entries before passing
 * the phone number and the new password to the presenter. When the presenter reports what 0
 * through handleMessage, the stored login data and auth session are replaced with empty objects, a
 * QUIT_APP event is posted and the login screen opens in place of this one.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.DouxiAuthSession;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;
import com.vallanex.mvpart.douxi.mvp.presenter.SetPasswordTwoPresenter;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class SetPasswordTwoActivity extends BaseActivity<SetPasswordTwoPresenter> implements IView {


    @BindView(R.id.pwd_in_edt)
    EditText pwd_in_edt;
    @BindView(R.id.pwd_in_iv)
    ImageView pwd_in_iv;
    @BindView(R.id.pwd_in_edt2)
    EditText pwd_in_edt2;
    @BindView(R.id.pwd_in_iv2)
    ImageView pwd_in_iv2;
    @BindView(R.id.ok_tv)
    TextView ok_tv;
    /**
     * Read from the "phone" extra in initData. If the starting intent lacks that extra, null is
     * passed on to resetPwd.
     */
    private String phone;


    @Override
    public void initData(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");
    }

    /**
     * All four ids are routed here through the binding's listeners, which filter rapid repeat
     * clicks before calling in.
     */
    @OnClick({R.id.back_img, R.id.pwd_in_iv, R.id.pwd_in_iv2,R.id.ok_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;

            case R.id.pwd_in_iv:
                // Only an exact input type of 0x90 counts as visible, so a field with any other
                // type, such as its initial layout type, becomes visible on the first tap. The
                // icon is swapped together with the type so the two stay in step.
                if (pwd_in_edt.getInputType() == 0x90/*密码可视*/) {
                    pwd_in_edt.setInputType(0x81/*密码不可视*/);
                    pwd_in_iv.setImageResource(R.drawable.icon_eye_close_ic);
                } else {
                    pwd_in_edt.setInputType(0x90/*密码可视*/);
                    pwd_in_iv.setImageResource(R.drawable.icon_e);
                }
                break;

            case R.id.pwd_in_iv2:
                // Same toggle for the confirmation field, kept independent of the first one.
                if (pwd_in_edt2.getInputType() == 0x90/*密码可视*/) {
                    pwd_in_edt2.setInputType(0x81/*密码不可视*/);
                    pwd_in_iv2.setImageResource(R.drawable.icon_eye_close_ic);
                } else {
                    pwd_in_edt2.setInputType(0x90/*密码可视*/);
                    pwd_in_iv2.setImageResource(R.drawable.icon_e);
                }
                break;

            case R.id.ok_tv:
               String pasword_Str1=pwd_in_edt.getText().toString();
               String pasword_Str2=pwd_in_edt2.getText().toString();
               if(TextUtils.isEmpty(pasword_Str1)){
                   ToastUtil.TextToast(this,"请输入新密码");
                   return;
               }
                if(TextUtils.isEmpty(pasword_Str2)){
                    ToastUtil.TextToast(this,"请确认新密码");
                    return;
                }
                // Both bounds are enforced here: 5 characters are rejected, and so are 21. Length is
                // checked before the match test, so two short differing entries report the length
                // message.
                if(pasword_Str2.length()<6 || pasword_Str2.length()>20){
                    ToastUtil.TextToast(this,"请输入6-20位密码");
                    return;
                }

                // Reached only when the second entry has a valid length. If the two entries differ
                // here, nothing is sent.
                if(!pasword_Str1.equals(pasword_Str2)){
                    ToastUtil.TextToast(this,"两次输入不一样");
                    return;
                }

                // Only pasword_Str2 is sent; the equality test just above makes it the same as the
                // first entry.
                mPresenter.resetPwd(Message.obtain(this, "msg"), phone, pasword_Str2);

                break;
        }
    }


    @Override
    public SetPasswordTwoPresenter obtainPresenter() {
        return new SetPasswordTwoPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (msg.what) {
            case 0://重置密码
                ToastUtil.TextToast(this, "设置成功");
                // Fresh LoginBean and DouxiAuthSession objects overwrite the saved ones, so
                // whatever they held is no longer stored when the login screen opens next.
                LoginBean loginBean = new LoginBean();
                DouxiAuthSession douxiAuthSession = new DouxiAuthSession();
                LoginUserInfoUtil.setLoginUserInfoBean(loginBean);
                LoginUserInfoUtil.saveDouxiAuthSession(douxiAuthSession);
                // Posts an empty string under the QUIT_APP tag on the default bus, so any
                // subscriber registered for that tag receives it before the login screen starts.
                EventBus.getDefault().post("", "QUIT_APP");
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;

        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_password_two;
    }


}
