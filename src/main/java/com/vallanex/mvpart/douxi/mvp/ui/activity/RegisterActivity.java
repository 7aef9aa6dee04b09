/*
 * Collects a new password for a phone number passed in the intent, registers it through the
 * presenter, then logs in and opens the main screen. Tapping ok first makes sure READ_PHONE_STATE
 * is held through EasyPermissions, and checkInputInfo then validates both password fields and
 * calls register. Presenter replies arrive in handleMessage: what 1 starts a login with the same
 * phone and the confirmation password, and what 0 stores the returned user, posts a login event
 * and switches to MainActivity. The eye icons toggle each password field between hidden and
 * visible text.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;
import com.vallanex.mvpart.douxi.mvp.presenter.RegisterPresenter;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements IView,EasyPermissions.PermissionCallbacks{
    private static final int REQUEST_PERMISSIONS = 0x01;
    /**
     * Read once from intent extras in initData. Each is null if the caller did not supply it, and
     * is passed unchanged to register and login.
     */
    private String phone,invitation;
    @BindView(R.id.new_pasword_edt)
    EditText new_pasword_edt;
    @BindView(R.id.pasword_in_edt)
    EditText pasword_in_edt;
    @BindView(R.id.pasword_cut_img)
    ImageView pasword_cut_img;
    @BindView(R.id.pasword_cut_img2)
    ImageView pasword_cut_img2;
    @BindView(R.id.register_tv)
    LinearLayout register_tv;
    @Override
    public void initData(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");
        invitation = getIntent().getStringExtra("invitation");
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }
    /**
     * A single handler for every listed id. These ids must match the ones the binder attaches
     * listeners to.
     */
    @OnClick({R.id.ok_tv,R.id.pasword_cut_img,R.id.pasword_cut_img2,R.id.close_iv,R.id.register_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.close_iv:
                finish();
                break;
            case R.id.ok_tv:
                requestPermissions();
                break;
            case R.id.pasword_cut_img:
                // Compares the whole input type with the visible-password variation alone, the
                // exact value the else branch sets. Any other value counts as hidden, so a tap
                // from any other state makes the text visible.
                if(pasword_in_edt.getInputType()==InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
                    // The hidden state combines the text class with the password variation, and
                    // the eye icon is swapped to match.
                    pasword_in_edt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    pasword_cut_img.setImageResource(R.mipmap.iocn_by);
                }else{
                    pasword_in_edt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pasword_cut_img.setImageResource(R.mipmap.icon_eyes);
                }
                break;
            case R.id.pasword_cut_img2:
                // The same toggle for new_pasword_edt and its own icon.
                if(new_pasword_edt.getInputType()==InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
                    new_pasword_edt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    pasword_cut_img2.setImageResource(R.mipmap.iocn_by);
                }else{
                    new_pasword_edt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pasword_cut_img2.setImageResource(R.mipmap.icon_eyes);
                }
                break;
            case R.id.register_tv:
                // Opens the agreement screen on top of this one without finishing it.
                startActivity(new Intent(this,RegisterConditionActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public RegisterPresenter obtainPresenter() {
        return new RegisterPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // what 0 carries a LoginBean in obj after a successful login. what 1 leads to a login
        // call. Any other value is ignored.
        switch (message.what) {
            case 0:
                // The user is saved before the event is posted, so subscribers to the LODIN_OK tag
                // can read it. The payload is an empty string, and only the tag identifies the
                // event.
                LoginUserInfoUtil.setLoginUserInfoBean((LoginBean) message.obj);
                EventBus.getDefault().post("","LODIN_OK");//登录成功
                ToastUtil.TextToast(this,"登录成功！");
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;
            case 1:
                // Re-reads the confirmation field when the reply arrives instead of keeping the
                // value sent to register. It matches new_pasword_edt only if the field was not
                // edited in the meantime.
                String password = pasword_in_edt.getText().toString();
                mPresenter.login(Message.obtain(this, "msg"),phone,password);//登录
                break;
        }
    }
    /**
     * Checks run in order and stop at the first failure with a toast: both fields non-empty, each
     * 6 to 20 characters, then equal. For example, "abc12" twice fails on length because 5 < 6,
     * and "abcdef" against "abcdeg" passes the lengths but fails equality.
     */
    private void checkInputInfo() {
        String password= new_pasword_edt.getText().toString();
        String password_again= pasword_in_edt.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.TextToast(this,"请输入密码");
            return;
        }
        if (TextUtils.isEmpty(password_again)) {
            ToastUtil.TextToast(this,"请输入确认密码");
            return;
        }
        if(password.length()>20 || password.length()<6){
            ToastUtil.TextToast(this,"请输入6-20位密码");
            return;
        }
        if(password_again.length()>20 || password_again.length()<6){
            ToastUtil.TextToast(this,"请输入6-20位密码");
            return;
        }
        if (!password.equals(password_again)) {
            ToastUtil.TextToast(this,"两次密码不一致");
            return;
        }
        // password_again equals password at this point. invitation may be null.
        mPresenter.register(Message.obtain(this, "msg"),phone,password_again,invitation);//注册
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied here and re-runs the annotated method once everything is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // REQUEST_PERMISSIONS is resumed by the library through the annotated requestPermissions().
        if (requestCode != REQUEST_PERMISSIONS) {
            checkInputInfo();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Denial only shows a toast and leaves the screen as it is.
        ToastUtils.showShort("权限被拒绝，无法登录");
    }

    /**
     * If the permission is already held, validation runs at once. Otherwise the system dialog is
     * shown with a rationale, and validation resumes when the library re-invokes this method. Denial only shows
     * a toast and nothing is registered.
     */
    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    private void requestPermissions() {
        String[] perms = new String[]{
                Manifest.permission.READ_PHONE_STATE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "登录需要获取手机状态的权限",
                    REQUEST_PERMISSIONS, perms);
        } else {
            checkInputInfo();
        }
    }
}
