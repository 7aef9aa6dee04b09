/*
 * Shows a vertical pager of recommended short videos and plays the page that comes into view with
 * a TXVodPlayer; it also handles praise, comment, share, follow and profile taps on each row. The
 * presenter fetches batches of videos and reports list pages, praise results and follow results to
 * handleMessage as message.what 0, 1 and 2. shortVideoRecommendBeansForAll is the adapter's own
 * backing list, so it is changed first and the adapter or the attached views are updated after.
 * Each bound row keeps its player in the player view's tag, and playVideo and releaseVideo reach
 * the player only through that tag, so a row must be bound before it can play. EventBus
 * subscriptions, registered in initData and removed in onDestroy, let other screens start or stop
 * playback, reload after login, and sync comment counts and follow state.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.dialogs.CommentDialog;
import com.vallanex.mvpart.douxi.mvp.dialogs.ShareDialog;
import com.vallanex.mvpart.douxi.mvp.model.entity.COMMENT_LIST_REFRESH_bean;
import com.vallanex.mvpart.douxi.mvp.model.entity.ShortVideoRecommendBean;
import com.vallanex.mvpart.douxi.mvp.presenter.fragment.RecommendPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AcrossDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.LoginActivity;
import com.vallanex.mvpart.douxi.mvp.ui.adapter.ShakesVideoAdapter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.view.douyingmusic.MusicalNoteLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements IView so the presenter can deliver results back through handleMessage, showMessage
 * and hideLoading.
 */
public class RecommendFragment extends BaseFragment<RecommendPresenter> implements IView {
    @BindView(R.id.shakes_video_rcv)
    RecyclerView shakes_video_rcv;
    @BindView(R.id.shakes_video_srl)
    SwipeRefreshLayout shakes_video_srl;
    private ViewPagerLayoutManager mLayoutManager;
    private ShakesVideoAdapter shakesVideoAdapter;
    /**
     * List handed to the adapter in initView, so the adapter shows this same list. Its indexes are
     * the adapter positions used by the praise, follow and comment handlers.
     */
    private List<ShortVideoRecommendBean.Video> shortVideoRecommendBeansForAll = new ArrayList<>();
    /**
     * URL last passed to startPlay; playVideo takes it from the item at currentSelectedPosition.
     */
    private String currentPlayUrl = "";
    /**
     * Adapter position of the page the pager last selected. playVideo reads its URL from here, and
     * onPageSelected restarts playback only when a new position differs from it.
     */
    private int currentSelectedPosition = 0;
    /**
     * Shared config carrying the cache folder. playVideo sets it on the player just before each
     * startPlay, replacing the default config set at bind time.
     */
    private TXVodPlayConfig mConfig = new TXVodPlayConfig();
    /**
     * State read by the play icon's click handler. onResume and onStop set it to the opposite of
     * the state they want before clicking, so the handler flips it to the wanted state.
     */
    private boolean isPlaying = true;
    /**
     * Counts page selections in a row that land on the bottom; any non-bottom selection resets it
     * to 0.
     */
    private int continuityToBottomNum = 0;
    @BindView(R.id.all_ll)
    RelativeLayout all_ll;
    /**
     * Created in initData with OnDoubleClick and fed by each row's touch listener, so single taps
     * and double taps can be told apart.
     */
    private GestureDetector mGestureDetector;
    /**
     * Adapter position of the row last touched or acted on; set by touch, follow and
     * home-page taps, and read by the double tap and by the follow result in
     * handleMessage.
     */
    private int mTouchedPosition;
    /**
     * Adapter position of the row whose praise request was sent last; read by the praise result
     * in handleMessage.
     */
    private int mPraisePosition;
    private BaseQuickAdapter<ShortVideoRecommendBean.Video, BaseViewHolder> madapter;
    /**
     * Play icon of the row last started by playVideo. It is null until the first playVideo, which
     * is why onResume, onStop and the single tap check it.
     */
    private ImageView imgPlay;
    /**
     * Glide options that give avatars a placeholder; they are built in initData before any row can
     * be bound.
     */
    RequestOptions requestOptions;


    /**
     * No arguments are set; all content comes from the presenter after initData runs.
     */
    public static RecommendFragment newInstance() {
        RecommendFragment recommendFragment = new RecommendFragment();
        return recommendFragment;
    }

    /**
     * Starts the current page when the play tag is posted; the string payload is ignored.
     */
    @Subscriber(tag = "BO_FANG")
    public void sub(String name) {
        playVideo(0);
    }

    /**
     * On the stop tag, stops and releases the player of the row at child index 0.
     */
    @Subscriber(tag = "TING_ZHI")
    public void TINGZHI(String name) {
        releaseVideo(0);
    }


    /**
     * After login, reloads the list from the first page, but only when a user id is now present.
     */
    @Subscriber(tag = "LODIN_OK")
    public void initOk(String animationCode) {
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
            LoadingDialogUtil.show(getActivity(), "请稍等...");
            getShortVideoRecommendList(true);
        }
    }

    @Subscriber(tag = "COMMENT_LIST_REFRESH")
    public void bean(COMMENT_LIST_REFRESH_bean comment_list_refresh_bean) {
        Log.e("number", comment_list_refresh_bean.getNumber());
        // A position of -1 or less, or a row holding another video (a count from the dialog of
        // another screen), updates nothing; otherwise both the visible count and the stored item
        // are updated so a rebind shows the new number.
        if (comment_list_refresh_bean.getPostiont() > -1
                && comment_list_refresh_bean.getPostiont() < shortVideoRecommendBeansForAll.size()
                && TextUtils.equals(comment_list_refresh_bean.getVideoId(), shortVideoRecommendBeansForAll.get(comment_list_refresh_bean.getPostiont()).getVideoId())) {
            TextView commentNumberTv = (TextView) madapter.getViewByPosition(shakes_video_rcv, comment_list_refresh_bean.getPostiont(), R.id.comment_number_tv);
            commentNumberTv.setText(comment_list_refresh_bean.getNumber());
            shortVideoRecommendBeansForAll.get(comment_list_refresh_bean.getPostiont()).setCommentCount(comment_list_refresh_bean.getNumber());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Worked trace: isPlaying is set false, so the click handler resumes the player, fades the
        // icon out and sets isPlaying back to true. Nothing happens before the first playVideo,
        // while imgPlay is still null.
        if (imgPlay != null) {
            isPlaying = false;
            imgPlay.performClick();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // isPlaying is forced true, so the click handler pauses the player, shows the icon and
        // leaves isPlaying false; the next onResume then resumes playback.
        if (imgPlay != null) {
            isPlaying = true;
            imgPlay.performClick();
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData; after unregistering, the player in child 0 is
        // stopped.
        EventBus.getDefault().unregister(this);
        releaseVideo(0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration comes before the first request so play and refresh events are received.
        // initView must run before initListener, because initListener uses the layout manager
        // created in initView.
        EventBus.getDefault().register(this);
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);
        initPLayConfig();
        initView();
        initListener();
        // Must exist before any row is touched, since each row's touch listener passes events to
        // it.
        mGestureDetector = new GestureDetector(getActivity(), new OnDoubleClick());
        LoadingDialogUtil.show(getActivity(), "请稍等...");
        getShortVideoRecommendList(true);
    }

    /**
     * 初始化播放配置
     */
    private void initPLayConfig() {
        // Cache folder under external storage for played videos. It reaches the player only
        // through mConfig in playVideo.
        String sdPath = Environment.getExternalStorageDirectory().getPath() + "/trembleopera/video";
        mConfig.setCacheFolderPath(sdPath);
        mConfig.setMaxCacheItems(0);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        madapter = new BaseQuickAdapter<ShortVideoRecommendBean.Video, BaseViewHolder>(R.layout.item_shakes_video_view_pager, shortVideoRecommendBeansForAll) {
            @Override
            protected void convert(BaseViewHolder helper, ShortVideoRecommendBean.Video item) {
                RelativeLayout roootView = helper.getView(R.id.root_view);
                // A player is created on the first bind of a view and kept in its tag for later
                // binds; playVideo and releaseVideo reach it only through playerView.getTag().
                Object boundPlayer = helper.getView(R.id.superVodPlayerView).getTag();
                TXVodPlayer mVodPlayer = boundPlayer instanceof TXVodPlayer ? (TXVodPlayer) boundPlayer : new TXVodPlayer(getActivity());
                ImageView imgThumb = (ImageView) helper.getView(R.id.img_thumb);
                TXCloudVideoView playerView = helper.getView(R.id.superVodPlayerView);
                // A fresh default config is set on the player at each bind; playVideo later
                // replaces it with the fragment's cached config just before starting.
                TXVodPlayConfig mConfig = new TXVodPlayConfig();
                final VideoView videoView = helper.getView(R.id.video_view);
                final ImageView imgPlay = helper.getView(R.id.img_play);
                RelativeLayout roootView2 = helper.getView(R.id.root_view);
                TextView isGuanzhuTv = helper.getView(R.id.isGuanzhu_tv);
                CircleImageView head_circle_img = helper.getView(R.id.head_circle_img);
                MusicalNoteLayout music_note_layout = helper.getView(R.id.music_note_layout);
                TextView name_tv = helper.getView(R.id.name_tv);
                TextView content_tv = helper.getView(R.id.content_tv);
                TextView music_tv = helper.getView(R.id.music_tv);
                LinearLayout zan_number_ll = helper.getView(R.id.zan_number_ll);
                LinearLayout comment_ll = helper.getView(R.id.comment_ll);
                LinearLayout shareLl = helper.getView(R.id.share_ll);
                RelativeLayout lookRl = helper.getView(R.id.look_rl);
                //加载封面第一帧画面
                if (!TextUtils.isEmpty(item.getCover())) {
                    Glide.with(getActivity())
                            .load(item.getCover())
                            .into(imgThumb);
                }
                // An attention flag of "0" shows the follow button and any other value hides it.
                // The flag is reapplied on every bind, so flags changed by follow events appear
                // the next time the row is bound.
                if (item.getEachOtherAttention().equals("0")) {
                    isGuanzhuTv.setVisibility(View.VISIBLE);
                } else {
                    isGuanzhuTv.setVisibility(View.GONE);
                }
                // The player is bound to this row's view and stored in its tag, so playVideo and
                // releaseVideo can find it from the row view alone.
                mVodPlayer.setPlayerView(playerView);
                //设置渲染模式 RENDER_MODE_FULL_FILL_SCREEN=0  RENDER_MODE_ADJUST_RESOLUTION=1
                mVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                mVodPlayer.setConfig(mConfig);
                playerView.setTag(mVodPlayer);
                Glide.with(getActivity())
                        .load(StaticBean.IMG_DOMAIN + item.getAvatar())
                        .apply(requestOptions)
                        .into(head_circle_img);

                Log.e("uimg_ssss", StaticBean.IMG_DOMAIN + item.getCover());
                music_note_layout.setImageResourceUrl(StaticBean.IMG_DOMAIN+item.getMusicCover());
                name_tv.setText("@" + item.getUserName());
                content_tv.setText(item.getVideoName());
                music_tv.setText(item.getMusicName());
                // Counts are turned into text by concatenation with an empty string before being
                // set.
                helper.setText(R.id.zan_number_tv, item.getLikeCount() + "");
                helper.setText(R.id.comment_number_tv, item.getCommentCount() + "");
                ImageView zanImg = helper.getView(R.id.zan_img);
                // "1" means praised and shows the filled icon; handleMessage case 1 uses the same
                // two drawables when it toggles.
                if ("1".equals(item.getPraised())) {
                    zanImg.setImageResource(R.drawable.icon_dz3);
                } else {
                    zanImg.setImageResource(R.drawable.icon_dz2);
                }

                // Logged-out users are sent to login. Otherwise the row's position at click time
                // goes into mPraisePosition, so the praise result in handleMessage updates this
                // row.
                zan_number_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        } else {
                            mPraisePosition = helper.getAdapterPosition();
                            mPresenter.videoPraise(Message.obtain(RecommendFragment.this, "msg"), item.getVideoId());
                        }
                    }
                });

                comment_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        } else {
                            // The position is read at click time rather than bind time, so it
                            // reflects inserts or removals made since this row was bound.
                            new CommentDialog(getContext(), item.getVideoId(), helper.getAdapterPosition()).show();
                        }
                    }
                });
                shareLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        } else {
                            new ShareDialog(getContext(), item.getVideoId(), item.getUserId(), item.getPlayUrl()).show();
                        }
                    }
                });
                //主页
                lookRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the video owner's profile, passing the owner's user id as the
                        // showId extra.
                        mTouchedPosition = helper.getAdapterPosition();
                        startActivity(new Intent(getContext(), AcrossDetailsActivity.class).putExtra("showId", item.getUserId()));
                    }
                });
                roootView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Each touch first records the row's position, so a later double tap
                        // praises the row that was touched. The event then goes to the shared
                        // gesture detector, and its return value decides whether this row keeps
                        // receiving the gesture.
                        mTouchedPosition = helper.getAdapterPosition();
                        return mGestureDetector.onTouchEvent(event);
                    }
                });

                isGuanzhuTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        } else {
                            mTouchedPosition = helper.getAdapterPosition();
                            // The position is kept in mTouchedPosition, so handleMessage case 2
                            // hides this row's button and marks every video by the same user as
                            // followed.
                            mPresenter.attentionAndCancel(Message.obtain(RecommendFragment.this, "msg"), item.getUserId(), "0");
                        }
                    }
                });
            }
        };
        // Only the adapter and layout manager are set here; the pager callbacks are attached in
        // initListener.
        shakes_video_rcv.setLayoutManager(mLayoutManager);
        shakes_video_rcv.setAdapter(madapter);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // A pull-to-refresh reloads from the first page; handleMessage case 0 then stops the
        // spinner.
        shakes_video_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getShortVideoRecommendList(true);
            }
        });


        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                Log.e(TAG, "onInitComplete");
                // Plays the first page once the pager has finished its layout. playVideo reads
                // from the list, so the list must hold at least one item at this point.
                playVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e(TAG, "释放位置:" + position + " 下一页:" + isNext);


                // The page being left is taken as child 0 when moving forward and child 1 when
                // moving back, because the incoming page sits below or above it.
                releaseVideo(isNext ? 0 : 1);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e(TAG, "选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                // Playback restarts only on a real page change, so repeated callbacks for the same
                // position leave the running video alone.
                if (currentSelectedPosition != position) {
                    currentSelectedPosition = position;
                    playVideo(0);
                }
                // Example: landing on the last page requests the next batch and sets the count to
                // 1. Landing there again before new items arrive makes it 2 and shows the loading
                // toast; selecting any other page resets it to 0.
                if (isBottom) {
                    continuityToBottomNum++;
                    getShortVideoRecommendList(false);
                    if (continuityToBottomNum >= 2) {
                        ToastUtils.showShort("视频正在加载中");
                    }
                } else {
                    continuityToBottomNum = 0;
                }
            }
        });


    }

    /**
     * 获取推荐短视频列表
     */
    private void getShortVideoRecommendList(boolean isRefresh) {
        // A refresh shows the loading dialog and stops the player in child 0 before asking for the
        // first page. A load-more call (false) keeps the current video playing and appends the
        // results.
        if (isRefresh) {
            LoadingDialogUtil.show(getActivity(), "请稍等...");
            releaseVideo(0);
        }
        // Results come back to handleMessage case 0, which clears the list first when arg1 is 1.
        mPresenter.getShortVideoRecommendList(this, isRefresh);
    }


    /**
     * 播放视频
     *
     * @param position
     */
    private void playVideo(int position) {
        // The URL comes from currentSelectedPosition while the player comes from child 0 of the
        // RecyclerView, so both must refer to the same page, and the list must be non-empty.
        currentPlayUrl = shortVideoRecommendBeansForAll.get(currentSelectedPosition).getPlayUrl();
        View itemView = shakes_video_rcv.getChildAt(0);
        TXCloudVideoView playerView = itemView.findViewById(R.id.superVodPlayerView);
        // Kept in the field so lifecycle callbacks and single taps can toggle this page's
        // playback.
        imgPlay = itemView.findViewById(R.id.img_play);
        final ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        final TXVodPlayer mVodPlayer = (TXVodPlayer) playerView.getTag();
        mVodPlayer.setConfig(mConfig);
        mVodPlayer.startPlay(currentPlayUrl);
        isPlaying = true;
        // Each call sets a new listener on the player, replacing any listener left by an earlier
        // playVideo on the same row.
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {

                } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                    // The cover fades out over 350 ms when the prepared event arrives.
                    imgThumb.animate().alpha(0).setDuration(350).start();
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    // 播放结束后从头循环播放
                    mVodPlayer.seek(0);
                    mVodPlayer.resume();
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
        // Each tap toggles the state. While playing, it shows the icon and pauses; while paused,
        // it hides the icon and resumes. isPlaying is shared across pages, which is why every
        // start above sets it to true.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPlaying) {
                    imgPlay.animate().alpha(1f).start();
                    mVodPlayer.pause();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0f).start();
                    mVodPlayer.resume();
                    isPlaying = true;
                }
            }
        });

    }

    /**
     * 释放视频
     *
     * @param position
     */
    private void releaseVideo(int position) {
        try {
            // position is a child index among the attached views, not an adapter position; if no
            // child exists there, the method returns at once.
            View itemView = shakes_video_rcv.getChildAt(position);
            if (itemView == null) {
                return;
            }
            TXCloudVideoView playerView = itemView.findViewById(R.id.superVodPlayerView);
            ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
            ImageView imgPlay = itemView.findViewById(R.id.img_play);
            TXVodPlayer mVodPlayer = (TXVodPlayer) playerView.getTag();
            // After stopping, the player view is destroyed and the cover returns to full opacity
            // while the play icon is hidden. An exception from any of these steps is caught and
            // dropped, ending the release early.
            mVodPlayer.pause();
            mVodPlayer.stopPlay(true); // true代表清除最后一帧画面
            playerView.onDestroy();

            imgThumb.animate().alpha(1).start();
            imgPlay.animate().alpha(0).start();
        } catch (Exception e) {

        }
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public RecommendPresenter obtainPresenter() {
        // Builds the presenter from the app component obtained through the activity.
        return new RecommendPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only hiding is handled here; this fragment shows the loading dialog itself before it
        // sends requests.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // message.what selects the result: 0 is a page of videos, 1 a praise result and 2 a follow
        // result; any other value is ignored.
        switch (message.what) {
            case 0: {
                /*返回短视频列表*/
                ShortVideoRecommendBean response = (ShortVideoRecommendBean) message.obj;
                shakes_video_rcv.setVisibility(View.VISIBLE);
                // An arg1 of 1 marks a refresh: the page in child 0 is stopped and the list
                // emptied before the new videos are added. Any other value appends to the list.
                if (message.arg1 == 1) {
                    releaseVideo(0);
                    shortVideoRecommendBeansForAll.clear();
                }
                shortVideoRecommendBeansForAll.addAll(response.getVideos());
                // After a pull-to-refresh, the spinner is stopped and both views are hidden around
                // notifyDataSetChanged, then shown again.
                if (shakes_video_srl.isRefreshing()) {
                    shakes_video_srl.setRefreshing(false);
                    shakes_video_srl.setVisibility(View.INVISIBLE);
                    shakes_video_rcv.setVisibility(View.GONE);
                    madapter.notifyDataSetChanged();
                    shakes_video_srl.setVisibility(View.VISIBLE);
                    shakes_video_rcv.setVisibility(View.VISIBLE);
                } else {
                    madapter.notifyDataSetChanged();
                }
                // The list stays visible only if at least one video is held after the update.
                if (shortVideoRecommendBeansForAll.size() > 0) {
                    shakes_video_rcv.setVisibility(View.VISIBLE);
                } else {
                    shakes_video_rcv.setVisibility(View.GONE);
                }
                break;
            }
            case 1:
                // Toggles praise at mPraisePosition, the row recorded when the request was sent;
                // "1" means praised, and the count moves by exactly one in either direction.
                if (TextUtils.equals("1", shortVideoRecommendBeansForAll.get(mPraisePosition).getPraised())) {

                    shortVideoRecommendBeansForAll.get(mPraisePosition).setPraised("0");
                    shortVideoRecommendBeansForAll.get(mPraisePosition).setLikeCount(shortVideoRecommendBeansForAll.get(mPraisePosition).getLikeCount() - 1);
                    // Rows that are not attached return null views; in that case only the stored
                    // item changes, and the next bind shows the new state.
                    TextView zanNumberTv = (TextView) madapter.getViewByPosition(shakes_video_rcv, mPraisePosition, R.id.zan_number_tv);
                    ImageView zanImage = (ImageView) madapter.getViewByPosition(shakes_video_rcv, mPraisePosition, R.id.zan_img);
                    if (zanNumberTv != null && zanImage != null) {
                        zanNumberTv.setText(shortVideoRecommendBeansForAll.get(mPraisePosition).getLikeCount() + "");
                        zanImage.setImageResource(R.drawable.icon_dz2);
                    }

                } else {

                    shortVideoRecommendBeansForAll.get(mPraisePosition).setPraised("1");
                    shortVideoRecommendBeansForAll.get(mPraisePosition).setLikeCount(shortVideoRecommendBeansForAll.get(mPraisePosition).getLikeCount() + 1);
                    TextView zanNumberTv = (TextView) madapter.getViewByPosition(shakes_video_rcv, mPraisePosition, R.id.zan_number_tv);
                    ImageView zanImage = (ImageView) madapter.getViewByPosition(shakes_video_rcv, mPraisePosition, R.id.zan_img);
                    if (zanNumberTv != null && zanImage != null) {
                        zanNumberTv.setText(shortVideoRecommendBeansForAll.get(mPraisePosition).getLikeCount() + "");
                        zanImage.setImageResource(R.drawable.icon_dz3);
                    }

                }


                break;
            case 2:

                // The touched row's follow button is hidden. Every video by the same user gets
                // flag "1", so its button stays hidden whenever that row is bound later.
                TextView isGuanzhuTv = (TextView) madapter.getViewByPosition(shakes_video_rcv, mTouchedPosition, R.id.isGuanzhu_tv);
                String favoritedUserId = shortVideoRecommendBeansForAll.get(mTouchedPosition).getUserId();
                isGuanzhuTv.setVisibility(View.GONE);
                for (int i = 0; i < shortVideoRecommendBeansForAll.size(); i++) {
                    if (TextUtils.equals(favoritedUserId, shortVideoRecommendBeansForAll.get(i).getUserId())) {
                        shortVideoRecommendBeansForAll.get(i).setEachOtherAttention("1");
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Receives a follow made on another screen and marks every video by the given user as
     * followed.
     */
    @Subscriber(tag = "attention_user")
    public void attentionUser(String favoritedUserId) {
        for (int i = 0; i < shortVideoRecommendBeansForAll.size(); i++) {
            if (TextUtils.equals(favoritedUserId, shortVideoRecommendBeansForAll.get(i).getUserId())) {
                // The matching item's flag is updated, and row i's button is hidden when that
                // row is attached.
                TextView isGuanzhuTv = (TextView) madapter.getViewByPosition(shakes_video_rcv, i, R.id.isGuanzhu_tv);
                shortVideoRecommendBeansForAll.get(i).setEachOtherAttention("1");
                if (isGuanzhuTv != null) {
                    isGuanzhuTv.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Reverse of attentionUser: every video by the user gets flag "0", and the follow button of
     * each attached row is shown again.
     */
    @Subscriber(tag = "attention_user2")
    public void attentionUser2(String favoritedUserId) {
        for (int i = 0; i < shortVideoRecommendBeansForAll.size(); i++) {
            if (TextUtils.equals(favoritedUserId, shortVideoRecommendBeansForAll.get(i).getUserId())) {
                TextView isGuanzhuTv = (TextView) madapter.getViewByPosition(shakes_video_rcv, i, R.id.isGuanzhu_tv);
                shortVideoRecommendBeansForAll.get(i).setEachOtherAttention("0");
                if (isGuanzhuTv != null) {
                    isGuanzhuTv.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Gesture listener shared by all rows: a confirmed single tap toggles playback and a double
     * tap sends a praise request.
     */
    public class OnDoubleClick extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {//单击事件
            // imgPlay is the icon of the row last started by playVideo, not necessarily the row
            // that was touched.
            if (imgPlay != null)
                imgPlay.performClick();
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {//双击事件

            if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            } else {
                // The touched position is copied into mPraisePosition, so the result in
                // handleMessage case 1 toggles the double-tapped row. Because case 1 toggles, a
                // double tap on an already praised video removes the praise.
                mPraisePosition = mTouchedPosition;
                mPresenter.videoPraise(Message.obtain(RecommendFragment.this, "msg"), shortVideoRecommendBeansForAll.get(mTouchedPosition).getVideoId());
            }

            return false;
        }

    }


}
