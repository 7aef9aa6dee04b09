/*
 * Gives an amount of the moon identified by moonId. initData reads opId and moonId from the
 * launching intent and asks the presenter for details; code 0 fills the avatar, name, signature,
 * moon name and held amount. Tapping ok_tv validates the typed number, stores it in number and
 * opens a password screen. The gift is sent only when that screen's "密码验证成功" event reaches inset,
 * which uses the stored number. Code 1 broadcasts MOON_PRESENTER_OK and shows a SucceedDialog. The
 * EventBus registration made in initData is removed in onDestroy.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.vallanex.mvpart.douxi.mvp.model.entity.PresenterDetailsBean;
import com.vallanex.mvpart.douxi.mvp.presenter.PresenterDetailsPresenter;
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

/**
 * 赠送页面
 */
public class PresenterDetailsActivity extends BaseActivity<PresenterDetailsPresenter> implements IView {
    private Activity mContent=this;
    @BindView(R.id.head_circle_img)
    CircleImageView head_circle_img;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.number_edt)
    EditText number_edt;
    @BindView(R.id.name_moon_tv)
    TextView name_moon_tv;
    @BindView(R.id.number_tv)
    TextView number_tv;
    /**
     * Glide options shared by every avatar load; the logo placeholder is set once in initData,
     * before the first load.
     */
    RequestOptions options = new RequestOptions();
    /**
     * Null until code 0 arrives; onClick ignores ok_tv until then, because the amount check reads
     * from it.
     */
    private PresenterDetailsBean myMoonBean;
    private String moonId;//月亮ID
    private String opId;
    /**
     * Written by onClick only after parsing succeeds and read later by inset, so sendMoon uses the
     * value stored before the password screen opened.
     */
    private int number=0;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_presenter_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the event bus no longer holds or delivers to
        // a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration must happen before the password screen can post its tag, or inset would
        // never run.
        EventBus.getDefault().register(this);
        opId = getIntent().getStringExtra("opId");
        // getStringExtra returns null for an absent key, so a launch without these extras passes
        // null ids to the presenter.
        moonId=getIntent().getStringExtra("moonId");
        options.placeholder(R.mipmap.logo);
        mPresenter.sendMoonData(Message.obtain(this, "msg"),"","",opId,moonId);
    }

    @Override
    public PresenterDetailsPresenter obtainPresenter() {
        return new PresenterDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(mContent,"请稍等...");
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
                // msg.obj is cast without a check, so for code 0 the presenter must supply a
                // PresenterDetailsBean.
                myMoonBean=(PresenterDetailsBean)msg.obj;
                // The avatar path is appended to StaticBean.IMG_DOMAIN to build the address, and
                // the placeholder shows until the image loads.
                Glide.with(mContent)
                        .load(StaticBean.IMG_DOMAIN + myMoonBean.getUserInfo().getAvatar())
                        .apply(options)
                        .into(head_circle_img);
                name_tv.setText(myMoonBean.getUserInfo().getName());
                content_tv.setText(myMoonBean.getUserInfo().getSign());
                name_moon_tv.setText(myMoonBean.getMyMoon().getMoonName());
                // The held amount is boxed by Double.valueOf and formatted by StringUtil with the
                // "0.00" pattern before display.
                number_tv.setText(""+ StringUtil.cutDoubleNumber(Double.valueOf(myMoonBean.getMyMoon().getAmount()),"0.00"));
                break;
            case 1:
                // Lets other subscribers to MOON_PRESENTER_OK react to the gift; the payload is an
                // empty string.
                EventBus.getDefault().post("","MOON_PRESENTER_OK");
                new SucceedDialog(this,"赠送成功",this).show();
                break;
        }
    }

    /**
     * Runs when PasswordIsOkActivity posts this tag after a successful check; the string argument
     * is not used.
     */
    @Subscriber(tag = "密码验证成功")
    public void inset(String str) {
        // number is whatever the last validated ok_tv click stored, sent as a decimal string.
        mPresenter.sendMoon(Message.obtain(this, "msg"),moonId,opId,number+"");
    }

    @OnClick({R.id.back_img,R.id.ok_tv})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.ok_tv:
                if (TextUtils.isEmpty(number_edt.getText().toString())){
                    ToastUtil.TextToast(mContent,"请输入赠送数量");
                    return;
                }
                try {
                    // "12" parses to 12, while "1.5", "abc" or a value beyond int range throw. In
                    // that case number keeps its previous value and the toast is shown.
                    number=Integer.valueOf(number_edt.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.TextToast(mContent,"请输入正确的数量");
                    return;
                }
                // Without the loaded details the amount cannot be checked, so the tap is ignored
                // silently.
                if (myMoonBean == null){
                    return;
                }
                // With a held amount of 5, an entry of 7 shows the shortage toast and 5 passes on.
                if (number>myMoonBean.getMyMoon().getAmount()){
                    ToastUtil.TextToast(mContent,"数量不足");
                    return;
                }
                // Runs after the amount test, so an entry of 0 or a negative one such as -3 is
                // rejected here.
                if (number<=0){
                    ToastUtil.TextToast(mContent,"请输入正确的数量");
                    return;
                }
                // A stored pwd of "0" opens SetPasswordActivity; any other value opens
                // PasswordIsOkActivity, whose success event then triggers inset.
                if (LoginUserInfoUtil.getLoginUserInfoBean().getPwd().equals("0")){
                    startActivity(new Intent(mContent,SetPasswordActivity.class));
                }else {
                    startActivity(new Intent(mContent,PasswordIsOkActivity.class));

                }
                break;
        }
    }
}
