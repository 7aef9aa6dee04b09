/*
 * Checks by SMS code that the user controls the logged-in phone number before sending them to a
 * password screen. The send-code view checks the phone format and asks the presenter for a code. A
 * what 0 reply starts a 61-second countdown that keeps that view disabled. The OK view also checks
 * that the phone matches the logged-in account and that a code was typed, then asks the presenter
 * to validate. A what 1 reply opens SetPasswordActivity when the "activityText" extra is
 * "SettingActivity", and otherwise opens SetPasswordTwoActivity with the phone. It then closes
 * this screen.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.presenter.VerificationPresenter;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class VerificationActivity extends BaseActivity<VerificationPresenter> implements IView,View.OnClickListener{
     @BindView(R.id.title_tv)
     TextView title_tv;
     @BindView(R.id.ok_tv)
     TextView ok_tv;
     @BindView(R.id.back_img)
     ImageView back_img;
     @BindView(R.id.conety_tv)
     TextView conety_tv;
     @BindView(R.id.pasword_in_edt2)
     EditText pasword_in_edt2;
     @BindView(R.id.pasword_in_edt)
     EditText pasword_in_edt;

     /**
      * Caller name from the intent; it picks both the title and which password screen follows a
      * successful check.
      */
     private String activityText;
     /**
      * Set only after every check in checkInputInfo passes, and read when the what 1 reply
      * arrives.
      */
     private String submittedPhone;

     //验证码倒数
     CountDownTimer timer = new CountDownTimer(61000, 1000) {
          // Each tick shows whole seconds left minus one; e.g. with 30500 ms left, 30500/1000 =
          // 30, so it shows 重发(29). Disabling on every tick keeps the view off for the whole
          // countdown.
          @Override
          public void onTick(long millisUntilFinished) {
               conety_tv.setText("重发(" + ((millisUntilFinished / 1000) -1) + ")");
               conety_tv.setEnabled(false);
          }

          @Override
          public void onFinish() {
               // Runs when the countdown ends and enables sending a code again.
               conety_tv.setText("重发" );
               conety_tv.setEnabled(true);
          }
     };


     @Override
     public void initData(Bundle savedInstanceState) {
          // A missing extra gives null, and equals is then false, so the account-password title is
          // shown.
          activityText=getIntent().getStringExtra("activityText");
          if("SettingActivity".equals(activityText)){
               title_tv.setText("支付密码");
          }else{
               title_tv.setText("账户密码");
          }

          initListener();
     }


     private void initListener() {
          conety_tv.setOnClickListener(this);
          back_img.setOnClickListener(this);
          ok_tv.setOnClickListener(this);
     }

     @Override
     public void onClick(View v) {
          switch (v.getId()){
               case R.id.conety_tv:
                    // conety_tv sends or resends the SMS code.
                    checkInputInfo2();
                    break;
               case R.id.back_img:
                    finish();
                    break;
               case R.id.ok_tv:
                    checkInputInfo();
                    break;

          }
     }
     //检测输入的手机号和验证码
     private void checkInputInfo() {
          // By the checks below, pasword_in_edt holds the phone number and pasword_in_edt2 holds
          // the SMS code.
          String lo_pass_txt=pasword_in_edt.getText().toString();
          String lo_pass_txt2=pasword_in_edt2.getText().toString();
          if (TextUtils.isEmpty(lo_pass_txt)){
               ToastUtil.TextToast(VerificationActivity.this,"请输入手机号");
               return;
          }
          if (!RegexUtils.isMobileSimple(lo_pass_txt)){
               ToastUtil.TextToast(VerificationActivity.this,"请输入正确的手机号");
               return;
          }
          // The code is only checked for the phone of the currently logged-in user.
          if (!lo_pass_txt.equals(LoginUserInfoUtil.getLoginUserInfoBean().getPhone())){
               ToastUtil.TextToast(VerificationActivity.this,"输入手机号不是登录账号");
               return;
          }
          if (TextUtils.isEmpty(lo_pass_txt2)){
               ToastUtil.TextToast(VerificationActivity.this,"请输入验证码");
               return;
          }

          // The phone is stored before the request, so the next screen gets the number that was
          // validated even if the field is edited while waiting.
          submittedPhone=lo_pass_txt;
          mPresenter.validate_smsCode(Message.obtain(this, "msg"),lo_pass_txt,lo_pass_txt2,"1");
     }

     private void checkInputInfo2() {
          String lo_pass_txt=pasword_in_edt.getText().toString();
          if (TextUtils.isEmpty(lo_pass_txt)){
               ToastUtil.TextToast(VerificationActivity.this,"请输入手机号");
               return;
          }
          if (!RegexUtils.isMobileSimple(lo_pass_txt)){
               ToastUtil.TextToast(VerificationActivity.this,"请输入正确的手机号");
               return;
          }
          // Unlike checkInputInfo, a code can be requested for any well-formed phone number, not
          // only the logged-in one.
          mPresenter.smsCode(Message.obtain(this, "msg"),lo_pass_txt,"1");
     }

     @Override
     protected void onDestroy() {
          super.onDestroy();
          // Cancelling stops any further ticks from updating the resend view after the activity is
          // gone.
          timer.cancel();
     }

     @Override
     public int initView(@Nullable Bundle savedInstanceState) {
          return R.layout.activity_verification;
     }

     @Override
     public VerificationPresenter obtainPresenter() {
          return new VerificationPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
     public void handleMessage(@NonNull Message message) {
          switch (message.what){
               case 0:
                    ToastUtil.TextToast(VerificationActivity.this,"获取验证码成功");
                    // The countdown starts only after the presenter reports that the code was
                    // sent, not when the view is tapped.
                    timer.start();
                    break;
               case 1:
                    if("SettingActivity".equals(activityText)){

                         Intent intent1 = new Intent(VerificationActivity.this, SetPasswordActivity.class);
                         startActivity(intent1);
                    }else {
                         // The phone the code was checked against is passed on, not the field's
                         // current text.
                         String lo_pass_txt=submittedPhone;
                         Intent intent1 = new Intent(VerificationActivity.this, SetPasswordTwoActivity.class);
                         intent1.putExtra("phone",lo_pass_txt);
                         startActivity(intent1);
                    }
                    // Finishing removes this screen from the back stack, so going back from the
                    // password screen skips verification.
                    finish();
                    break;

          }
     }
}
