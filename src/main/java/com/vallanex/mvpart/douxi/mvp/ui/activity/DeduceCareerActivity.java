/*
 * Screen that shows a fixed title and a user sign string passed in the launching Intent, and
 * finishes when the back image is clicked. The layout comes from initView, views are injected
 * through @BindView before initData runs, and the presenter is built from the app-wide component.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.presenter.DeduceCareerPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class DeduceCareerActivity extends BaseActivity<DeduceCareerPresenter> implements IView {

    @BindView(R.id.main_title_tv)
    TextView main_title_tv;

    @BindView(R.id.activity_deduce_career_usersign)
    TextView activity_deduce_career_usersign;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Messages are shown as a snackbar and not as a dialog.
        ArtUtils.snackbarText(message);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_deduce_career;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("演艺生涯");
        // getStringExtra returns null when the caller did not add the "userSign" extra;
        // TextView.setText treats null as empty, so the label is then blank.
        String userSign = getIntent().getStringExtra("userSign");

        activity_deduce_career_usersign.setText(userSign);

    }


    /**
     * Only back_img is handled; other ids reaching this method are ignored.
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
    public DeduceCareerPresenter obtainPresenter() {
        // The presenter receives the application component taken from this context, so it shares
        // the app-level dependencies.
        return new DeduceCareerPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        }
    }
}
