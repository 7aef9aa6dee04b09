/*
 * Shows the summary after a live stream ends: the host's avatar and name, total viewers, earnings,
 * gift count, and a three-column grid of videos. initData reads the "LiveId" extra and, if it is
 * present, opens a loading dialog and asks LiveEndPresenter for the data. A success message (what
 * == 0) fills the header through setData. It then adds an empty placeholder followed by the
 * returned videos to the shared list behind the grid adapter. hideLoading closes the dialog.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.LiveEndBean;
import com.vallanex.mvpart.douxi.mvp.presenter.LiveEndPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 直播结束信息页
 */
public class LiveEndActivity extends BaseActivity<LiveEndPresenter> implements IView {

    /**
     * The activity itself, used as the Context for the loading dialog and toasts.
     */
    private Context mContent = this;
    private BaseQuickAdapter<LiveEndBean.Video, BaseViewHolder> mAdapter;
    /**
     * The adapter holds this same list, so adding to it and calling notifyDataSetChanged refreshes
     * the grid.
     */
    List<LiveEndBean.Video> videos = new ArrayList<>();
    /**
     * Shared by the avatar and video-cover loads. It shows the logo while an image loads.
     */
    RequestOptions requestOptions;
    private LiveEndBean liveEndBean;
    @BindView(R.id.activity_live_end_civ)
    CircleImageView activity_live_end_civ; // 头像

    @BindView(R.id.activity_live_end_name)
    TextView activity_live_end_name; // 姓名
    @BindView(R.id.activity_live_end_look_num)
    TextView activity_live_end_look_num; // 累积观众
    @BindView(R.id.activity_live_end_income)
    TextView activity_live_end_income; // 俏币赚取收益
    @BindView(R.id.activity_live_end_num)
    TextView activity_live_end_num; // 礼物数

    @BindView(R.id.activity_live_end_rv)
    RecyclerView activity_live_end_rv; // 视频列表
    private String LiveId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read before the adapter is set up. An empty or missing id skips the request entirely.
        LiveId = getIntent().getStringExtra("LiveId");

        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);

        initAdapter();
        if (!TextUtils.isEmpty(LiveId)){
            // The dialog is shown here instead of in showLoading, and hideLoading closes it.
            LoadingDialogUtil.show(mContent,"请稍等...");
            mPresenter.liveEnd(Message.obtain(this,"msg"),LiveId);
        }else{
            ToastUtil.TextToast(mContent,"获取数据失败！");
        }
    }
    /**
     * Does nothing until a LiveEndBean has arrived.
     */
    private void setData(){
        if (liveEndBean != null){
            // The avatar field is a path, so it is joined to StaticBean.IMG_DOMAIN to form the
            // full image address.
            Glide.with(this).load(StaticBean.IMG_DOMAIN + liveEndBean.getAvatar()).apply(requestOptions).into(activity_live_end_civ);
            activity_live_end_name.setText(liveEndBean.getName());
            // Concatenating with "" turns each number into text. TextView.setText(int) would
            // otherwise read the number as a string resource id.
            activity_live_end_look_num.setText(""+liveEndBean.getHistoryWatch());
            activity_live_end_income.setText(""+liveEndBean.getTotalMoney());
            activity_live_end_num.setText(""+liveEndBean.getGiftCount());

        }
    }
    private void initAdapter(){
        // Three cells per row. Cell 0 is always the add tile, so a row holds at most three items,
        // the add tile included.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        activity_live_end_rv.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<LiveEndBean.Video, BaseViewHolder>(R.layout.item_live_end_rv,videos) {

            @Override
            protected void convert(BaseViewHolder helper, LiveEndBean.Video item) {
                // Position 0 is the placeholder that handleMessage inserts first. It shows only
                // the add view. Every other position shows the cover and the like count of its
                // video.
                if (helper.getLayoutPosition() == 0){
                    helper.setVisible(R.id.item_live_end_rv_add,true);
                    helper.setVisible(R.id.item_fragment_production_iv,false);
                    helper.setVisible(R.id.item_fragment_production_nuum,false);
                }else{
                    helper.setVisible(R.id.item_live_end_rv_add,false);
                    helper.setVisible(R.id.item_fragment_production_iv,true);
                    helper.setVisible(R.id.item_fragment_production_nuum,true);
                    // Covers are resolved against the same image domain as the avatar.
                    Glide.with(LiveEndActivity.this).load(StaticBean.IMG_DOMAIN + item.getCover()).apply(requestOptions).into((ImageView) helper.getView(R.id.item_fragment_production_iv));
                    helper.setText(R.id.item_fragment_production_nuum,""+item.getLikeCount());
                }
            }
        };
        activity_live_end_rv.setAdapter(mAdapter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_live_end;
    }

    /**
     * Left empty. Loading is started directly in initData.
     */
    @Override
    public void showLoading() {
    }
    @Override
    public void hideLoading() {
        // Closes the dialog opened in initData once the presenter finishes.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    @Nullable
    public LiveEndPresenter obtainPresenter() {
        // Builds the presenter from the app component reached through this activity's context.
        return new LiveEndPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what){
            // message.obj is expected to hold the LiveEndBean that the presenter returned.
            case 0:// 成功
                liveEndBean = (LiveEndBean)message.obj;
                setData();
                // The empty Video is added before the real ones so that it lands at position 0,
                // where convert draws the add tile. The real videos then start at position 1.
                videos.add(new LiveEndBean.Video());
                videos.addAll(liveEndBean.getVideo());
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
