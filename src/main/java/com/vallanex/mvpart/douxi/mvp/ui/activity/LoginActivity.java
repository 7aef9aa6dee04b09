/*
 * Runs the login screen in two modes, password and SMS code, switched by one text toggle that
 * swaps which input block is visible. The login button first checks the phone-state permission,
 * and only once it is held does checkInputInfo validate the visible block and call the matching
 * presenter method. Replies come back through handleMessage: what 0 or 1 stores the user, posts
 * two EventBus tags and closes the screen, and what 2 starts the 61-second resend countdown. The
 * screen also closes itself whenever the LODIN_OK tag is posted.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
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
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;
import com.vallanex.mvpart.douxi.mvp.presenter.LoginPresenter;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity<LoginPresenter> implements IView, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.close_iv)
    ImageView close_iv;

    @BindView(R.id.register_tv)
    TextView register_tv;

    @BindView(R.id.forget_password_tv)
    TextView forget_password_tv;

    @BindView(R.id.verification_register_tv)
    TextView verification_register_tv;

    @BindView(R.id.pasword_rl)
    RelativeLayout pasword_rl;

    @BindView(R.id.verification_register_ll)
    LinearLayout verification_register_ll;

    @BindView(R.id.pasword_in_edt)
    EditText pasword_in_edt;

    @BindView(R.id.phone_in_edt)
    EditText phone_in_edt;

    @BindView(R.id.pasword_cut_img)
    ImageView pasword_cut_img;

    @BindView(R.id.login_btn)
    ImageView login_btn;

    @BindView(R.id.verification_edt)
    EditText verification_edt;

    @BindView(R.id.get_verification_edt_tv)
    TextView get_verification_edt_tv;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }




    /**
     * This subscribes to the same tag that handleMessage posts after a successful login, so the
     * screen closes whenever that tag is posted; the string payload is ignored.
     */
    @Subscriber(tag = "LODIN_OK")
    public void initok(String no) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register call in initData. The timer is cancelled so its
        // callbacks stop writing to the label once the activity is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        timer.cancel();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without this registration the LODIN_OK subscriber never fires.
        EventBus.getDefault().register(this);
        initListener();
    }

    /**
     * All seven clickable views share this activity as their listener, and onClick tells them
     * apart by view id.
     */
    private void initListener() {
        close_iv.setOnClickListener(this);
        register_tv.setOnClickListener(this);
        forget_password_tv.setOnClickListener(this);
        verification_register_tv.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        pasword_cut_img.setOnClickListener(this);
        get_verification_edt_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.register_tv:
                // Registration and password recovery open the same activity; they differ only in
                // the activityText value they pass.
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                intent.putExtra("activityText", "RegisterActivity");
                startActivity(intent);
                break;
            case R.id.forget_password_tv:
                intent = new Intent(this, ForgetPasswordActivity.class);
                intent.putExtra("activityText", "LoginActivity");
                startActivity(intent);
                break;
            case R.id.verification_register_tv:
                // The visibility of pasword_rl is the only record of the login mode, and
                // checkInputInfo reads it too. The two blocks and the label text must therefore
                // always be switched together.
                if (pasword_rl.getVisibility() == View.VISIBLE) {
                    pasword_rl.setVisibility(View.GONE);
                    verification_register_ll.setVisibility(View.VISIBLE);
                    verification_register_tv.setText("密码登录");
                } else {
                    pasword_rl.setVisibility(View.VISIBLE);
                    verification_register_ll.setVisibility(View.GONE);
                    verification_register_tv.setText("验证码登录");
                }
                break;
            case R.id.login_btn:
                // Login does not validate directly. It goes through the permission check, which
                // calls checkInputInfo only once READ_PHONE_STATE is held.
                requestPermissions();
                break;
            case R.id.pasword_cut_img:
                // The current input type is compared with the literal 144. A match masks the field
                // and shows one icon; any other value sets a visible-password type and the other
                // icon.
                if (pasword_in_edt.getInputType() == 144) {
                    pasword_in_edt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pasword_cut_img.setImageResource(R.mipmap.iocn_by);
                } else {
                    pasword_in_edt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pasword_cut_img.setImageResource(R.mipmap.icon_eyes);
                }
                break;
            case R.id.get_verification_edt_tv:
                // The phone number is checked before a code is requested: first for being empty,
                // then against RegexUtils' simple mobile pattern. Only a number that passes
                // reaches smsCode.
                String phone = phone_in_edt.getText().toString();
                if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(phone)) {
                    ToastUtil.TextToast(this, "请输入手机号");
                    return;
                }
                boolean mobileSimple = RegexUtils.isMobileSimple(phone);
                if (!mobileSimple) {
                    ToastUtil.TextToast(this, "请输入正确的手机号");
                    return;
                }
                // The resend countdown does not start here; it starts when the presenter replies
                // with what 2.
                mPresenter.smsCode(Message.obtain(this, "msg"), phone);
                break;
        }
    }

    @Override
    public LoginPresenter obtainPresenter() {
        // The presenter is built from the app component found through this context. Its results
        // return through handleMessage by way of the Message objects passed to it.
        return new LoginPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void handleMessage(@NonNull Message message) {
        // Cases 0 and 1 both store the returned LoginBean, post LODIN_OK and LOOK_STAR with an
        // empty payload, show a toast and close. They differ only in whether the events go out
        // before or after the bean is stored. Case 2 starts the countdown, and any other what is
        // ignored.
        switch (message.what) {
            case 0:
                LoginBean loginBean = (LoginBean) message.obj;
                LoginUserInfoUtil.setLoginUserInfoBean(loginBean);
                EventBus.getDefault().post("", "LODIN_OK");
                EventBus.getDefault().post("", "LOOK_STAR");
                ToastUtil.TextToast(this, "登录成功！");
                finish();
                break;
            case 1:
                EventBus.getDefault().post("", "LODIN_OK");
                EventBus.getDefault().post("", "LOOK_STAR");
                loginBean = (LoginBean) message.obj;
                LoginUserInfoUtil.setLoginUserInfoBean(loginBean);
                ToastUtil.TextToast(this, "登录成功！");
                finish();
                break;
            case 2:
                ToastUtil.TextToast(this, "获取验证码成功");
                timer.start();
                break;
        }

    }


    /**
     * The visible block decides between password login and code login. Either way the input is
     * checked in this order: phone empty, phone format, secret empty. The first failure stops with
     * a toast, and only input that passes all three checks reaches the presenter.
     */
    private void checkInputInfo() {
        if (pasword_rl.getVisibility() == View.VISIBLE) {
            String phone = phone_in_edt.getText().toString();
            String pasword = pasword_in_edt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.TextToast(this, "请输入手机号");
                return;
            }
            boolean mobileSimple = RegexUtils.isMobileSimple(phone);
            if (!mobileSimple) {
                ToastUtil.TextToast(this, "请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(pasword)) {
                ToastUtil.TextToast(this, "请输入登录密码");
                return;
            }

            mPresenter.login(Message.obtain(this, "msg"), phone, pasword);
        } else {
            String phone = phone_in_edt.getText().toString();
            String code = verification_edt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.TextToast(this, "请输入手机号");
                return;
            }
            boolean mobileSimple = RegexUtils.isMobileSimple(phone);
            if (!mobileSimple) {
                ToastUtil.TextToast(this, "请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.TextToast(this, "请输入验证码");
                return;
            }
            mPresenter.codeLogin(Message.obtain(this, "msg"), phone, code);
        }
    }

    // ----------------------------------------动态权限申请---------------------------------------------------
    private static final int REQUEST_PERMISSIONS = 1;

    /**
     * 处理权限请求的结果
     *
     * @param requestCode  请求的code
     * @param permissions  权限
     * @param grantResults 允许的权限结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The system result is handed to EasyPermissions. It routes the result to
        // onPermissionsGranted or onPermissionsDenied, and to the method annotated with this
        // request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the annotated requestPermissions handles the granted case.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a toast; no login is attempted.
        ToastUtils.showShort("权限被拒绝，无法登录");
    }

    /**
     * 动态权限申请
     */
    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    private void requestPermissions() {
        // If the permission is missing, it is requested under REQUEST_PERMISSIONS. When the user
        // grants it, EasyPermissions runs this annotated method again, which then takes the else
        // branch.
        String[] perms = {Manifest.permission.READ_PHONE_STATE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "登录需要获取手机状态的权限", REQUEST_PERMISSIONS, perms);
        } else {
            // Already have permission, do the thing
            checkInputInfo();
        }
    }

    /**
     * Runs for 61 seconds with a one-second tick. Each tick shows the whole seconds left minus one
     * and keeps the button disabled; for example, 45,300 ms left shows 重发(44). onFinish restores
     * the label and enables the button again. The timer is created along with the activity and is
     * started only by handleMessage what 2.
     */
    CountDownTimer timer = new CountDownTimer(61 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            get_verification_edt_tv.setText("重发(" + (millisUntilFinished / 1000 - 1) + ")");
            get_verification_edt_tv.setEnabled(false);
        }

        @Override
        public void onFinish() {
            get_verification_edt_tv.setText("获取验证码");
            get_verification_edt_tv.setEnabled(true);

        }
    };

}
