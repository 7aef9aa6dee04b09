/*
 * A phone-number and SMS-code step that several screens reuse. initData reads the caller name from
 * the "activityText" extra, sets number2 and which views are shown. A tap on getCoder_tv requests
 * READ_PHONE_STATE, then checkInputInfo2 asks the presenter to send a code. A tap on next_img runs
 * checkInputInfo, which asks the presenter to validate the code. The presenter answers through
 * handleMessage: what 0 starts the shared resend timer, and what 1 opens the next screen for that
 * caller and closes this one.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.presenter.ForgetPasswordPresenter;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 获取验证码 步骤
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements IView, EasyPermissions.PermissionCallbacks, View.OnClickListener {
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.empty_tv)
    TextView empty_tv;
    @BindView(R.id.getCoder_tv)
    TextView getCoder_tv;
    @BindView(R.id.in_cloder_edt)
    EditText in_cloder_edt;
    @BindView(R.id.phone_in_edt)
    EditText phone_in_edt;
    @BindView(R.id.next_img)
    ImageView next_img;
    @BindView(R.id.other_login_type_tv)
    TextView other_login_type_tv;
    @BindView(R.id.share_ll)
    LinearLayout share_ll;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.register_tv)
    LinearLayout register_tv;
    /**
     * Holds the caller name from the intent; handleMessage reads it again to choose the next
     * screen.
     */
    private String activityText;
    private String number = "0";
    /**
     * Passed as the type argument to both presenter calls: "2" for registration, "1" for login,
     * "0" for settings and for any caller that matches no case.
     */
    private String number2 = "0";
    @BindView(R.id.Invitation_in_rl)
    RelativeLayout Invitation_in_rl;
    @BindView(R.id.Invitation_in_edt)
    EditText Invitation_in_edt;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer does not keep updating getCoder_tv after the screen is
        // gone.
        timer.cancel();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activityText = getIntent().getStringExtra("activityText");
        // A missing extra leaves activityText null, and a switch on a null String throws
        // NullPointerException. An unknown name matches no case and keeps the field defaults and
        // the visibility set in the layout.
        switch (activityText) {
            case "RegisterActivity":
                // Registration is the only case that shows the invitation row, so it is the only
                // case where checkInputInfo requires an invitation.
                number2 = "2";
                Invitation_in_rl.setVisibility(View.VISIBLE);
                break;
            case "SettingActivity":
            case "SettingActivity2":
                number2 = "0";
                main_title_tv.setVisibility(View.VISIBLE);
                empty_tv.setVisibility(View.VISIBLE);
                register_tv.setVisibility(View.GONE);
                other_login_type_tv.setVisibility(View.GONE);
                share_ll.setVisibility(View.GONE);
                Invitation_in_rl.setVisibility(View.GONE);
                break;
            case "LoginActivity":
                register_tv.setVisibility(View.GONE);
                number = "1";
                number2 = "1";
                Invitation_in_rl.setVisibility(View.GONE);
                break;
        }
        // initListener replaces this listener right away with the activity itself; both paths end
        // in requestPermissions.
        getCoder_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions();
            }
        });
        initListener();
    }

    private void initListener() {
        getCoder_tv.setOnClickListener(this);
        next_img.setOnClickListener(this);
        back_img.setOnClickListener(this);
        register_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCoder_tv:
                requestPermissions();
                break;
            case R.id.next_img:
                checkInputInfo();
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.register_tv:
                startActivity(new Intent(ForgetPasswordActivity.this, RegisterConditionActivity.class));
                break;
        }
    }

    @Override
    public ForgetPasswordPresenter obtainPresenter() {
        return new ForgetPasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ToastUtil.TextToast(ForgetPasswordActivity.this, "获取验证码成功");
                // Starts the 61-second countdown, which keeps getCoder_tv disabled so no second
                // code can be requested until onFinish.
                timer.start();
                break;
            case 1:
                // Each branch carries only the extras its next screen takes. "SettingActivity2"
                // and any unmatched name fall through to SetPasswordTwoActivity with the phone.
                // finish() then removes this step from the back stack.
                if (activityText.equals("RegisterActivity")) {
                    String invitation = Invitation_in_edt.getText().toString();
                    String phone = phone_in_edt.getText().toString();
                    Intent intent = new Intent(ForgetPasswordActivity.this, RegisterActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("invitation", invitation);
                    startActivity(intent);
                } else if (activityText.equals("LoginActivity")) {
                    String phone = phone_in_edt.getText().toString();
                    Intent intent = new Intent(ForgetPasswordActivity.this, NewPasswordActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                } else if (activityText.equals("SettingActivity")) {
                    startActivity(new Intent(ForgetPasswordActivity.this, SetPasswordActivity.class));
                } else {
                    String phone = phone_in_edt.getText().toString();
                    Intent intent = new Intent(ForgetPasswordActivity.this, SetPasswordTwoActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    /**
     * Checks run in order: phone present, phone format, code present, invitation present. The
     * first failure shows a toast and stops. The invitation is required only where its field is
     * shown (registration).
     */
    private void checkInputInfo() {
        String phone = phone_in_edt.getText().toString();
        String cloder = in_cloder_edt.getText().toString();
        String invitation = Invitation_in_edt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.TextToast(ForgetPasswordActivity.this, "请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.TextToast(ForgetPasswordActivity.this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(cloder)) {
            ToastUtil.TextToast(ForgetPasswordActivity.this, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(invitation) && Invitation_in_rl.getVisibility() == View.VISIBLE) {
            ToastUtil.TextToast(ForgetPasswordActivity.this, "请输入邀请码");
            return;
        }
        // The invitation is sent even when empty or hidden; number2 tells the presenter which flow
        // the code belongs to.
        mPresenter.validate_smsCode(Message.obtain(this, "msg"), phone, cloder, number2, invitation);
    }

    /**
     * Checks only the phone before a code is sent, in the same order and with the same toasts as
     * checkInputInfo. It is reached only after the permission is held.
     */
    private void checkInputInfo2() {
        String phone = phone_in_edt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.TextToast(ForgetPasswordActivity.this, "请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.TextToast(ForgetPasswordActivity.this, "请输入正确的手机号");
            return;
        }
        mPresenter.smsCode(Message.obtain(this, "msg"), phone, number2);
    }

    /**
     * onTick first fires with about 61000 ms left, so 61000/1000 - 1 shows 60. Near 1500 ms left
     * it shows 1 - 1 = 0. The extra second makes the label end at 0 and not at 1.
     */
    CountDownTimer timer = new CountDownTimer(61000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCoder_tv.setText("重发(" + (millisUntilFinished / 1000 - 1) + ")");
            // This is set on every tick, so the button stays disabled for the whole countdown.
            getCoder_tv.setEnabled(false);
        }

        @Override
        public void onFinish() {
            getCoder_tv.setText("获取验证码");
            getCoder_tv.setEnabled(true);
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // After a denial no code is requested; the user must tap again to be asked again.
        ToastUtils.showShort("权限被拒绝，无法登录");
    }

    private static final int REQUEST_PERMISSIONS = 1;

    /**
     * EasyPermissions calls this method again when request code 1 is granted. On that second call
     * hasPermissions is true, so the code request goes ahead without another tap.
     */
    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    private void requestPermissions() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE,};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "登录需要获取手机状态的权限", REQUEST_PERMISSIONS, perms);
        } else {
            checkInputInfo2();
        }
    }
}
