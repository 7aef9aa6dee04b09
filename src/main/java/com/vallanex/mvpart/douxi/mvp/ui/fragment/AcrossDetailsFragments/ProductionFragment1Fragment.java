/*
 * Shows a paged three-column grid of one user's videos and opens a detail screen for a tapped
 * video. Pulling down on the swipe layout asks the presenter for page 1, and pulling up asks for
 * the next page. Replies come back through handleMessage, which replaces or extends the single
 * list the adapter shows. A subscriber under the tag "ProductionFragment1Fragment" can also
 * replace that list outright. The page and loadingPage counters together decide whether a reply
 * clears or appends, and whether a late load-more reply is ignored.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment.AcrossDetailsFragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.model.entity.LookOtherInfoBean;
import com.vallanex.mvpart.douxi.mvp.presenter.ProductionFragment1Presenter;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AttentionDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class ProductionFragment1Fragment extends BaseFragment<ProductionFragment1Presenter> implements IView{

    private RecyclerView recyclerView;

    private MySwipyRefreshLayout fragment_production_srl;

    private BaseQuickAdapter<LookOtherInfoBean.VideosBean.VideoListBean, BaseViewHolder> mAdapter;

    RequestOptions requestOptions;
    private LookOtherInfoBean lookOtherInfoBean;
    /**
     * Read from the arguments, sent with every page request, and passed on to the detail screen.
     */
    private String showId;
    /**
     * Last page whose reply has been applied; it starts at 1 as if page 1 were already shown.
     */
    private int page = 1;
    /**
     * Page most recently requested; each reply is checked against it and then copied into page.
     */
    private int loadingPage = 1;

    /**
     * The one list the adapter shows. handleMessage changes it in place, while refresh swaps it
     * for another list, so after a swap the adapter must be rebuilt over the new list.
     */
    List<LookOtherInfoBean.VideosBean.VideoListBean> videoListBeans = new ArrayList<>();

    public static ProductionFragment1Fragment newInstance(String showId){
        ProductionFragment1Fragment productionFragment1Fragment = new ProductionFragment1Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("showId", showId);
        productionFragment1Fragment.setArguments(bundle);
        return productionFragment1Fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_production, container, false);
        return view;
    }

    @Subscriber(tag = "ProductionFragment1Fragment")
    public void refresh(List<LookOtherInfoBean.VideosBean.VideoListBean> videoList) {
        // Rebuilding the adapter next is needed because the old adapter still holds the previous
        // list.
        this.videoListBeans = videoList;
        initAdapter();
    }


    /**
     * Login user's id for requests, with "0" used when the stored id is empty.
     */
    private String userid = "0";
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fragment_production_srl = getActivity().findViewById(R.id.fragment_production_srl);
        recyclerView = getActivity().findViewById(R.id.recyclerView);

        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);

        fragment_production_srl.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,android.R.color.holo_red_light);

        showId = getArguments().getString("showId");
        if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())){
            userid = "0";
        }else{
            userid = LoginUserInfoUtil.getLoginUserInfoBean().getUserId();
        }
        // initAdapter needs recyclerView and requestOptions from above, and initListener needs the
        // swipe layout, so these calls must come after the lookups.
        initAdapter();
        initListener();
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new BaseQuickAdapter<LookOtherInfoBean.VideosBean.VideoListBean, BaseViewHolder>(R.layout.item_fragment_production, videoListBeans){
            @Override
            protected void convert(BaseViewHolder helper, LookOtherInfoBean.VideosBean.VideoListBean item) {
                // Here the cover is loaded as given, without the image-domain prefix that the
                // other grid adds.
                Glide.with(getActivity())
                        .load(item.getCover())
                        .apply(requestOptions)
                        .into((ImageView)helper.getView(R.id.item_fragment_production_iv));
                helper.setText(R.id.item_fragment_production_nuum,item.getLikeCount() + "");
            }
        };
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Joins the ids of every loaded video, each followed by ";". For example, ids 12
                // and 15 give "12;15;".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0;i<videoListBeans.size();i++){
                    stringBuffer.append(videoListBeans.get(i).getId() + ";");
                }
                Intent intent = new Intent(getActivity(), AttentionDetailsActivity.class);
                // The raw login id, which may be empty, unlike the userid field that falls back to
                // "0".
                intent.putExtra("userId",LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                intent.putExtra("videoId",videoListBeans.get(position).getId());
                intent.putExtra("videoIds",stringBuffer.toString());
                // page is the last page number that has loaded, so it matches the number of pages
                // behind videoIds.
                intent.putExtra("page",page);
                intent.putExtra("showId",showId);
                startActivity(intent);
            }
        });

    }

    private void initListener() {
        fragment_production_srl.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP means a pull down from the top, which reloads; the other direction loads the
                // next page.
                if(direction == SwipyRefreshLayoutDirection.TOP){
                    refresh();
                } else {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // The counter moves only when the result arrives. For example, with page 2 shown, this asks
        // for "3".
        loadingPage = page + 1;
        Message loadMoreMessage = Message.obtain(this,"msg");
        // arg1 carries the requested page so handleMessage can match the reply to this request.
        loadMoreMessage.arg1 = loadingPage;
        mPresenter.otherIndexInfo(loadMoreMessage,loadingPage + "",showId,userid);
    }

    private void refresh() {
        // Requesting page 1 makes handleMessage clear the list before adding the result, instead
        // of appending to it.
        loadingPage = 1;
        // arg1 is left unset here, and handleMessage compares arg1 only when it is non-zero.
        mPresenter.otherIndexInfo(Message.obtain(this,"msg"),loadingPage + "",showId,userid);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the spinner for either direction when the presenter reports loading done.
        fragment_production_srl.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0, a page reply, is handled; other codes are ignored.
        switch (message.what){
            case 0:{
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && message.arg1 != loadingPage) {
                    break;
                }
                lookOtherInfoBean = (LookOtherInfoBean)message.obj;
                // Worked case: with page 2 shown, loadMore sets loadingPage to 3, and the reply
                // carries arg1 3, so page becomes 3 and its videos are appended. A pull down sets
                // loadingPage to 1, so the list is cleared first.
                page = loadingPage;
                if (page == 1){
                    videoListBeans.clear();
                }
                videoListBeans.addAll(lookOtherInfoBean.getVideos().getVideoList());

                // Redraws the whole grid, because the list may have been cleared as well as
                // extended.
                mAdapter.notifyDataSetChanged();
            }
            break;

            default:
                break;
        }
    }



    @Override
    public void setData(@Nullable Object data) {

    }

    @Nullable
    @Override
    public ProductionFragment1Presenter obtainPresenter() {
        // Builds the presenter from the app component found through the activity.
        return new ProductionFragment1Presenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

}
