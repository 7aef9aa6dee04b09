/*
 * Shows video search results in a two-column grid that can be pulled from the top to reload or
 * from the other end to load more. A query arrives as an event tagged "HomeSearch_CONTENT" and is
 * sent to the presenter with the fixed argument "2", page size "20" and the logged-in user id.
 * Replies come back through handleMessage, which either replaces or appends to mList and then
 * notifies the adapter. Each request first sets requestPage, but page only advances when a
 * non-empty reply for that page arrives. The fragment registers with the event bus in initData and
 * unregisters in onDestroy.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeSearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeSearchBean;
import com.vallanex.mvpart.douxi.mvp.presenter.fragment.SearchVideoPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AttentionDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 搜索 视频
 */
public class SearchVideoFragment extends BaseFragment<SearchVideoPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
    /**
     * Holds the logo placeholder shared by the avatar and cover loads. It is built in initData
     * before the adapter can bind any row.
     */
    private RequestOptions requestOptions;
    /**
     * Backed directly by mList, so changing mList and calling notifyDataSetChanged is how the grid
     * updates.
     */
    private BaseQuickAdapter<HomeSearchBean.ResultBean, BaseViewHolder> mAdapter;
    /**
     * Last page whose results are shown. The item click passes this value on.
     */
    private int page = 1;
    /**
     * Page of the last request. When a result arrives, 1 means it replaces mList and anything
     * higher means it is appended.
     */
    private int requestPage = 1;
    private List<HomeSearchBean.ResultBean> mList = new ArrayList<>();
    /**
     * Last reply accepted by handleMessage. Only its result list is read.
     */
    private HomeSearchBean homeSearchBean;
    /**
     * Current query text, reused by both refresh directions. It is null until the first event, so
     * a refresh before any search passes null as the query.
     */
    private String HomeSearch;

    /**
     * A new query resets both counters to 1, so its reply replaces mList. arg1 is not set on this
     * message, so handleMessage does not test it as a load-more reply.
     */
    @Subscriber(tag = "HomeSearch_CONTENT")
    public void  search(String search){
        this.HomeSearch = search;
        this.page = 1;
        this.requestPage = 1;
        mPresenter.search(Message.obtain(this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getUserId(),"2",page+"","20",this.HomeSearch);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so queries stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Takes no arguments, because the query only arrives later through the event bus.
     */
    public static SearchVideoFragment newInstance() {
        SearchVideoFragment fragment = new SearchVideoFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_video, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);
        // Registration happens after the view exists, so the subscriber can use mPresenter and the
        // bound views.
        EventBus.getDefault().register(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        // Avatar and cover are relative paths, and StaticBean.IMG_DOMAIN is put in front of each
        // before loading.
        mAdapter = new BaseQuickAdapter<HomeSearchBean.ResultBean, BaseViewHolder>(R.layout.item_search_synthesize, mList) {
            @Override
            protected void convert(BaseViewHolder helper, HomeSearchBean.ResultBean data) {

                ImageView img_view = helper.getView(R.id.img_view);
                CircleImageView head_circle_img = helper.getView(R.id.head_circle_img);

                Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN +data.getAvatar()).apply(requestOptions).into(head_circle_img);
                Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN + data.getCover()).apply(requestOptions).into(img_view);
                helper.setText(R.id.name_tv,data.getUserName());
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Must run after mAdapter is created, because it attaches the item click listener to
        // mAdapter.
        initListener();
    }

    private void initListener() {
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pulling from the top reloads page 1 with the same query. Pulling from the other
                // end requests page + 1. page only moves on once that page returns results.
                if (direction == SwipyRefreshLayoutDirection.TOP){
                    page = 1;
                    requestPage = 1;
                    mPresenter.search(Message.obtain(SearchVideoFragment.this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getUserId(),"2",page+"","20",HomeSearch);
                }else {
                    requestPage = page + 1;
                    Message loadMoreMessage = Message.obtain(SearchVideoFragment.this,"msg");
                    // arg1 carries the requested page so that a late reply can be recognised. With
                    // page 3, a bottom pull sends arg1 4. If a top pull then sets requestPage to
                    // 1, the page-4 reply has arg1 4, which is not 1, and it is dropped.
                    loadMoreMessage.arg1 = requestPage;
                    mPresenter.search(loadMoreMessage, LoginUserInfoUtil.getLoginUserInfoBean().getUserId(),"2",requestPage+"","20",HomeSearch);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Joins the ids of every loaded video, each followed by a semicolon. For example,
                // ids 7 and 9 give "7;9;".
                StringBuffer stringBuffer = new StringBuffer();
                for(int i = 0;i<mList.size();i++){
                    stringBuffer.append(mList.get(i).getId()+";");
                }
                Intent intent = new Intent(getActivity(), AttentionDetailsActivity.class);
                intent.putExtra("videoId", mList.get(position).getId());
                intent.putExtra("userId", LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                intent.putExtra("videoIds", stringBuffer.toString());
                // Sends page, the last page that returned results, not requestPage.
                intent.putExtra("page",page);
                intent.putExtra("showId",mList.get(position).getUserId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public SearchVideoPresenter obtainPresenter() {
        return  new SearchVideoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
        // The binding sets swipe_container to null on unbind, so this check keeps a late call from
        // failing.
        if (swipe_container != null){
            swipe_container.setRefreshing(false);
            swipe_container.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {

        // Only code 0, a search result, is handled. Any other code is ignored.
        if (message.what == 0){
            // A load-more reply that a reload to page 1 has overtaken is dropped.
            if (message.arg1 != 0 && message.arg1 != requestPage) {
                return;
            }
            homeSearchBean = (HomeSearchBean) message.obj;
            // requestPage is 1 after a new query or a top pull, so the reply replaces the list
            // instead of extending it.
            if (requestPage == 1){
                mList.clear();
            }
            // An empty page leaves page where it was, so the next bottom pull asks for the same
            // page again. For example, with page 2, a request for page 3 that comes back empty
            // keeps page at 2, and the next pull again requests 3.
            if (!homeSearchBean.getResult().isEmpty()){
                page = requestPage;
            }
            mList.addAll(homeSearchBean.getResult());
            mAdapter.notifyDataSetChanged();
        }
    }

}
