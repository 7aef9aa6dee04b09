/*
 * Shows the app's user agreement. It sets the title, asks the presenter for the text in initData,
 * and renders the reply's content as HTML. The back image closes the screen.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.CommonBean;
import com.vallanex.mvpart.douxi.mvp.presenter.RegisterConditionPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class RegisterConditionActivity extends BaseActivity<RegisterConditionPresenter> implements IView{

    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("抖戏用户协议");
        // The request is sent from initData, so it runs each time the screen is set up. The reply
        // arrives later in handleMessage.
        mPresenter.commonData(Message.obtain(this, "msg"));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register_condition;
    }

    @OnClick({R.id.back_img})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_img:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public RegisterConditionPresenter obtainPresenter() {
        return new RegisterConditionPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only what 0 is handled, with a CommonBean in obj. Other values are ignored.
        switch (message.what) {
            case 0:
                CommonBean commonBean = (CommonBean)message.obj;
                // The content is parsed as HTML markup into styled text before it is shown.
                content_tv.setText(Html.fromHtml(commonBean.getContent()));
                break;
        }
    }
}
