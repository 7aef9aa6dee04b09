/*
 * Entry screen for the minor-protection tool. It sets its title, opens OpenProtectActivity or
 * closes on click, and finishes when an EventBus event tagged "开启保护成功" arrives. Its presenter is
 * created, but handleMessage and the loading callbacks take no action.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.presenter.ProtectPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述：未成年 守护任务 主页面
 */

public class ProtectActivity extends BaseActivity<ProtectPresenter> implements IView {
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so no tagged event reaches this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    /**
     * Any String posted with this exact tag finishes this screen; the data is ignored.
     */
    @Subscriber(tag = "开启保护成功")
    public void init(String data) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("未成年人保护工具");
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.open_tv, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_tv:
                // This screen stays open underneath until the tagged event arrives or back is
                // pressed.
                startActivity(new Intent(this, OpenProtectActivity.class));
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public ProtectPresenter obtainPresenter() {
        return new ProtectPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what){
            case 0:

                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_protect;
    }
}
