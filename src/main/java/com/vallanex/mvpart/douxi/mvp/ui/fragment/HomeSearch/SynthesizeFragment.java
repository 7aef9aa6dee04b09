/*
 * Shows combined search results: a two-column video grid, with a header holding a horizontal strip
 * of user avatars plus a detail row for the first user, and a footer holding a two-column grid of
 * live entries. Queries arrive as events tagged "HomeSearch_CONTENT" and go to the presenter with
 * the fixed argument "4" and page size "20". handleMessage code 0 takes a SynthesizeBean, replaces
 * or appends all three lists, redraws the first-user row and notifies all three adapters. Code 1
 * answers the follow toggle by showing its text and reloading page 1. page holds the page of the
 * latest request, and lastLoadedPage holds the last page whose reply was accepted.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeSearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.SynthesizeBean;
import com.vallanex.mvpart.douxi.mvp.presenter.fragment.SynthesizePresenter;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AcrossDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AttentionDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.LoginActivity;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.Subscriber;

public class SynthesizeFragment extends BaseFragment<SynthesizePresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
    /**
     * Inflated without a parent and added to mAdapter as header and footer, so both scroll
     * together with the video grid.
     */
    private View headView;
    private View tailView;
    private BaseQuickAdapter<SynthesizeBean.VideosBean, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<SynthesizeBean.LivesBean, BaseViewHolder> mTailAdapter;
    private BaseQuickAdapter<SynthesizeBean.UsersBean, BaseViewHolder> mUserAdapter;
    /**
     * These header and footer child views are looked up once in initHeadview and are used later by
     * the listeners and by handleMessage.
     */
    RecyclerView recyclerView_heng;
    RecyclerView recyclerView_tail;
    CircleImageView one_held_img;
    TextView one_name_tv;
    TextView one_content_tv;
    TextView attention_tv;
    LinearLayout all_user_ll;
    LinearLayout moer_ll;
    /**
     * Its placeholder is set in initData before any adapter is created, and it is shared by every
     * image load here.
     */
    RequestOptions options = new RequestOptions();
    private List<SynthesizeBean.VideosBean> mList = new ArrayList<>();
    private List<SynthesizeBean.UsersBean> mUserList = new ArrayList<>();
    private List<SynthesizeBean.LivesBean> mTailList = new ArrayList<>();
    private SynthesizeBean synthesizeBean;
    /**
     * Page of the most recent request. handleMessage compares a reply's arg1 against it, and the
     * video click passes it on.
     */
    private int page = 1;
    /**
     * Set on every accepted reply, even an empty one. A bottom pull always asks for lastLoadedPage
     * + 1.
     */
    private int lastLoadedPage = 1;
    private String HomeSearch;

    /**
     * Resets page to 1 and shows the loading dialog, which hideLoading cancels. lastLoadedPage
     * becomes 1 only once the reply is accepted.
     */
    @Subscriber(tag = "HomeSearch_CONTENT")
    public void  search(String search){

        this.HomeSearch = search;
        this.page = 1;
        LoadingDialogUtil.show(getActivity(),"请稍等...");
        mPresenter.search(Message.obtain(this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getUserId(),"4",page+"","20",this.HomeSearch);
    }


    public static SynthesizeFragment newInstance() {
        SynthesizeFragment fragment = new SynthesizeFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_synthesize, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        options.placeholder(R.mipmap.logo);


        // Both views must exist before initHeadview, which looks up views inside them.
        // initHeadview in turn must run before initListener, which attaches listeners to those
        // views.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.synthesize_head, null);
        tailView = LayoutInflater.from(getContext()).inflate(R.layout.synthesize_tail, null);
        initHeadview();
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        //初始化 recyclerView - 视频
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The cover and avatar are loaded exactly as returned, with no domain prefix, and the
        // praise count goes into number_tv.
        mAdapter = new BaseQuickAdapter<SynthesizeBean.VideosBean, BaseViewHolder>(R.layout.item_search_synthesize, mList) {
            @Override
            protected void convert(BaseViewHolder helper, SynthesizeBean.VideosBean data) {

                CircleImageView head_circle_img = helper.getView(R.id.head_circle_img);
                ImageView img_view = helper.getView(R.id.img_view);

                Glide.with(getActivity()).load(data.getCover()).apply(options).into(img_view);
                Glide.with(getActivity()).load(data.getAvatar()).apply(options).into(head_circle_img);

                helper.setText(R.id.name_tv,data.getUserName());
                helper.setText(R.id.number_tv,data.getPraiseCount());
            }
        };
        // Header and footer are attached before setAdapter, so the first layout already includes
        // them.
        mAdapter.addHeaderView(headView);
        mAdapter.addFooterView(tailView);
        recyclerView.setAdapter(mAdapter);

        initListener();
    }

    private void initHeadview() {
        // The footer list is looked up here as well, from tailView rather than headView.
        recyclerView_heng = headView.findViewById(R.id.recyclerView_heng);
        recyclerView_tail = tailView.findViewById(R.id.recyclerView_tail);
        // Makes the avatar strip scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_heng.setLayoutManager(linearLayoutManager);
        one_held_img = headView.findViewById(R.id.one_held_img);
        one_name_tv = headView.findViewById(R.id.one_name_tv);
        one_content_tv = headView.findViewById(R.id.one_content_tv);
        attention_tv = headView.findViewById(R.id.attention_tv);
        all_user_ll = headView.findViewById(R.id.all_user_ll);
        moer_ll = headView.findViewById(R.id.moer_ll);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView_tail.setLayoutManager(gridLayoutManager);

        // Each user row binds only the avatar. Name and sign are shown for the first user alone,
        // in handleMessage.
        mUserAdapter = new BaseQuickAdapter<SynthesizeBean.UsersBean, BaseViewHolder>(R.layout.head_user_view, mUserList) {
            @Override
            protected void convert(BaseViewHolder helper, SynthesizeBean.UsersBean data) {
                CircleImageView head_circle_img = helper.getView(R.id.head_circle_img);
                Glide.with(getActivity()).load(data.getAvatar()).apply(options).into(head_circle_img);
            }
        };
        mTailAdapter = new BaseQuickAdapter<SynthesizeBean.LivesBean, BaseViewHolder>(R.layout.tail_user_view, mTailList) {
            @Override
            protected void convert(BaseViewHolder helper, SynthesizeBean.LivesBean data) {
                ImageView img_view = helper.getView(R.id.img_view);
                Glide.with(getActivity()).load(data.getAvatar()).apply(options).into(img_view);

                // Name and description are joined with " | ", so "A" and "B" show as "A | B".
                helper.setText(R.id.name_addres_tv,data.getName()+" | "+data.getLiveDesc());
                helper.setText(R.id.content_tv,data.getSign());
                helper.setText(R.id.number_tv,data.getOnlineCount());

            }
        };
        recyclerView_heng.setAdapter(mUserAdapter);
        recyclerView_tail.setAdapter(mTailAdapter);
    }

    private void initListener() {
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull reloads page 1 with no arg1, which replaces all lists. A bottom pull
                // requests lastLoadedPage + 1 and tags it in arg1. For example, with
                // lastLoadedPage 2, page becomes 3 and arg1 is 3.
                if (direction == SwipyRefreshLayoutDirection.TOP){
                    page = 1;
                    mPresenter.search(Message.obtain(SynthesizeFragment.this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getUserId(),"4",page+"","20",HomeSearch);
                }else {
                    page = lastLoadedPage + 1;
                    Message loadMoreMessage = Message.obtain(SynthesizeFragment.this,"msg");
                    loadMoreMessage.arg1 = page;
                    mPresenter.search(loadMoreMessage, LoginUserInfoUtil.getLoginUserInfoBean().getUserId(),"4",page+"","20",HomeSearch);
                }
            }
        });
        attention_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no user id, the login screen opens and nothing is sent.
                if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Acts on the first user in mUserList, the one shown in the header row. The
                // current flag is passed on as is: "1" sends "1", and any other value sends "0".
                // The reply arrives as code 1.
                if (TextUtils.equals(mUserList.get(0).getEachOtherAttention(),"1")){
                    mPresenter.attentionAndCancel(Message.obtain(SynthesizeFragment.this,"msg"),mUserList.get(0).getId(),"1");
                }else {
                    mPresenter.attentionAndCancel(Message.obtain(SynthesizeFragment.this,"msg"),mUserList.get(0).getId(),"0");
                }
            }
        });
        all_user_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the first user's details, passing that user's id as "showId".
                Intent intent = new Intent(getActivity(), AcrossDetailsActivity.class);
                intent.putExtra("showId",mUserList.get(0).getId());
                startActivity(intent);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Joins the ids of all loaded videos, each followed by a semicolon, so ids 7 and 9
                // give "7;9;".
                StringBuffer stringBuffer = new StringBuffer();
                for(int i = 0;i<mList.size();i++){
                    stringBuffer.append(mList.get(i).getId()+";");
                }
                Intent intent = new Intent(getActivity(), AttentionDetailsActivity.class);
                intent.putExtra("videoId", mList.get(position).getId());
                intent.putExtra("userId", LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                intent.putExtra("videoIds", stringBuffer.toString());
                // Passes page, the latest requested page, which may be ahead of lastLoadedPage
                // while a load-more is pending.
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
    public SynthesizePresenter obtainPresenter() {
        return  new SynthesizePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
        // The binding nulls swipe_container on unbind, so this check guards a late call.
        if (swipe_container != null){
            swipe_container.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {

        switch (message.what){
            case 0:
                // The cast happens before the stale check, so synthesizeBean also holds replies
                // that are then dropped.
                synthesizeBean = (SynthesizeBean) message.obj;
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && message.arg1 != page) {
                    break;
                }
                lastLoadedPage = page;
                // Page 1 clears all three lists. On later pages, users and lives are appended too,
                // so the header strip and footer grid grow with each page.
                if (page == 1){
                    mList.clear();
                    mUserList.clear();
                    mTailList.clear();
                }
                mList.addAll(synthesizeBean.getVideos());
                mUserList.addAll(synthesizeBean.getUsers());
                mTailList.addAll(synthesizeBean.getLives());
                // The detail row always mirrors mUserList.get(0). Its label, color and background
                // follow whether getEachOtherAttention is "1". With no users, the whole row is
                // hidden.
                if (mUserList.size()>0){
                    all_user_ll.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(mUserList.get(0).getAvatar()).apply(options).into(one_held_img);
                    one_name_tv.setText(mUserList.get(0).getName());
                    one_content_tv.setText(mUserList.get(0).getSign());
                    if (TextUtils.equals(mUserList.get(0).getEachOtherAttention(),"1")){
                        attention_tv.setText("已关注");
                        attention_tv.setTextColor(ContextCompat.getColor(getActivity(),R.color.text99));
                        attention_tv.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.attention_bg));
                    }else {
                        attention_tv.setText("关注");
                        attention_tv.setTextColor(ContextCompat.getColor(getActivity(),R.color.out_app));
                        attention_tv.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.attention_not_bg));
                    }
                }else {
                    all_user_ll.setVisibility(View.GONE);
                }
                // The more row appears only when there are at least two users.
                if (mUserList.size()>1){
                    moer_ll.setVisibility(View.VISIBLE);
                }else {
                    moer_ll.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
                mUserAdapter.notifyDataSetChanged();
                mTailAdapter.notifyDataSetChanged();
                break;
            // Reply to the follow toggle. Its text is shown, then page 1 is reloaded so the header
            // reflects the new flag. The reload carries no arg1, so it replaces every list.
            case 1:
                ToastUtil.TextToast(getActivity(), (String) message.obj);
                page = 1;
                mPresenter.search(Message.obtain(SynthesizeFragment.this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getUserId(),"4",page+"","20",HomeSearch);
                break;
        }
    }

}
