/*
 * Shows one entry from a list of common questions. It reads the "title" and "content" strings from
 * the starting Intent, shows the title as plain text and renders the content as HTML. The back
 * image finishes the activity. No presenter messages are acted on.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.presenter.IssueDetailsPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class IssueDetailsActivity extends BaseActivity<IssueDetailsPresenter> implements IView {

    @BindView(R.id.back_img)
    ImageView back_img;// 返回

    @BindView(R.id.main_title_tv)
    TextView main_title_tv;// 头部

    @BindView(R.id.title_tv)
    TextView title_tv; // 标题

    @BindView(R.id.content_tv)
    TextView content_tv; //内容

    /**
     * Both values are read from the Intent in initData and are not changed afterwards.
     */
    private String content,title;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_issue_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The header text is fixed for this screen. Only the title and body come from the Intent.
        main_title_tv.setText("常见问题");
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");

        title_tv.setText(title);
        // The content is treated as HTML markup, so tags format the text instead of appearing
        // literally.
        content_tv.setText(Html.fromHtml(content));

        // The back listener is set in code, because this class has no @OnClick methods.
        initListener();
    }
    private void initListener(){
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IssueDetailsActivity.this.finish();
            }
        });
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
    public IssueDetailsPresenter obtainPresenter() {
        return new IssueDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Every message falls through to default, so presenter messages have no effect on this screen.
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
        }
    }
}
