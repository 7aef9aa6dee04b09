/*
 * Shows the user agreement: it sets the title, wires the back button and asks the presenter for
 * common content of type "1". When the presenter replies with what 0, the reply's CommonBean
 * content is rendered from HTML into a TextView. Loading and error messages go through a dialog
 * and a snackbar.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.CommonBean;
import com.vallanex.mvpart.douxi.mvp.presenter.UserAgreementPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class UserAgreementActivity extends BaseActivity<UserAgreementPresenter> implements IView,View.OnClickListener{
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.webView)
    TextView webView;



    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("抖戏用户协议");
        initListener();
        // The message targets this activity, so the presenter's reply comes back through
        // handleMessage below.
        mPresenter.commonData(Message.obtain(this,"msg"), "1");
    }
    private void initListener() {
        back_img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back image has this listener, so only that id is handled.
        switch (v.getId()){
           case R.id.back_img:
               finish();
               break;
       }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_agreement;
    }

    @Override
    public UserAgreementPresenter obtainPresenter() {
        return new UserAgreementPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only what 0 is handled; any other reply code is ignored.
        switch (message.what){
            case 0:
                CommonBean commonBean = (CommonBean) message.obj;
                // Html.fromHtml turns the content's markup into styled text, because the view is a
                // plain TextView rather than a browser.
                webView.setText(Html.fromHtml(commonBean.getContent()));
                break;

        }
    }
}
