/*
 * Shows a user search screen: on start it requests page 1 of recommended users, and the search
 * button requests users matching the typed text. Two BaseQuickAdapter lists are nested.
 * attention_rv shows mFooterSearchList, and its footer view holds a second RecyclerView that shows
 * mSearchList. Presenter replies come back through handleMessage, where the what code picks which
 * lists are refilled. page, lastLoadedPage and isOpen then decide whether a pull reloads page 1,
 * appends the next search page or does nothing, and hideLoading closes both the dialog and the
 * refresh spinner.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.vallanex.mvpart.douxi.mvp.model.entity.MoSearchBean;
import com.vallanex.mvpart.douxi.mvp.presenter.MoSearchPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.Divider;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * <p>
 * Description:搜索页面
 * <p>
 */

public class MoSearchActivity extends BaseActivity<MoSearchPresenter> implements IView {
    /**
     * Holds the activity itself so the anonymous adapters and listeners below can reach a Context.
     */
    private Context mContext = this;
    @BindView(R.id.attention_rv)
    RecyclerView attention_rv;
    @BindView(R.id.search_tv)
    TextView search_tv;
    @BindView(R.id.content_edt)
    EditText content_edt;
    @BindView(R.id.delect_img)
    ImageView delect_img;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
    /**
     * Page asked for most recently. Every reload resets it to 1, and handleMessage reads it to
     * decide between clearing the lists and appending to them.
     */
    private int page = 1;
    /**
     * Page of the last accepted search reply. Pull-up asks for lastLoadedPage + 1, so a load-more
     * whose reply never lands asks for the same page again on the next pull.
     */
    private int lastLoadedPage = 1;
    private RequestOptions requestOptions;
    private BaseQuickAdapter<MoSearchBean.ResultBean, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<MoSearchBean.ResultBean, BaseViewHolder> mFooterAdapter;
    private View footerView;
    /**
     * Rows taken from getResult(). Despite its name, mFooterAdapter shows this list inside the
     * footer view.
     */
    private List<MoSearchBean.ResultBean> mSearchList = new ArrayList<>();
    /**
     * Rows taken from getSearchResult(). mAdapter shows this list in attention_rv.
     */
    private List<MoSearchBean.ResultBean> mFooterSearchList = new ArrayList<>();
    private MoSearchBean moSearchBean;
    private String content;
    /**
     * Set true by the first what 1 reply and never reset in this class. From then on, pulls repeat
     * or extend the search instead of the recommendations.
     */
    private boolean isOpen = false;//用来判断加载更多是否加载推荐的，是否加载搜索的


    @Override
    public void initData(Bundle savedInstanceState) {

        // Shared by both adapters, so every avatar shows the logo while Glide loads it.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);

        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        initRecyclerView();
    }

    private void initRecyclerView() {

        // Inflated with a null parent because it is attached later as mAdapter's footer rather
        // than to a layout here.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_my_attention_rv, null);

        RecyclerView footerRv = footerView.findViewById(R.id.my_attention_foot_rv);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        footerRv.setLayoutManager(manager);
        footerRv.addItemDecoration(new Divider(mContext, R.drawable.divider_post_recycler_crude_1dp));


        // Backed by mSearchList, so this adapter is notified whenever that list changes.
        mFooterAdapter = new BaseQuickAdapter<MoSearchBean.ResultBean, BaseViewHolder>(R.layout.item_my_attention_rv, mSearchList) {
            @Override
            protected void convert(BaseViewHolder helper, final MoSearchBean.ResultBean item) {

                ImageView deleteImg = helper.getView(R.id.delete_img);
                CircleImageView headCircle = helper.getView(R.id.head_circle);
                TextView attentionTv = helper.getView(R.id.attention_tv);

                helper.setText(R.id.name_tv, item.getName());
                helper.setText(R.id.signature_tv, item.getUserSign());

                Glide.with(mContext)
                        .load(StaticBean.IMG_DOMAIN + item.getAvatar())
                        .apply(requestOptions)
                        .into(headCircle);


                // Hides the follow button on the row that belongs to the logged-in user.
                if (item.getUserId().equals(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                    attentionTv.setVisibility(View.GONE);
                } else {
                    attentionTv.setVisibility(View.VISIBLE);
                }
                // Only the exact string "0" gets the not-followed style; any other value gets the
                // followed style.
                if (item.getEachOtherAttention().equals("0")) {
                    attentionTv.setText("+ 关注");
                    attentionTv.setTextColor(Color.parseColor("#FF0967"));
                    attentionTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention_not_bg));
                } else {
                    attentionTv.setText("已关注");
                    attentionTv.setTextColor(ContextCompat.getColor(mContext, R.color.text99));
                    attentionTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention_bg));
                }
                deleteImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the row from the local list only. No presenter call is made.
                        mSearchList.remove(item);
                        notifyDataSetChanged();
                    }
                });
                //关注，取关
                attentionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog stays open until hideLoading runs on the reply.
                        LoadingDialogUtil.show(mContext, "请稍等...");
                        // Sends "0" for the not-followed state and "1" for anything else, leaving
                        // the follow or unfollow choice to attentionAndCancel.
                        if (item.getEachOtherAttention().equals("0")) {
                            mPresenter.attentionAndCancel(Message.obtain(MoSearchActivity.this, "msg"), item.getUserId(), "0");
                        } else {
                            mPresenter.attentionAndCancel(Message.obtain(MoSearchActivity.this, "msg"), item.getUserId(), "1");
                        }
                    }
                });
            }

        };
        footerRv.setAdapter(mFooterAdapter);

        LinearLayoutManager attentionManager = new LinearLayoutManager(mContext);
        attentionManager.setOrientation(LinearLayoutManager.VERTICAL);
        attention_rv.setLayoutManager(attentionManager);
        attention_rv.addItemDecoration(new Divider(mContext, R.drawable.divider_post_recycler_crude_1dp));
        // Binds rows the same way as the footer adapter but sets no delete handler. It is backed
        // by mFooterSearchList.
        mAdapter = new BaseQuickAdapter<MoSearchBean.ResultBean, BaseViewHolder>(R.layout.item_my_attention_rv, mFooterSearchList) {
            @Override
            protected void convert(BaseViewHolder helper, final MoSearchBean.ResultBean item) {

                CircleImageView headCircle = helper.getView(R.id.head_circle);
                TextView attentionTv = helper.getView(R.id.attention_tv);

                helper.setText(R.id.name_tv, item.getName());
                helper.setText(R.id.signature_tv, item.getUserSign());

                Glide.with(mContext)
                        .load(StaticBean.IMG_DOMAIN + item.getAvatar())
                        .apply(requestOptions)
                        .into(headCircle);

                if (item.getUserId().equals(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                    attentionTv.setVisibility(View.GONE);
                } else {
                    attentionTv.setVisibility(View.VISIBLE);
                }
                if (item.getEachOtherAttention().equals("0")) {
                    attentionTv.setText("+ 关注");
                    attentionTv.setTextColor(Color.parseColor("#FF0967"));
                    attentionTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention_not_bg));
                } else {
                    attentionTv.setText("已关注");
                    attentionTv.setTextColor(ContextCompat.getColor(mContext, R.color.text99));
                    attentionTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention_bg));
                }

                //关注，取关
                attentionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingDialogUtil.show(mContext, "请稍等...");
                        if (item.getEachOtherAttention().equals("0")) {
                            mPresenter.attentionAndCancel(Message.obtain(MoSearchActivity.this, "msg"), item.getUserId(), "0");
                        } else {
                            mPresenter.attentionAndCancel(Message.obtain(MoSearchActivity.this, "msg"), item.getUserId(), "1");

                        }
                    }
                });
            }

        };

        // Puts the recommended list below the search results, so both scroll as one list.
        mAdapter.addFooterView(footerView);
        attention_rv.setAdapter(mAdapter);
        initListener();

        // First load: page 1 of recommendations, 20 per page, for the logged-in user.
        // handleMessage handles the reply.
        LoadingDialogUtil.show(this, "请稍等...");
        mPresenter.searchRecommend(Message.obtain(this, "msg"), page + "", "20", LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
    }

    /*
     * 事件点击
     * */
    @OnClick({R.id.back_img, R.id.delect_img, R.id.search_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:

                finish();
                break;
            case R.id.delect_img:
                content_edt.setText("");

                break;
            case R.id.search_tv:
                content = content_edt.getText().toString();
                // Empty input shows a toast and sends no request, so page and isOpen stay as they
                // were.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.TextToast(mContext, "请输入内容");
                    return;
                }
                // Hiding the keyboard needs a window token, which is taken from the decor view
                // when one exists.
                View view1 = getWindow().peekDecorView();//用来拿window当中最顶层的view
                if (view1 != null) {//如果不等于空
                    //才能调用下面的方法，要不会报错
                    InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
                // Resetting page to 1 makes the what 1 reply clear both lists rather than append
                // to them.
                page = 1;
                LoadingDialogUtil.show(this, "请稍等...");
                // isOpen is only set once this reply is handled, so until then a pull still
                // targets the recommendations.
                mPresenter.search(Message.obtain(this, "msg"), page + "", "20", content, LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                break;
        }
    }

    /*
     * 监听点击事件 还有下拉刷新加载更多
     * */
    private void initListener() {

        mFooterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mContext, AcrossDetailsActivity.class);
                // position indexes mSearchList directly because this adapter has no header.
                intent.putExtra("showId", mSearchList.get(position).getUserId());
                startActivity(intent);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mContext, AcrossDetailsActivity.class);
                // The footer of mAdapter comes after every data row, so position still indexes
                // mFooterSearchList.
                intent.putExtra("showId", mFooterSearchList.get(position).getUserId());
                startActivity(intent);
            }
        });

        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // A pull-down always restarts at page 1 and repeats whichever query is active.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1;
                    if (isOpen) {
                        mPresenter.search(Message.obtain(MoSearchActivity.this, "msg"), page + "", "20", content, LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                    } else {
                        mPresenter.searchRecommend(Message.obtain(MoSearchActivity.this, "msg"), page + "", "20", LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                    }
                } else {
                    // Pull-up only pages the search. The recommendations have no load-more, so the
                    // spinner is just stopped.
                    if (isOpen) {
                        page = lastLoadedPage + 1;
                        Message loadMoreMessage = Message.obtain(MoSearchActivity.this, "msg");
                        // Tags the message with its page so handleMessage can drop the reply if a
                        // page-1 reload has changed page in the meantime.
                        loadMoreMessage.arg1 = page;
                        mPresenter.search(loadMoreMessage, page + "", "20", content, LoginUserInfoUtil.getLoginUserInfoBean().getUserId());

                    } else {
                        swipe_container.setRefreshing(false);
                    }
                }
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mo_search;
    }

    @Override
    public MoSearchPresenter obtainPresenter() {
        return new MoSearchPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

        // Also stops the refresh spinner, so each reply ends any pull in progress.
        LoadingDialogUtil.cancel();
        swipe_container.setRefreshing(false);

    }

    @Override
    public void showMessage(@NonNull String message) {

        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only what codes 0, 1 and 2 are handled; any other code is ignored.
        switch (message.what) {
            case 0:
                moSearchBean = (MoSearchBean) message.obj;
                // A page-1 reply replaces the recommended list; any other page appends to it.
                if (page == 1) {
                    mSearchList.clear();
                }
                mSearchList.addAll(moSearchBean.getResult());
                mFooterAdapter.notifyDataSetChanged();
                break;

            case 1:
                // Set before the stale check, so even a dropped reply switches later pulls to
                // search mode.
                isOpen = true;
                moSearchBean = (MoSearchBean) message.obj;
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && message.arg1 != page) {
                    break;
                }
                // Only accepted replies advance lastLoadedPage. Example: lastLoadedPage is 2, so
                // pull-up sends page 3 with arg1 3. A pull-down then sets page to 1. The page-3
                // reply fails 3 != 1 and is dropped, while the page-1 reply, whose arg1 is 0,
                // passes.
                lastLoadedPage = page;
                if (page == 1) {
                    // Page 1 clears both lists so a new query replaces the old results. Later
                    // pages append to both lists, the recommended one included.
                    mSearchList.clear();
                    mFooterSearchList.clear();
                }
                mSearchList.addAll(moSearchBean.getResult());
                mFooterSearchList.addAll(moSearchBean.getSearchResult());
                mAdapter.notifyDataSetChanged();
                mFooterAdapter.notifyDataSetChanged();
                break;
            case 2:
                // Reloads page 1 of whichever query is active, the same as a pull-down.
                page = 1;
                if (isOpen) {
                    mPresenter.search(Message.obtain(this, "msg"), page + "", "20", content, LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                } else {
                    mPresenter.searchRecommend(Message.obtain(this, "msg"), page + "", "20", LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                }

                break;
        }

    }

}
