/*
 * Shows the activity_preinstall layout and closes when back_img is tapped. A presenter is created
 * but never called. handleMessage takes no action for code 0, so no data flows into the view. Only
 * showMessage has a visible effect, through a snackbar.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.presenter.PreinstallPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class PreinstallActivity extends BaseActivity<PreinstallPresenter> implements IView {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_preinstall;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public PreinstallPresenter obtainPresenter() {
        return new PreinstallPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        switch (msg.what){
            case 0:
                break;
        }
    }

    /**
     * The view binding routes only back_img here, so the switch has a single case that finishes
     * the activity.
     */
    @OnClick({R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img:
                finish();
                break;
        }
    }
}
