/*
 * Shows a pageable, pull-to-refresh list of users, at first from userAttentionList and after a
 * search from search. Each row's button opens PresenterDetailsActivity with that row's uid and the
 * moonId from the intent. Replies arrive in handleMessage as what 0 for the attention list or what
 * 1 for search, and the what 1 reply sets isOpen so later refreshes and load-mores call search.
 * page, lastLoadedPage and a page tag in arg1 work together so that a page 1 reload replaces the
 * list and a stale load-more reply is dropped. The screen registers with EventBus in initData and
 * finishes when MOON_PRESENTER_OK is posted.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyAttentionBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.PresenterStarBean;
import com.vallanex.mvpart.douxi.mvp.presenter.PresenterMoonPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PresenterMoonActivity extends BaseActivity<PresenterMoonPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.star_in_edt)
    EditText star_in_edt;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
    private Activity mContent = this;


    /**
     * Built over mList itself, so handleMessage changes mList and then calls notifyDataSetChanged.
     */
    private BaseQuickAdapter<MyAttentionBean.UserAttentionsBean, BaseViewHolder> mAdapter;
    RequestOptions options = new RequestOptions();
    /**
     * Rows of both reply kinds, kept in one type; search results are converted before they are
     * added.
     */
    private List<MyAttentionBean.UserAttentionsBean> mList = new ArrayList<>();
    /**
     * The last searched text; it is also passed to userAttentionList.
     */
    private String content = "";
    /**
     * Page being requested; 1 means the reply replaces the list instead of adding to it.
     */
    private int page = 1;
    /**
     * Last page whose reply was applied; a load-more asks for the page after this one.
     */
    private int lastLoadedPage = 1;
    private MyAttentionBean myAttentionBean;
    /**
     * Taken from the intent and passed on unchanged to each details screen.
     */
    private String moonId="";
    /**
     * Set to true by the first search reply; nothing here sets it back, so later refreshes stay in
     * search mode.
     */
    private boolean isOpen = false;

    /**
     * Runs when the details screen posts its success tag and closes this list.
     */
    @Subscriber(tag = "MOON_PRESENTER_OK")
    public void fins(String strings) {
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_presenter_moon;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before anything loads so that fins can receive the success event.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContent);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        moonId=getIntent().getStringExtra("moonId");
        mAdapter = new BaseQuickAdapter<MyAttentionBean.UserAttentionsBean, BaseViewHolder>(R.layout.item_presenter_moon, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final MyAttentionBean.UserAttentionsBean item) {
                // Called for each row as it is bound, and fills it from that row's item.
                CircleImageView head_circle_img = helper.getView(R.id.head_circle_img);
                helper.setText(R.id.name_tv,item.getName());
                helper.setText(R.id.content_tv,item.getSign());
                Glide.with(mContext)
                        .load(StaticBean.IMG_DOMAIN + item.getAvatar())
                        .apply(options)
                        .into(head_circle_img);
                helper.setText(R.id.attention_tv,"赠送月亮");
                helper.getView(R.id.attention_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener holds the item it was bound with, so it opens the details
                        // for that row's uid.
                        Intent intent=new Intent(mContent,PresenterDetailsActivity.class);
                        intent.putExtra("opId",item.getUid());
                        intent.putExtra("moonId",moonId);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);

        initListener();
        // showLoading is empty, so the first load opens the dialog here; hideLoading closes it.
        LoadingDialogUtil.show(mContent, "请稍等...");
        // First load of page 1 with size 20; arg1 stays 0, so handleMessage applies the reply
        // without the stale check.
        mPresenter.userAttentionList(Message.obtain(this, "msg"), "", page + "", "20", content);

    }

    @OnClick({R.id.back_img, R.id.server_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.server_img:
                //搜索
                content = star_in_edt.getText().toString();
                // An empty search is refused before any request or keyboard change.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.TextToast(mContent, "请输入内容");
                    return;
                }

                // Hides the soft keyboard only when the window already has a decor view to give a
                // token.
                View view1 = mContent.getWindow().peekDecorView();
                if (view1 != null) {
                    InputMethodManager imm = (InputMethodManager) mContent.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
                // A new search starts at page 1 so that its reply replaces the current rows.
                page=1;
                // The reply comes back as what 1, which also switches the screen to search mode.
                mPresenter.search(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), "0", page + "", "20", content);
                break;
        }
    }

    private void initListener() {
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP is a pull-down refresh; the other direction loads more.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    //刷新
                    page = 1;
                    if (isOpen) {
                        mPresenter.search(Message.obtain(PresenterMoonActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), "0", page + "", "20", content);
                    } else {
                        mPresenter.userAttentionList(Message.obtain(PresenterMoonActivity.this, "msg"), "", page + "", "20", content);
                    }
                } else {
                    // Counting from lastLoadedPage means that after page 2 has loaded the next
                    // request is page 3. This holds even if an earlier load-more changed page
                    // without getting a reply.
                    page = lastLoadedPage + 1;
                    Message loadMoreMessage = Message.obtain(PresenterMoonActivity.this, "msg");
                    // The page number in arg1 lets handleMessage match this reply to the current
                    // page; for example, a page 3 reply that comes back after a refresh has reset
                    // page to 1 is dropped.
                    loadMoreMessage.arg1 = page;
                    if (isOpen) {
                        mPresenter.search(loadMoreMessage, LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), "0", page + "", "20", content);
                    } else {
                        mPresenter.userAttentionList(loadMoreMessage, "", page + "", "20", content);
                    }
                }
            }
        });
    }

    @Override
    public PresenterMoonPresenter obtainPresenter() {
        return new PresenterMoonPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
        // Stops the refresh spinner after either direction finishes.
        swipe_container.setRefreshing(false);
        swipe_container.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // 0 carries a MyAttentionBean, and 1 carries a PresenterStarBean from search.
        switch (message.what) {
            case 0:
                //返回内容
                myAttentionBean = (MyAttentionBean) message.obj;
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && message.arg1 != page) {
                    break;
                }
                // Only an applied reply moves lastLoadedPage, so a dropped reply does not change
                // the next load-more page.
                lastLoadedPage = page;
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(myAttentionBean.getUserAttentions());
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Set before the stale check, so even a dropped search reply switches refreshes to
                // search.
                isOpen = true;
                PresenterStarBean presenterStarBean= (PresenterStarBean) message.obj;
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && message.arg1 != page) {
                    break;
                }
                lastLoadedPage = page;
                if (page==1){
                    mList.clear();
                }
                // Copies each search result into the row type, and the result's id becomes the uid
                // that the row click sends on.
                for (int i = 0; i < presenterStarBean.getResult().size(); i++) {
                    MyAttentionBean.UserAttentionsBean userAttentionsBean=new MyAttentionBean.UserAttentionsBean();
                    userAttentionsBean.setAvatar(presenterStarBean.getResult().get(i).getAvatar());
                    userAttentionsBean.setEachOtherAttention(presenterStarBean.getResult().get(i).getEachOtherAttention());
                    userAttentionsBean.setName(presenterStarBean.getResult().get(i).getName());
                    userAttentionsBean.setUid(presenterStarBean.getResult().get(i).getId());
                    userAttentionsBean.setSign(presenterStarBean.getResult().get(i).getSign());
                    mList.add(userAttentionsBean);
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
