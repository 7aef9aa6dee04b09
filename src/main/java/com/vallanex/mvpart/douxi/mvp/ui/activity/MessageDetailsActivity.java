/*
 * Shows a single message. It reads the message id from the launching intent and asks the presenter
 * for that message. When the presenter's reply comes back through handleMessage, it fills the
 * name, content and time views. The back arrow closes the screen, the loading hooks do nothing,
 * and text messages appear as a snackbar.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.model.entity.MessageDetailsBean;
import com.vallanex.mvpart.douxi.mvp.presenter.MessageDetailsPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class MessageDetailsActivity extends BaseActivity<MessageDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;

    private String id;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("消息详情");
        // The id is null if the intent carries no "id" extra, and it is passed to the presenter
        // unchanged.
        id = getIntent().getStringExtra("id");
        initListener();
        // The Message targets this view, so the presenter's reply returns to handleMessage; "2"
        // and the id are passed through as the request arguments.
        mPresenter.sysMsg(Message.obtain(this, "msg"), "2", id);
    }

    private void initListener() {
        back_img.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==R.id.back_img){
            finish();
        }
    }

    @Override
    public MessageDetailsPresenter obtainPresenter() {
        return new MessageDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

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
        // Only what 0 is handled: its obj is cast to MessageDetailsBean, and the result's title,
        // content and time fill the three text views. Any other code leaves the screen as it was.
        switch (message.what) {
            case 0:
                MessageDetailsBean xiaoXiBean = (MessageDetailsBean) message.obj;
                name_tv.setText(xiaoXiBean.getResult().getTitle());
                content_tv.setText(xiaoXiBean.getResult().getContent());
                time_tv.setText(xiaoXiBean.getResult().getTime());
                break;
            default:
                break;
        }
    }

}
