/*
 * Shows a three-column grid of video covers with like counts, filled from a list that arrives over
 * the default EventBus under the tag "ProductionFragment". The fragment registers with the bus in
 * onCreate and unregisters in onDestroy, so events can reach it before its view exists or after
 * the view is gone. onCreateView inflates the layout, prepares the image options and swipe colors,
 * then builds the grid from whatever list is held. Each later event replaces the list, and the
 * grid is rebuilt if a view is present.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment.AcrossDetailsFragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.LookOtherInfoBean;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ProductionFragment extends Fragment{

    private RecyclerView recyclerView;

    private View mView;

    private MySwipyRefreshLayout fragment_production_srl;

    /**
     * Rebuilt by initView each time, over the list held in videoList at that moment.
     */
    private BaseQuickAdapter<LookOtherInfoBean.VideosBean.VideoListBean, BaseViewHolder> mAdapter;

    /**
     * Placeholder-only Glide options created in onCreateView, which the adapter reads when binding
     * each item.
     */
    RequestOptions requestOptions;
    private List<LookOtherInfoBean.VideosBean> videosBean;
    /**
     * Starts empty, so the first grid shows nothing until an event arrives.
     */
    private List<LookOtherInfoBean.VideosBean.VideoListBean> videoList = new ArrayList<>();

    public static ProductionFragment newInstance(String type){
        ProductionFragment productionFragment = new ProductionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        productionFragment.setArguments(bundle);
        return productionFragment;
    }


    /**
     * Swaps in the event's list; when no view exists yet, the list is only stored and picked up by
     * initView from onCreateView later.
     */
    @Subscriber(tag = "ProductionFragment")
    public void refresh(List<LookOtherInfoBean.VideosBean.VideoListBean> videoListList) {
        this.videoList = videoListList;
        if (getView() != null) {
            initView();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_production, null);
        fragment_production_srl = mView.findViewById(R.id.fragment_production_srl);
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);

        fragment_production_srl.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,android.R.color.holo_red_light);

        initView();
        return mView;
    }


    private void initView() {
        recyclerView = mView.findViewById(R.id.recyclerView);
        // The second argument fixes the grid at three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new BaseQuickAdapter<LookOtherInfoBean.VideosBean.VideoListBean, BaseViewHolder>(R.layout.item_fragment_production, videoList){
            @Override
            protected void convert(BaseViewHolder helper, LookOtherInfoBean.VideosBean.VideoListBean item) {
                // The cover URL is StaticBean.IMG_DOMAIN followed by the item's cover path, and
                // the logo shows while it loads.
                Glide.with(getActivity())
                        .load(StaticBean.IMG_DOMAIN + item.getCover())
                        .apply(requestOptions)
                        .into((ImageView)helper.getView(R.id.item_fragment_production_iv));
                // Appending "" turns the count into text, so the CharSequence overload of setText
                // is used instead of one taking an int.
                helper.setText(R.id.item_fragment_production_nuum,item.getLikeCount() + "");
            }
        };
        recyclerView.setAdapter(mAdapter);

    }
}
