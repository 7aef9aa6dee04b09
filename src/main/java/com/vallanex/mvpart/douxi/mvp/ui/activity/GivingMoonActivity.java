/*
 * A screen built from its layout alone whose only action is closing on a back_img tap. It creates
 * a presenter through the app component like the other screens. handleMessage and the loading
 * hooks take no action for any input.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.presenter.GivingMoonPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 赠送显示
 */
public class GivingMoonActivity extends BaseActivity<GivingMoonPresenter> implements IView {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_giving_moon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Wired through the binding class. A tap on back_img closes the screen.
     */
    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public GivingMoonPresenter obtainPresenter() {
        return new GivingMoonPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    /**
     * No value of what leads to any action, including 0.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                break;
        }
    }

    /**
     * Both loading hooks are empty, so presenter calls that show or hide loading have no visible
     * effect here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
