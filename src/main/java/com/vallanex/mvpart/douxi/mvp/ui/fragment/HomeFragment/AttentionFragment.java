/*
 * Shows the signed-in user's followed content: a horizontal row of top followed accounts, placed
 * as a header above a vertical, paged feed of posts. Loads start from initData, a pull at either
 * end of the list, or the ATTENTION_REFRESH event. Each load calls the presenter's attentionList
 * with a page number and a page size of 20. Replies arrive in handleMessage, which refills
 * topBeanList and listBeanList, the lists the two adapters draw from. The page and lastLoadedPage
 * fields decide whether a reply replaces the feed, extends it or is ignored.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.vallanex.mvpart.douxi.mvp.model.entity.AttentionBean;
import com.vallanex.mvpart.douxi.mvp.presenter.fragment.AttentionPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AcrossDetailsActivity;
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

public class AttentionFragment extends BaseFragment<AttentionPresenter> implements IView {

    public static AttentionFragment newInstance() {
        return new AttentionFragment();
    }
    @BindView(R.id.main_recyclerView)
    RecyclerView main_recyclerView;
    /**
     * Not bound by annotation: it lives in the header layout and is looked up in initData, so it
     * is null until then.
     */
    RecyclerView standard_recyclerView;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
    @BindView(R.id.not_data_rl)
    RelativeLayout not_data_rl;

    /**
     * Runs only for a logged-in user. It shows a waiting dialog and reloads from page 1, leaving
     * arg1 unset so the reply counts as a reload.
     */
    @Subscriber(tag = "ATTENTION_REFRESH")
    public void ATTENTION_REFRESH(String data){
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
            LoadingDialogUtil.show(getContext(), "请稍等...");
            page = 1;
            mPresenter.attentionList(Message.obtain(this, "msg"), page + "", "20");
        }
    }
    /**
     * Only reveals the empty-state view; the lists and adapters keep their items.
     */
    @Subscriber(tag = "QUIT_APP")
    public void quitApp(String data){
        not_data_rl.setVisibility(View.VISIBLE);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops delivering ATTENTION_REFRESH
        // and QUIT_APP to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attention, container, false);
    }

    private View headVeiw;
    /**
     * The page most recently requested, which can run ahead of the data actually shown.
     */
    private int page = 1;
    /**
     * The last page whose reply was applied. Load-more counts from here, so a request that never
     * came back is asked for again. For example, with pages 1 and 2 loaded, a pull-up asks for 3;
     * if that reply never arrives, the next pull-up asks for 3 again, not 4.
     */
    private int lastLoadedPage = 1;
    private AttentionBean attentionBean;
    private BaseQuickAdapter<AttentionBean.TopBean, BaseViewHolder> mStandardAdapter;//特别关注
    private BaseQuickAdapter<AttentionBean.ListBean, BaseViewHolder> mMaindAdapter;//动态

    /**
     * These same list objects are handed to the adapters, so they must be changed in place and
     * never reassigned.
     */
    private List<AttentionBean.TopBean> topBeanList = new ArrayList<>();
    private List<AttentionBean.ListBean> listBeanList = new ArrayList<>();
    private RequestOptions requestOptions;

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);

        // Inflated without a parent because the main adapter attaches it as its header.
        headVeiw = LayoutInflater.from(getActivity()).inflate(R.layout.head_attention, null);
        standard_recyclerView = headVeiw.findViewById(R.id.standard_recyclerView);

        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        //列表显示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        main_recyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        standard_recyclerView.setLayoutManager(linearLayoutManager1);

        setAdapter();//设置适配器

        // The first load happens only when a user id is present; otherwise the feed stays empty
        // until an ATTENTION_REFRESH event.
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
            page = 1;
            mPresenter.attentionList(Message.obtain(this, "msg"), page + "", "20");
        }
    }

    private void setAdapter(){
        mStandardAdapter = new BaseQuickAdapter<AttentionBean.TopBean, BaseViewHolder>(R.layout.item_attention_standard,topBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, final AttentionBean.TopBean item) {
                // 加载图片
                CircleImageView up_head_img = ((CircleImageView)helper.getView(R.id.head_circle_img));
                // The avatar path from the server is relative and is joined to IMG_DOMAIN; the
                // placeholder shows until the image loads.
                Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN+item.getAvatar()).apply(requestOptions).into(up_head_img);
                helper.setText(R.id.name_tv, item.getName());
            }
        };
        mMaindAdapter = new BaseQuickAdapter<AttentionBean.ListBean, BaseViewHolder>(R.layout.item_attention_maind,listBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, final AttentionBean.ListBean item) {
                // 加载图片
                CircleImageView up_head_img = ((CircleImageView)helper.getView(R.id.up_head_img));
                ImageView longImg = ((ImageView)helper.getView(R.id.longImg));

                RelativeLayout mo_rl = ((RelativeLayout)helper.getView(R.id.mo_rl));
                Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN+item.getAvatar()).apply(requestOptions).into(up_head_img);
                Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN+item.getCover()).apply(requestOptions).into(longImg);

                TextView state_tv = ((TextView)helper.getView(R.id.state_tv));
                TextView state_tv2 = ((TextView)helper.getView(R.id.state_tv2));

                TextView time_tv = ((TextView)helper.getView(R.id.time_tv));
                // When both the r id and the live id are "0", the item is an ordinary post and
                // shows its publish time. Otherwise the time is hidden and both status labels are
                // shown.
                if (item.getRId().equals("0")&&item.getLiveId().equals("0")){
                    time_tv.setVisibility(View.VISIBLE);
                    time_tv.setText(item.getPublishTime());
                    state_tv.setVisibility(View.GONE);
                    state_tv2.setVisibility(View.GONE);
                }else {
                    time_tv.setVisibility(View.GONE);
                    state_tv.setVisibility(View.VISIBLE);
                    state_tv2.setVisibility(View.VISIBLE);
                    state_tv.setText("直播中");
                }
                // The name is followed by a separator dot so it reads inline with the content
                // text.
                helper.setText(R.id.name_tv, item.getUserName()+"  ·  ");
                helper.setText(R.id.content_tv, item.getVideoName());
                helper.setText(R.id.look_number_tv, item.getWatchCount());
                helper.setText(R.id.like_number_tv, item.getLikeCount());
                helper.setText(R.id.comment_number_tv, item.getCommentCount());
                helper.setText(R.id.share_number_tv, item.getShareCount());
                // Set again on every bind because view holders are reused. It opens the poster's
                // profile by uid.
                mo_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), AcrossDetailsActivity.class);
                        intent.putExtra("showId",item.getUid());
                        startActivity(intent);
                    }
                });
            }
        };

        // As a header, the top-accounts row scrolls together with the feed.
        mMaindAdapter.addHeaderView(headVeiw);
        main_recyclerView.setAdapter(mMaindAdapter);
        standard_recyclerView.setAdapter(mStandardAdapter);
        initListener();
    }

    private void initListener() {
        mMaindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Joins the ids of all loaded posts, each followed by ";". For ids 5 and 7 this
                // gives "5;7;". The detail screen also receives the current page.
                StringBuffer ids = new StringBuffer();
                for (int i=0;i<listBeanList.size();i++){
                    ids.append(listBeanList.get(i).getId()+";");
                }
                Intent intent = new Intent(getActivity(), AttentionDetailsActivity.class);
                intent.putExtra("videoId",listBeanList.get(position).getId());
                intent.putExtra("userId",LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                intent.putExtra("videoIds",ids.toString());
                intent.putExtra("showId",listBeanList.get(position).getUid());
                intent.putExtra("page",page);
                startActivity(intent);
            }
        });
        // Tapping a top account opens that account's profile by uid.
        mStandardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), AcrossDetailsActivity.class);
                intent.putExtra("showId",topBeanList.get(position).getUid());
                startActivity(intent);
            }
        });
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                //刷新
                if(direction == SwipyRefreshLayoutDirection.TOP){
                    // A pull from the top restarts at page 1 with no arg1 tag, so the reply
                    // replaces the feed.
                    page = 1;
                    mPresenter.attentionList(Message.obtain(AttentionFragment.this, "msg"), page + "", "20");
                    //加载
                }else {
                    // The request is tagged with its page in arg1 so handleMessage can spot a
                    // reply made stale by a later reload.
                    page = lastLoadedPage + 1;
                    Message loadMoreMessage = Message.obtain(AttentionFragment.this, "msg");
                    loadMoreMessage.arg1 = page;
                    mPresenter.attentionList(loadMoreMessage, page + "", "20");
                }
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
        swipe_container.setRefreshing(false);
        swipe_container.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // what 0 carries an AttentionBean; messages with any other value are ignored.
        if (message.what == 0) {
            attentionBean = (AttentionBean) message.obj;

            // The top row is replaced by every reply, including load-more replies and replies
            // dropped by the check below.
            topBeanList.clear();
            topBeanList.addAll(attentionBean.getTop());
            mStandardAdapter.notifyDataSetChanged();

            // A load-more reply that a reload to page 1 has overtaken is dropped.
            if (message.arg1 != 0 && message.arg1 != page) {
                return;
            }
            // Recorded only for applied replies; this is what the next load-more counts from.
            lastLoadedPage = page;
            // Page 1 replaces the feed; any later page is appended.
            if(page==1){
                listBeanList.clear();
            }
            listBeanList.addAll(attentionBean.getList());
            mMaindAdapter.notifyDataSetChanged();

            // The empty-state view follows the total feed size after merging, not the size of this
            // reply.
            if(listBeanList.size()<1){
                not_data_rl.setVisibility(View.VISIBLE);
            }else {
                not_data_rl.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public AttentionPresenter obtainPresenter() {
        // The presenter is built from the application-wide component obtained through the hosting
        // activity.
        return new AttentionPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }
}
