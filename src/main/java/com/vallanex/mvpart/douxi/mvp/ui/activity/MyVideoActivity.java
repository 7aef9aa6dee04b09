/*
 * Shows a three-column grid of the user's videos or liked videos, 20 per request, loaded through
 * MyVideoPresenter.userVideo, whose replies come back to handleMessage. The two tab buttons pick
 * the type argument (0 or 1). A top pull reloads page 1, a bottom pull asks for the page after
 * lastLoadedPage, and onResume reloads page 1 each time the screen comes back. The loaded items
 * live in myVideoBeanList, which the adapter shows directly, so each change to it is followed by
 * notifyDataSetChanged. Tapping an item opens AttentionDetailsActivity with the ids of every
 * loaded item, and up_tv opens TCVideoRecordActivity with recording settings.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyVideoBean;
import com.vallanex.mvpart.douxi.mvp.presenter.MyVideoPresenter;
import com.vallanex.mvpart.douxi.mvp.util.GridDivider;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.tencent.TCVideoRecordActivity;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class MyVideoActivity extends BaseActivity<MyVideoPresenter> implements IView {
    private Activity mContext = this;
    @BindView(R.id.video_view)
    View video_view;
    @BindView(R.id.video_btn)
    TextView video_btn;
    @BindView(R.id.like_view)
    View like_view;
    @BindView(R.id.like_tv)
    TextView like_tv;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
    @BindView(R.id.not_data_rl)
    RelativeLayout not_data_rl;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.video_rv)
    RecyclerView video_rv;
    private BaseQuickAdapter<MyVideoBean.VideoListBean, BaseViewHolder> mAdapter;
    private int type = 0;
    /**
     * A top refresh sets this to 1, and a bottom refresh to the page after the last one loaded.
     * handleMessage clears the list only when this is 1, so any other value appends.
     */
    private int page = 0;
    /**
     * Page number of the last reply that handleMessage accepted. A bottom pull asks for the page
     * after it, so a reload to page 1 restarts the count once its reply lands.
     */
    private int lastLoadedPage = 0;
    RequestOptions options = new RequestOptions();
    /**
     * Backing list of the adapter. handleMessage clears it on page 1 and appends otherwise, and
     * the tab buttons clear it before they reload.
     */
    private List<MyVideoBean.VideoListBean> myVideoBeanList = new ArrayList<>();
    @BindView(R.id.up_tv)
    TextView up_tv;
    private CheckBox cbEdit;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        options.placeholder(R.mipmap.logo);
        main_title_tv.setText("我的视频");
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        initRecyclerView();
        checkPermission();
        // The dialog is shown by hand here because showLoading is empty; hideLoading cancels it
        // when the request ends.
        LoadingDialogUtil.show(MyVideoActivity.this,"请稍等...");
        // This first request carries page 0, so its reply appends to the list rather than clearing
        // it.
        mPresenter.userVideo(Message.obtain(this,"msg"), "",type+"",page+"","20");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1 with the current tab's type, which replaces the
        // list that was shown.
        page=1;
        LoadingDialogUtil.show(MyVideoActivity.this,"请稍等...");
        mPresenter.userVideo(Message.obtain(this,"msg"), "",type+"",page+"","20");

    }

    private void initRecyclerView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        video_rv.setLayoutManager(layoutManager);
        video_rv.addItemDecoration(new GridDivider(mContext, R.drawable.divider_post_recycler_for_grid_1dp));
        mAdapter = new BaseQuickAdapter<MyVideoBean.VideoListBean, BaseViewHolder>(R.layout.item_my_video_rv, myVideoBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, final MyVideoBean.VideoListBean item) {
                WindowManager mWm = (WindowManager) mContext .getSystemService(Context.WINDOW_SERVICE);
                Display dis =mWm.getDefaultDisplay();
                int widths =dis.getWidth();
                ImageView view = helper.getView(R.id.bg_iv);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Cover height is 1.35 times one third of the screen width, and the division is
                // done in integers first. A 1000 px wide screen gives 333 * 1.35 = 449.55, stored
                // as 449.
                layoutParams.height =(int) (widths/3*1.35);
                view.setLayoutParams(layoutParams);
               //判断是否为自己发布视频
                if (TextUtils.equals(item.getPersonal(), "1")) {
                    helper.getView(R.id.icon_my_s).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.icon_my_s).setVisibility(View.GONE);
                }
                helper.setText(R.id.like_number_tv, item.getLikeCount());
                Glide.with(MyVideoActivity.this).load(item.getCover()).apply(options).into(view);
            }
        };
        video_rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Joins the ids of all loaded items, each followed by ';', so ids 7 and 9 give
                // "7;9;". The details screen gets the whole loaded list along with the tapped id
                // and the current page.
                StringBuffer videoIds = new StringBuffer();
                for (int i = 0; i < myVideoBeanList.size();i++) {
                    videoIds.append(myVideoBeanList.get(i).getId()+";");
                }
                Intent intent = new Intent(MyVideoActivity.this,AttentionDetailsActivity.class);
                intent.putExtra("videoId",myVideoBeanList.get(position).getId());
                intent.putExtra("userId",LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                intent.putExtra("videoIds",videoIds.toString());
                intent.putExtra("showId",LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                intent.putExtra("page",page);
                startActivity(intent);
            }
        });
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull restarts at page 1, and handleMessage clears the list when that reply
                // arrives.
                if (direction==SwipyRefreshLayoutDirection.TOP){
                    page=1;
                    mPresenter.userVideo(Message.obtain(MyVideoActivity.this,"msg"), "",type+"",page+"","20");
                }else {
                    // A bottom pull asks for the page after the last accepted one, for example 3
                    // after pages 1 and 2. The message carries that page in arg1 so handleMessage
                    // can drop the reply if page has moved on since.
                    page = lastLoadedPage + 1;
                    Message loadMoreMessage = Message.obtain(MyVideoActivity.this,"msg");
                    loadMoreMessage.arg1 = page;
                    mPresenter.userVideo(loadMoreMessage, "",type+"",page+"","20");
                }
            }
        });

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_video;
    }

    @Override
    @Nullable
    public MyVideoPresenter obtainPresenter() {
        return new MyVideoPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Also stops the swipe spinner, since refresh requests use it instead of the dialog.
        LoadingDialogUtil.cancel();
        swipe_container.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 0:
                MyVideoBean myVideoBean= (MyVideoBean) msg.obj;
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (msg.arg1 != 0 && msg.arg1 != page) {
                    break;
                }
                // Recorded before the append so the next bottom pull continues from here. If a
                // bottom pull for page 3 is overtaken by a top pull, its reply has arg1 3 while
                // page is 1 and is dropped above, and the page 1 reply sets this to 1.
                lastLoadedPage = page;
                if (page==1) {
                    myVideoBeanList.clear();}
                myVideoBeanList.addAll(myVideoBean.getVideoList());
                mAdapter.notifyDataSetChanged();
                // The empty-state view appears only when no item is loaded for the current tab.
                if (myVideoBeanList.size()>0){
                    not_data_rl.setVisibility(View.GONE);
                }else {
                    not_data_rl.setVisibility(View.VISIBLE);
                }
                // Both tab labels show the counts from the reply, whichever tab made the request.
                video_btn.setText("视频  "+myVideoBean.getMyCount());
                like_tv.setText("喜欢  "+myVideoBean.getLikeCount());
                break;
        }
    }
    @OnClick({R.id.up_tv,R.id.video_btn,R.id.like_tv,R.id.back_img})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.back_img:
             finish();
                break;
            case R.id.up_tv:
                //发布视频
                startVideoRecordActivity();
                break;
            case R.id.video_btn:
                // Choosing a tab sets its type, restarts at page 1 and empties the grid at once,
                // so the other tab's items don't stay on screen during the request.
                type=0;
                page=1;
                video_view.setVisibility(View.VISIBLE);
                like_view.setVisibility(View.GONE);
                myVideoBeanList.clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.userVideo(Message.obtain(this,"msg"), "",type+"",page+"","20");
                // The active tab's button is disabled so it can't be pressed again, and up_tv
                // shows only on the type 0 tab.
                video_btn.setEnabled(false);
                like_tv.setEnabled(true);
                up_tv.setVisibility(View.VISIBLE);
                break;
            case R.id.like_tv:
                type=1;
                page=1;
                video_view.setVisibility(View.GONE);
                like_view.setVisibility(View.VISIBLE);
                myVideoBeanList.clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.userVideo(Message.obtain(this,"msg"), "",type+"",page+"","20");
                video_btn.setEnabled(true);
                like_tv.setEnabled(false);
                up_tv.setVisibility(View.GONE);
                break;

        }
    }

    private int mRecordResolution;
    private int mAspectRatio;
    /**
     * Intent extra keys. startVideoRecordActivity writes the min and max duration, aspect ratio,
     * recommended quality, home orientation and editor-flag keys.
     */
    public static final String RECORD_CONFIG_MIN_DURATION = "record_config_min_duration";
    public static final String RECORD_CONFIG_MAX_DURATION = "record_config_max_duration";
    public static final String RECORD_CONFIG_RECOMMEND_QUALITY = "record_config_recommend_quality";
    public static final String RECORD_CONFIG_ASPECT_RATIO = "record_config_aspect_ratio";
    public static final String RECORD_CONFIG_BITE_RATE = "record_config_bite_rate";
    public static final String RECORD_CONFIG_FPS = "record_config_fps";
    public static final String RECORD_CONFIG_GOP = "record_config_gop";
    public static final String RECORD_CONFIG_HOME_ORIENTATION = "record_config_home_orientation";
    public static final String RECORD_CONFIG_RESOLUTION = "record_config_resolution";
    public static final String RECORD_CONFIG_NEED_EDITER = "record_config_go_editer";

    private int mBiteRate = 2400;
    private int mFps = 20;
    private int mGop = 3;    /*关键帧间隔*/


    private void startVideoRecordActivity() {
        // The aspect ratio is reset to 0 before each launch and sent with fixed duration limits,
        // quality, orientation and the editor flag.
        mAspectRatio = 0;
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra(RECORD_CONFIG_MIN_DURATION, 5000);
        intent.putExtra(RECORD_CONFIG_MAX_DURATION, 60000);
        intent.putExtra(RECORD_CONFIG_ASPECT_RATIO, mAspectRatio);
        intent.putExtra(RECORD_CONFIG_RECOMMEND_QUALITY, 1);
        intent.putExtra(RECORD_CONFIG_HOME_ORIENTATION, 1);
        intent.putExtra(RECORD_CONFIG_NEED_EDITER, true);
        startActivity(intent);
    }

    /**
     * On API 23 and above, collects the storage-write and phone-state permissions that are not yet
     * granted and requests them together with request code 100. It returns false when it makes a
     * request and true otherwise.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }

            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        100);
                return false;
            }
        }
        return true;
    }
}
