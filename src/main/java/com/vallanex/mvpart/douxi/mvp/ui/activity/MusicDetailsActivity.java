/*
 * Shows the activity_music_details layout with a MusicDetailsPresenter and little more. Setup and
 * the loading callbacks are empty, and handleMessage accepts what 0 without acting on it. Only
 * showMessage does anything, showing text as a snackbar.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.presenter.MusicDetailsPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class MusicDetailsActivity extends BaseActivity<MusicDetailsPresenter> implements IView {


    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                break;
        }
    }

    @Override
    public MusicDetailsPresenter obtainPresenter() {
        return new MusicDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_music_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
