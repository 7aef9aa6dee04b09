/*
 * Shows a paged list of BroadcastRemindBean notify entries, with a global switch image and a
 * switch on each row, and loads the pages through the presenter. Every request hands the presenter
 * a Message bound to this view, and each reply comes back through handleMessage. There, what 0
 * carries a BroadcastRemindBean, while what 1 and 2 trigger a reload from page one. The refresh
 * listener and handleMessage share page, loadingMore and mList. The first request is fired from
 * initRecyclerVew during initData, once the adapter exists.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.BroadcastRemindBean;
import com.vallanex.mvpart.douxi.mvp.presenter.BroadcastRemindPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class BroadcastRemindActivity extends BaseActivity<BroadcastRemindPresenter> implements IView {

    /**
     * Kept so the anonymous adapter and listeners can pass the activity as a context without
     * qualifying this.
     */
    private Activity mContext=this;

    @BindView(R.id.main_title_tv)
    TextView main_title_tv;

    @BindView(R.id.broadcast_remind_rv)
    RecyclerView broadcast_remind_rv;

    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;

    /**
     * Backing list handed to mAdapter; it is changed only in handleMessage, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<BroadcastRemindBean.NotifyBean> mList=new ArrayList<>();
    private BaseQuickAdapter<BroadcastRemindBean.NotifyBean, BaseViewHolder> mAdapter;

    /**
     * Highest page merged so far; a bottom pull asks for page+1, and this only increases when that
     * page comes back with items.
     */
    private int page=1;
    /**
     * True from a bottom pull until its reply is handled; a top pull or a what 1 or 2 reload
     * resets it, which makes a later load-more reply stale.
     */
    private boolean loadingMore=false;
    private BroadcastRemindBean broadcastRemindBean;
    private RequestOptions requestOptions;

    @BindView(R.id.open_img)
    ImageView open_img;

    /**
     * Mirrors the receive flag of the latest accepted reply; the click handler reads it to choose
     * which way to toggle but never flips it itself.
     */
    private boolean isOpen=true;

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Clears both the modal dialog and the pull spinner, since requests are started from
        // either.
        LoadingDialogUtil.cancel();
        swipe_container.setRefreshing(false);
        swipe_container.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {

        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {

        switch (msg.what) {
            case 0: {

                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (msg.arg1 != 0 && !loadingMore) {
                    break;
                }
                // Example: at page 1 a bottom pull asks for page 2 with arg1 set to 2. If that
                // page has items, page becomes 2 and the items are appended. If it has none, page
                // stays 1, so the next pull asks for page 2 again.
                broadcastRemindBean= (BroadcastRemindBean) msg.obj;

                // The header switch image and isOpen are refreshed from every accepted reply,
                // load-more replies included.
                if (broadcastRemindBean.isReceiveNotify()){

                    isOpen=true;
                    open_img.setImageResource(R.mipmap.btn1);
                }else {

                    isOpen=false;
                    open_img.setImageResource(R.mipmap.btn);
                }

                if (loadingMore){

                    loadingMore=false;
                    if (!broadcastRemindBean.getNotify().isEmpty()){

                        page++;
                    }
                }else if (page==1){

                    // A non-load-more reply while page is 1 replaces the list; one arriving while
                    // page is above 1 is appended without clearing.
                    mList.clear();
                }

                mList.addAll(broadcastRemindBean.getNotify());
                mAdapter.notifyDataSetChanged();
            }

            break;
            case 1: {

                // Both codes drop any pending bottom pull and refetch the first page of 20, so the
                // list and switch state are reloaded from the server.
                page=1;
                loadingMore=false;
                mPresenter.liveNotify(Message.obtain(this, "msg"), page+"", "20", "", "0", "");
            }
            break;
            case 2: {

                page=1;
                loadingMore=false;
                mPresenter.liveNotify(Message.obtain(this, "msg"), page+"", "20", "", "0", "");
            }
            break;

            default:

                break;

        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Must be built before initRecyclerVew, because the adapter's convert applies it to every
        // avatar load.
        requestOptions  = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);
        main_title_tv.setText("开播提醒");

        initRecyclerVew();

        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
    }

    private void initRecyclerVew() {

        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        broadcast_remind_rv.setLayoutManager(manager);

        mAdapter = new BaseQuickAdapter<BroadcastRemindBean.NotifyBean, BaseViewHolder>(R.layout.item_broadcast_remind_rv,mList) {
            @Override
            protected void convert(BaseViewHolder helper, final BroadcastRemindBean.NotifyBean item) {

                ImageView open_btn=helper.getView(R.id.open_btn);
                CircleImageView head_circle_img=helper.getView(R.id.head_circle_img);

                Glide.with(mContext).load(StaticBean.IMG_DOMAIN+item.getAvatar()).apply(requestOptions).into(head_circle_img);

                // The listener is replaced on every bind, so a recycled row always sends the
                // notifyId of the item it currently shows.
                open_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        LoadingDialogUtil.show(mContext,"请稍等...");
                        mPresenter.liveNotify2(Message.obtain(BroadcastRemindActivity.this, "msg"), item.getNotifyId(), "");
                    }
                });

                helper.setText(R.id.name_tv,item.getName());
                helper.setText(R.id.signature_tv,item.getSign());

                // Any open value other than exactly the string 1, null included, shows the off
                // image.
                if (TextUtils.equals(item.getOpen(),"1")){

                    open_btn.setImageResource(R.mipmap.btn1);
                }else {

                    open_btn.setImageResource(R.mipmap.btn);
                }
            }
        };

        broadcast_remind_rv.setAdapter(mAdapter);
        initListener();

        LoadingDialogUtil.show(mContext,"请稍等...");
        // First request for page 1 with page size 20; its reply reaches handleMessage case 0 while
        // page is 1, so it clears and fills mList.
        mPresenter.liveNotify(Message.obtain(this,"msg"),page+"","20","","0","");
    }

    private void initListener() {

        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // A top pull reloads page one; the reply to any bottom pull still in flight is
                // then dropped by handleMessage.
                if(direction == SwipyRefreshLayoutDirection.TOP){

                    page=1;
                    loadingMore=false;
                    mPresenter.liveNotify(Message.obtain(BroadcastRemindActivity.this,"msg"),page+"","20","","0","");

                }else {

                    // page goes up only when the response brings data.
                    loadingMore=true;
                    Message loadMoreMessage = Message.obtain(BroadcastRemindActivity.this,"msg");
                    // arg1 tags the reply as a load-more so handleMessage can tell it apart from a
                    // page-one reply.
                    loadMoreMessage.arg1 = page+1;
                    mPresenter.liveNotify(loadMoreMessage,(page+1)+"","20","","0","");
                }

            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_broadcast_remind;
    }

    @Nullable
    @Override
    public BroadcastRemindPresenter obtainPresenter() {
        // The presenter receives the app-wide component looked up from this context.
        return new BroadcastRemindPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @OnClick({R.id.open_img,R.id.back_img})
    public void onClick(View v){

        switch (v.getId()){

            case R.id.open_img:

                LoadingDialogUtil.show(this,"请稍等...");

                // When on, the push alias is cleared and 0 is sent; when off, the alias is set to
                // the logged-in user's id and 1 is sent. isOpen changes only when the next what 0
                // reply arrives.
                if (isOpen){

                    JPushInterface.setAlias(getApplicationContext(), null, null);
                    JPushInterface.init(getApplicationContext());

                    mPresenter.liveNotify1(Message.obtain(this, "msg"), "0");
                }else {

                    JPushInterface.setAlias(getApplicationContext(), LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), null);
                    JPushInterface.init(getApplicationContext());

                    mPresenter.liveNotify1(Message.obtain(this, "msg"), "1");
                }

                break;
            case R.id.back_img:

                this.finish();
                break;
        }
    }




}
