/*
 * Lists the users the current user follows, lets them search, and gives each row a button that
 * opens a star-giving screen for that row's uid. Requests go through the presenter with a page
 * number and "20", and replies come back in handleMessage: what 0 carries a MyAttentionBean follow
 * list, what 1 a PresenterStarBean search result copied into the same row type. page,
 * lastLoadedPage, content and isOpen are shared by the click handler, the refresh listener and
 * handleMessage. A reply for page 1 clears mList first; any other reply appends to it. An EventBus
 * tag closes the screen.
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
import com.vallanex.mvpart.douxi.mvp.presenter.PresenterStarPresenter;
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

/**
 * 描述：  关注用户列表，可搜索并赠送星星
 */

public class PresenterStarActivity extends BaseActivity<PresenterStarPresenter> implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.star_in_edt)
    EditText star_in_edt;

    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;

    /**
     * The adapter holds mList itself, so handleMessage changes mList in place and then calls
     * notifyDataSetChanged rather than passing in a new list.
     */
    private BaseQuickAdapter<MyAttentionBean.UserAttentionsBean, BaseViewHolder> mAdapter;
    /**
     * Latest follow-list reply, read only to copy its entries into mList.
     */
    private MyAttentionBean myAttentionBean;

    /**
     * Activity used as the Context for the layout manager, intents, the loading dialog and system
     * services.
     */
    private Activity mContent = this;
    /**
     * Page number sent with the next request; 1 means a reload that replaces the list.
     * handleMessage compares tagged replies against it, so it must be set before each request.
     */
    private int page = 1;
    /**
     * Page of the last reply that was applied. Load-more asks for the page after it, so a
     * load-more reply that was dropped or never came is asked for again. For example, after page 2
     * is applied, a pull-up requests page 3.
     */
    private int lastLoadedPage = 1;
    /**
     * Default Glide options used for every avatar load.
     */
    RequestOptions options = new RequestOptions();

    private List<MyAttentionBean.UserAttentionsBean> mList = new ArrayList<>();

    /**
     * Set only from non-empty input on the search click. It is also passed to userAttentionList.
     */
    private String content = "";//搜索输入框内容

    /**
     * Turns true when a search reply arrives. After that, refresh and load-more both call search
     * with the saved content.
     */
    private boolean isOpen = false;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops delivering MOON_PRESENTER_OK
        // to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }


    /**
     * 关闭页面
     */
    @Subscriber(tag = "MOON_PRESENTER_OK")
    public void fins(String data) {
        finish();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContent);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);

        // Binds each row of item_presenter_moon: name, sign, avatar and a fixed button label.
        mAdapter = new BaseQuickAdapter<MyAttentionBean.UserAttentionsBean, BaseViewHolder>(R.layout.item_presenter_moon, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final MyAttentionBean.UserAttentionsBean item) {
                CircleImageView img = helper.getView(R.id.head_circle_img);

                helper.setText(R.id.name_tv, item.getName());
                helper.setText(R.id.content_tv, item.getSign());
                // The avatar URL is StaticBean.IMG_DOMAIN with the item's avatar value appended.
                Glide.with(mContext).load(StaticBean.IMG_DOMAIN + item.getAvatar()).apply(options).into(img);
                helper.setText(R.id.attention_tv, "赠送星星");
                // The listener is replaced on every bind, so a recycled row always opens the uid
                // of the item it now shows.
                helper.getView(R.id.attention_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's uid goes to PresenterDetailsStarActivity as the "opId" extra.
                        startActivity(new Intent(mContent, PresenterDetailsStarActivity.class).putExtra("opId", item.getUid()));
                    }
                });
            }
        };

        recyclerView.setAdapter(mAdapter);

        initListener();
        // The dialog stays up until hideLoading cancels it.
        LoadingDialogUtil.show(mContent, "请稍等...");
        // The first load is follow-list page 1 with empty content. The user id is the last
        // argument here but the second in search.
        mPresenter.userAttentionList(Message.obtain(this, "msg"), "", page + "", "20", content, LoginUserInfoUtil.getLoginUserInfoBean().getUserId());

    }

    @Override
    public void showLoading() {

    }


    @OnClick({R.id.back_img, R.id.server_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.server_img:
                String input = star_in_edt.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.TextToast(mContent, "请输入内容");
                    return;
                }
                // Saved before the request, so later refreshes and load-mores repeat the same
                // query.
                content = input;
                // peekDecorView returns null if the window has no decor yet; hiding the keyboard
                // is then skipped.
                View view1 = mContent.getWindow().peekDecorView();
                if (view1 != null) {
                    InputMethodManager inputmanger = (InputMethodManager) mContent.getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }

                // Page 1, so the search reply replaces the list instead of appending to it.
                page = 1;
                // This Message keeps arg1 at 0, so handleMessage always applies its reply.
                mPresenter.search(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), "0", page + "", "20", content);
                break;
        }
    }

    private void initListener() {

        swipe_container.setOnRefreshListener(
                new SwipyRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh(SwipyRefreshLayoutDirection direction) {
                        // A pull from the top reloads page 1; a pull from the bottom loads the
                        // next page.
                        if (direction == SwipyRefreshLayoutDirection.TOP) {
                            page = 1;
                            if (isOpen) {
                                // arg1 stays 0 on reloads, so their replies are never dropped.
                                mPresenter.search(Message.obtain(PresenterStarActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), "0", page + "", "20", content);
                            } else {
                                mPresenter.userAttentionList(Message.obtain(PresenterStarActivity.this, "msg"), "", page + "", "20", content, LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                            }
                        } else {
                            // Set before the request to the page after the last one loaded, so the
                            // call asks for the new page. For example, with page 1 loaded it asks for page 2.
                            page = lastLoadedPage + 1;
                            Message loadMoreMessage = Message.obtain(PresenterStarActivity.this, "msg");
                            // arg1 tags the reply with the page it asked for. handleMessage drops
                            // the reply if page has changed since, for example when a top pull has
                            // reset page to 1.
                            loadMoreMessage.arg1 = page;
                            if (isOpen) {
                                mPresenter.search(loadMoreMessage, LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), "0", page + "", "20", content);
                            } else {
                                mPresenter.userAttentionList(loadMoreMessage, "", page + "", "20", content, LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                            }
                        }
                    }
                });
    }

    @Override
    public PresenterStarPresenter obtainPresenter() {
        return new PresenterStarPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // what 0 is a follow-list reply and what 1 is a search reply. Both reset to page 1 or
        // append.
        switch (message.what) {
            case 0:
                myAttentionBean = (MyAttentionBean) message.obj;

                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && message.arg1 != page) {
                    break;
                }
                // Recorded before the list changes, so the next pull-up asks for the page after
                // this one.
                lastLoadedPage = page;
                // Only a page-1 reply empties the list; later pages add to what is shown.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(myAttentionBean.getUserAttentions());
                mAdapter.notifyDataSetChanged();
                break;
            // 搜索结果
            case 1:
                // Set before the stale-reply check, so even a dropped search reply makes later
                // pages use search.
                isOpen = true;
                PresenterStarBean bean = (PresenterStarBean) message.obj;
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && message.arg1 != page) {
                    break;
                }
                lastLoadedPage = page;
                if (page == 1) {
                    mList.clear();
                }
                // Each result is copied into a UserAttentionsBean so one adapter binds both kinds
                // of reply. The result's id becomes the uid that the row button sends as opId.
                for (int i = 0; i < bean.getResult().size(); i++) {
                    MyAttentionBean.UserAttentionsBean newBean = new MyAttentionBean.UserAttentionsBean();
                    newBean.setAvatar(bean.getResult().get(i).getAvatar());
                    newBean.setEachOtherAttention(bean.getResult().get(i).getEachOtherAttention());
                    newBean.setName(bean.getResult().get(i).getName());
                    newBean.setUid(bean.getResult().get(i).getId());
                    newBean.setSign(bean.getResult().get(i).getSign());
                    mList.add(newBean);
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void hideLoading() {
        // This covers both the first load and a swipe refresh: it closes the dialog and stops the
        // swipe spinner.
        LoadingDialogUtil.cancel();
        swipe_container.setRefreshing(false);
        swipe_container.setRefreshing(false);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_presenter_star;
    }
}
