/*
 * Shows another user's profile next to the logged-in user's star balance, and lets the user give
 * some of those stars to that user. initData reads the user id from the intent and asks the
 * presenter for data, and handleMessage with what 0 stores the reply and fills the views. A click
 * on ok checks the typed count against that stored balance, then opens a password screen. The gift
 * itself is sent only in inset, when an event with its tag arrives, using the count kept in a
 * field. A what 1 reply posts MOON_PRESENTER_OK and shows a success dialog.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.dialogs.SucceedDialog;
import com.vallanex.mvpart.douxi.mvp.model.entity.PresenterDetailsStarBean;
import com.vallanex.mvpart.douxi.mvp.presenter.PresenterDetailsStarPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.StringUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PresenterDetailsStarActivity extends BaseActivity<PresenterDetailsStarPresenter> implements IView {

    @BindView(R.id.star_name_tv)
    TextView star_name_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.number_edt)
    EditText number_edt;
    @BindView(R.id.number_tv)
    TextView number_tv;
    @BindView(R.id.head_circle_img)
    CircleImageView head_circle_img;

    /**
     * The activity itself, used as the Context for toasts, the loading dialog and Glide.
     */
    private Activity mContent = this;
    /**
     * Shared by every avatar load; initData gives it the logo as a placeholder.
     */
    RequestOptions options = new RequestOptions();
    /**
     * Target user id from the intent, used both to load the details and to send the gift.
     */
    private String opId;
    /**
     * Stays null until the first what 0 reply, so the ok-click checks below cannot run before the
     * data has loaded.
     */
    private PresenterDetailsStarBean presenterDetailsStarBean;
    /**
     * Holds the last count that passed every check in onClick; inset reads it later, after the
     * password screen.
     */
    private int number=0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_presenter_details_star;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        opId=getIntent().getStringExtra("opId");
        options.placeholder(R.mipmap.logo);
        star_name_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getName()+"星星");
        // The reply comes back through handleMessage with what 0.
        mPresenter.sendStarData(Message.obtain(this, "msg"),opId);
    }

    @OnClick({R.id.back_img, R.id.ok_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ok_tv:
                // Empty input is tested before parsing so that it gets its own prompt instead of
                // the parse-error one.
                if (TextUtils.isEmpty(number_edt.getText().toString())){
                    ToastUtil.TextToast(mContent,"请输入赠送数量");
                    return;
                }
                //去发送
                try {
                    // Integer.valueOf throws on anything that is not a whole int, for example
                    // "1.5" or "3000000000", and the catch turns that into a toast.
                    number=Integer.valueOf(number_edt.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.TextToast(mContent,"请输入正确的数量");
                    return;
                }
                // Before the details have loaded there is no balance to compare against, so the
                // click is ignored without a message.
                if (presenterDetailsStarBean == null) {
                    return;
                }
                // Checked before the lower bound, so with a balance of 10 an input of 12 fails
                // here, while "-3" passes this check and fails on the next one.
                if (number>presenterDetailsStarBean.getStarInfo().getAmount()){
                    ToastUtil.TextToast(mContent,"数量不足");
                    return;
                }
                if (number<=0){
                    ToastUtil.TextToast(mContent,"请输入正确的数量");
                    return;
                }

                // When getPwd returns "0" the user goes to SetPasswordActivity, otherwise to
                // PasswordIsOkActivity; no stars are sent at this point.
                if (LoginUserInfoUtil.getLoginUserInfoBean().getPwd().equals("0")){
                    startActivity(new Intent(mContent,SetPasswordActivity.class));
                }else {
                    startActivity(new Intent(mContent,PasswordIsOkActivity.class));
                }
                break;
        }
    }
    /**
     * Sends the stored opId and number as text, so it uses whatever count the last successful
     * ok-click left in the field.
     */
    @Subscriber(tag = "密码验证成功")
    public void inset(String strings){
        mPresenter.sendStar(Message.obtain(this, "msg"),opId,number+"");
    }
    @Override
    public PresenterDetailsStarPresenter obtainPresenter() {
        return new PresenterDetailsStarPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(mContent, "请稍等...");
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
        // 0 is the details reply and 1 is the reply to sendStar.
        switch (message.what) {
            case 0:
                //获取数据成功
                presenterDetailsStarBean= (PresenterDetailsStarBean) message.obj;
                name_tv.setText(presenterDetailsStarBean.getUserInfo().getName());
                content_tv.setText(presenterDetailsStarBean.getUserInfo().getSign());
                // The balance is turned into a double and formatted by StringUtil.cutDoubleNumber
                // with the pattern "0.00".
                number_tv.setText(StringUtil.cutDoubleNumber(Double.valueOf(presenterDetailsStarBean.getStarInfo().getAmount()),"0.00"));
                // The avatar path is appended to StaticBean.IMG_DOMAIN, and the logo placeholder
                // shows until the image loads.
                Glide.with(mContent).load(StaticBean.IMG_DOMAIN+presenterDetailsStarBean.getUserInfo().getAvatar()).apply(options).into(head_circle_img);
                break;
            case 1:
                // PresenterMoonActivity subscribes to this tag and finishes itself, so the list
                // screen closes once a gift succeeds.
                EventBus.getDefault().post("", "MOON_PRESENTER_OK");
                new SucceedDialog(this,"赠送成功",this).show();
                break;

        }
    }
}
