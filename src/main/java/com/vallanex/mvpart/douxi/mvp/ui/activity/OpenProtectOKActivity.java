/*
 * Shows the page reached once minors' protection is on. initData sets the title, back_img closes
 * the page, and close_tv opens OpenProtectTwoActivity without finishing this one. The page stays
 * underneath and finishes itself when the "关闭保护成功" tag arrives, so after a successful switch-off
 * both pages are gone. No shown code here sends the presenter a request, and handleMessage does
 * nothing for any message.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.presenter.OpenProtectOKPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.Subscriber;

/**
 * Describe：保护已开启页面. Shown by OpenProtectActivity once the protection is on; close_tv opens
 * OpenProtectTwoActivity to switch it off again.
 */
public class OpenProtectOKActivity extends BaseActivity<OpenProtectOKPresenter> implements IView {

    /**
     * Filled by OpenProtectOKActivity_ViewBinding; initData is its only reader here.
     */
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;

    /**
     * OpenProtectTwoActivity posts this tag once the protection is off; this page then no longer
     * holds.
     */
    @Subscriber(tag = "关闭保护成功")
    public void closed(String data) {
        // The posted payload is ignored; only the tag selects this method.
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must hold main_title_tv, back_img and close_tv, because the binding looks
        // each one up as required.
        return R.layout.activity_open_protect_ok;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("未成年人保护工具");
    }

    @OnClick({R.id.back_img, R.id.close_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.close_tv://关闭保护
                // This page is not finished here, so leaving OpenProtectTwoActivity without
                // switching off returns to it.
                startActivity(new Intent(this, OpenProtectTwoActivity.class));
                break;
        }
    }

    @Override
    public OpenProtectOKPresenter obtainPresenter() {
        return new OpenProtectOKPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Nothing is shown here, since this page issues no request of its own.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                break;
        }
    }
}
