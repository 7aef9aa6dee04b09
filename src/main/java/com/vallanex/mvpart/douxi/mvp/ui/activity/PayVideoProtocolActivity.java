/*
 * Shows the live-streaming agreement text. initData sets the title and asks the presenter for the
 * content. When the presenter replies with message code 0, the CommonBean it returns is parsed as
 * HTML into content_tv. The back button closes the screen; it is wired through the view binding.
 * showLoading and hideLoading show and cancel the shared loading dialog with a fixed wait text.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.CommonBean;
import com.vallanex.mvpart.douxi.mvp.presenter.PayVideoProtocolPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 直播协议
 */
public class PayVideoProtocolActivity extends BaseActivity<PayVideoProtocolPresenter> implements IView {

    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_video_protocol;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        main_title_tv.setText("直播协议");
        // The reply comes back asynchronously through handleMessage, so content_tv stays empty
        // until code 0 arrives.
        mPresenter.commonData(Message.obtain(this, "msg"));
    }

    @Override
    public PayVideoProtocolPresenter obtainPresenter() {
        return new PayVideoProtocolPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void handleMessage(@NonNull Message msg) {
        switch (msg.what){
            case 0:
                // msg.obj is cast without a check, so for code 0 the presenter must put a
                // CommonBean in it.
                CommonBean bean=(CommonBean)msg.obj;
                // Html.fromHtml turns markup in the content into styled text, so tags render as
                // formatting instead of appearing literally.
                content_tv.setText(Html.fromHtml(bean.getContent()));
                break;
        }
    }

    /**
     * The view binding wires only back_img to this method, so that is the only id that reaches the
     * switch.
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
