package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.DouxiAuthSession;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.SettingBean;
import com.vallanex.mvpart.douxi.mvp.presenter.SettingPresenter;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

/**
 * 设置页, opened from the my tab. One row per page: login password and pay password (both through
 * VerificationActivity, which reads "activityText": "SettingActivity" means the pay password,
 * anything else the login password), applying for the V badge, minors' protection, system
 * messages, feedback, FAQ, the preinstall page, and log out.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements IView {

    @BindView(R.id.main_title_tv)
    TextView main_title_tv;

    /** Whether minors' protection is on, as the last userProtect query (opType "0") answered. */
    private boolean protect;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks again on every return, since the protection pages may have switched it on or off.
        mPresenter.userProtect(Message.obtain(this, "msg"), "0", "", "");
    }

    @OnClick({R.id.back_img, R.id.account_password_tv, R.id.pay_password_tv, R.id.apply_add_v_tv,
            R.id.protect_tv, R.id.system_messages_tv, R.id.retroaction_tv, R.id.often_issue_tv, R.id.preinstall_tv,
            R.id.quit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.account_password_tv://账户密码
                startActivity(new Intent(this, VerificationActivity.class)
                        .putExtra("activityText", "SettingActivity2"));
                break;
            case R.id.pay_password_tv://支付密码
                startActivity(new Intent(this, VerificationActivity.class)
                        .putExtra("activityText", "SettingActivity"));
                break;
            case R.id.apply_add_v_tv://申请加V
                startActivity(new Intent(this, ApplyAddVActivity.class));
                break;
            case R.id.protect_tv://未成年人保护
                // While it is on, its page (OpenProtectOKActivity) offers switching it off.
                startActivity(new Intent(this, protect ? OpenProtectOKActivity.class : ProtectActivity.class));
                break;
            case R.id.system_messages_tv://系统消息
                startActivity(new Intent(this, SystemMessagesActivity.class));
                break;
            case R.id.retroaction_tv://意见反馈
                startActivity(new Intent(this, RetroactionActivity.class));
                break;
            case R.id.often_issue_tv://常见问题
                startActivity(new Intent(this, OftenIssueActivity.class));
                break;
            case R.id.preinstall_tv://预设
                startActivity(new Intent(this, PreinstallActivity.class));
                break;
            case R.id.quit_tv://退出登录
                quit();
                break;
        }
    }

    /**
     * Clears the stored user and session as MainActivity does when the chat login is lost, logs
     * out of IM and posts QUIT_APP, on which the main screen drops the logged-in tabs.
     */
    private void quit() {
        LoginUserInfoUtil.setLoginUserInfoBean(new LoginBean());
        LoginUserInfoUtil.saveDouxiAuthSession(new DouxiAuthSession());
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess() {

            }
        });
        EventBus.getDefault().post("", "QUIT_APP");
        finish();
    }

    @Override
    public SettingPresenter obtainPresenter() {
        return new SettingPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0://保护状态
                protect = "1".equals(((SettingBean) message.obj).getState());
                break;
        }
    }
}
