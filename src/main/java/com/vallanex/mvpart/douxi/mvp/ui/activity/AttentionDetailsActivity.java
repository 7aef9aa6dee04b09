/*
 * Shows a vertical, one-page-at-a-time feed of short videos. It plays the page on screen with a
 * TXVodPlayer and lets the user like, comment on, share and follow each video, or open its
 * uploader. initData reads the video ids, user, page and showId from the Intent and asks the
 * presenter for the first batch. Every presenter reply comes back through handleMessage, keyed by
 * what: 0 for a video list, 1 for a like toggle, 2 for a set of video ids, 3 for a follow. The
 * pager listener plays the newly selected page, releases the page being left and requests the next
 * page at the bottom. The fields mPraisePosition, mTouchedPosition, currentSelectedPosition and
 * imgPlay carry the row being acted on between a click and its reply.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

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
import com.vallanex.mvpart.douxi.mvp.model.entity.AttentionDetailsBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.COMMENT_LIST_REFRESH_bean;
import com.vallanex.mvpart.douxi.mvp.model.entity.LookOtherInfoBean;
import com.vallanex.mvpart.douxi.mvp.presenter.AttentionDetailsPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.view.douyingmusic.MusicalNoteLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * As an IView the activity receives presenter results only in handleMessage, so every request
 * below is paired with a case there that updates the list or views.
 */
public class AttentionDetailsActivity extends BaseActivity<AttentionDetailsPresenter> implements IView {
    @BindView(R.id.shakes_video_rcv)
    RecyclerView shakes_video_rcv;
    @BindView(R.id.shakes_video_srl)
    SwipeRefreshLayout shakes_video_srl;
    @BindView(R.id.all_ll)
    RelativeLayout all_ll;
    /**
     * Pages the RecyclerView one full item at a time and reports init, page release and page
     * selection to the listener set in initListener.
     */
    private ViewPagerLayoutManager mLayoutManager;
    /**
     * Set only by smoothMoveToPosition when the target lies past the last visible item, together
     * with mToPosition.
     */
    private boolean mShouldScroll;
    /**
     * Also receives the index of the video named by videoId when a list reply contains it.
     */
    private int mToPosition;
    ImageView back_img;

    private AttentionDetailsBean attentionDetailsBean;

    private Activity mContext = this;
    private BaseQuickAdapter<AttentionDetailsBean, BaseViewHolder> madapter;
    private GestureDetector mGestureDetector;
    /**
     * Adapter position of the row last touched or whose follow button was clicked; the double-tap
     * like and the follow reply in handleMessage case 3 both read it.
     */
    private int mTouchedPosition;
    /**
     * Adapter position of the row whose praise request was sent last; read by the praise result
     * in handleMessage.
     */
    private int mPraisePosition;
    private RequestOptions requestOptions;
    private LookOtherInfoBean lookOtherInfoBean;
    private String userId;
    /**
     * Page number of the latest request; reset to 1 by pull-to-refresh and set to lastLoadedPage +
     * 1 on reaching the bottom.
     */
    private int page = 1;
    /**
     * Page of the last accepted list reply. Load-more counts from here, so a bottom reached twice
     * before a reply asks for the same page again; with an Intent page of 3 the first bottom
     * requests page 4.
     */
    private int lastLoadedPage = 1;
    /**
     * Video to open on; cleared after the first list reply is handled so later pages don't jump
     * back to it.
     */
    private String videoId;
    private String videoIds;
    private String showId;

    /**
     * 刷新评论list
     */
    @Subscriber(tag = "COMMENT_LIST_REFRESH")
    public void bean(COMMENT_LIST_REFRESH_bean comment_list_refresh_bean) {
        Log.e("number", comment_list_refresh_bean.getNumber());
        // A negative position, or a row holding another video (a count from the dialog of another
        // screen), means no row to update. Otherwise both the visible count view and the backing
        // item are updated, so a later rebind shows the new count.
        if (comment_list_refresh_bean.getPostiont() > -1
                && comment_list_refresh_bean.getPostiont() < shortVideoRecommendBeansForAll.size()
                && TextUtils.equals(comment_list_refresh_bean.getVideoId(), shortVideoRecommendBeansForAll.get(comment_list_refresh_bean.getPostiont()).getVideoId())) {
            TextView number = ((TextView) madapter.getViewByPosition(shakes_video_rcv,
                    comment_list_refresh_bean.getPostiont(), R.id.comment_number_tv));
            number.setText(comment_list_refresh_bean.getNumber());
            shortVideoRecommendBeansForAll.get(comment_list_refresh_bean.
                    getPostiont()).setCommentCount(comment_list_refresh_bean.getNumber());
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_attention_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before any request so COMMENT_LIST_REFRESH events are received for the whole
        // life of the screen; onDestroy unregisters.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        videoId = intent.getStringExtra("videoId");
        userId = intent.getStringExtra("userId");
        videoIds = intent.getStringExtra("videoIds");
        showId = intent.getStringExtra("showId");
        // The starting page defaults to 1, and lastLoadedPage copies it so the first load-more
        // asks for the page after it.
        page = intent.getIntExtra("page", 1);
        lastLoadedPage = page;
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);
        // initView must run before initListener, which sets a listener on the mLayoutManager that
        // initView creates; mConfig is filled here before any playVideo hands it to a player.
        initPLayConfig();
        initView();
        initListener();
        mGestureDetector = new GestureDetector(mContext, new OnDoubleClick());
        // First list request, built from the ids and user in the Intent; its reply is handled by
        // handleMessage.
        mPresenter.starPool(Message.obtain(this, "msg"), videoIds, userId);
    }

    /**
     * 设置视频缓存路径和最大缓存数
     */
    private void initPLayConfig() {
        // The cache folder sits under the external storage root; this config reaches a player only
        // when playVideo passes mConfig to it.
        mConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/trembleopera/video");
        mConfig.setMaxCacheItems(0);
    }

    private void initView() {

        back_img = findViewById(R.id.back_img);

        mLayoutManager = new ViewPagerLayoutManager(mContext, OrientationHelper.VERTICAL);
        // The adapter binds directly to shortVideoRecommendBeansForAll, so handleMessage edits
        // that list in place and then calls notifyDataSetChanged.
        madapter = new BaseQuickAdapter<AttentionDetailsBean, BaseViewHolder>(R.layout.item_shakes_video_view_pager,
                shortVideoRecommendBeansForAll) {
            @Override
            protected void convert(final BaseViewHolder helper, final AttentionDetailsBean item) {

                RelativeLayout rootView = helper.getView(R.id.root_view);
                final ImageView imgThumb = helper.getView(R.id.img_thumb);
                final TXCloudVideoView cloudVideoView = helper.getView(R.id.superVodPlayerView);
                // A player is created on the first bind of a view and kept as its tag for later
                // binds. playVideo() and releaseVideo() find a page's player only through this
                // tag, so this must be set before either runs.
                final TXVodPlayer player = cloudVideoView.getTag() instanceof TXVodPlayer ? (TXVodPlayer) cloudVideoView.getTag() : new TXVodPlayer(mContext);
                // This per-bind config is replaced by mConfig when the page is played in
                // playVideo.
                final TXVodPlayConfig config = new TXVodPlayConfig();
                final VideoView videoView = helper.getView(R.id.video_view);
                final ImageView playView = helper.getView(R.id.img_play);
                RelativeLayout rootLayout = helper.getView(R.id.root_view);
                final TextView guanzhuTv = helper.getView(R.id.isGuanzhu_tv);
                CircleImageView headCircleImg = helper.getView(R.id.head_circle_img);
                MusicalNoteLayout musicNoteLayout = helper.getView(R.id.music_note_layout);
                TextView nameTv = helper.getView(R.id.name_tv);
                TextView contentTv = helper.getView(R.id.content_tv);
                TextView musicTv = helper.getView(R.id.music_tv);
                LinearLayout zanNumberLLlayout = helper.getView(R.id.zan_number_ll);
                LinearLayout commentLl = helper.getView(R.id.comment_ll);
                LinearLayout shareLl = helper.getView(R.id.share_ll);
                RelativeLayout lookRl = helper.getView(R.id.look_rl);

                // Only a non-empty cover is loaded, and it is loaded as given, while the avatar
                // and music cover below are prefixed with StaticBean.IMG_DOMAIN.
                if (!TextUtils.isEmpty(item.getCover())) {
                    Glide.with(mContext)
                            .load(item.getCover())
                            .into(imgThumb);
                }
                player.setPlayerView(cloudVideoView);
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                player.setConfig(config);
                cloudVideoView.setTag(player);
                {
                    //头像
                    Glide.with(mContext).
                            load(StaticBean.IMG_DOMAIN + item.getAvatar()).
                            apply(requestOptions).
                            into(headCircleImg);
                    Log.e("uimg_ssss", StaticBean.IMG_DOMAIN + item.getCover());
                    //音乐图片
                    musicNoteLayout.setImageResourceUrl(StaticBean.IMG_DOMAIN + item.getMusicCover());
                    //用户名
                    nameTv.setText("@" + item.getUserName());
                    //视频标题
                    contentTv.setText(item.getVideoName());
                    //音乐名称
                    musicTv.setText(item.getMusicName());
                    //点赞数
                    helper.setText(R.id.zan_number_tv, "" + item.getLikeCount());
                    //评论数
                    helper.setText(R.id.comment_number_tv, "" + item.getCommentCount());

                    ImageView zanImg = helper.getView(R.id.zan_img);
                    // Praised is compared with the string "1"; any other value, null included,
                    // shows the not-liked icon.
                    if ("1".equals(item.getPraised())) {
                        zanImg.setImageResource(R.drawable.icon_dz3);
                    } else {
                        zanImg.setImageResource(R.drawable.icon_dz2);
                    }
                    // The follow button stays hidden on the user's own videos; on other videos it
                    // is shown only when eachOtherAttention is "0".
                    if (TextUtils.equals(LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), item.getUserId())) {
                        guanzhuTv.setVisibility(View.GONE);
                    } else {
                        if (item.getEachOtherAttention().equals("0")) {
                            guanzhuTv.setVisibility(View.VISIBLE);
                        } else {
                            guanzhuTv.setVisibility(View.GONE);
                        }
                    }
                    //点赞
                    zanNumberLLlayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                                //前往登录页面
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                // The clicked row is stored before the request because the reply
                                // in handleMessage case 1 carries no position and updates the row
                                // at mPraisePosition.
                                mPraisePosition = helper.getAdapterPosition();
                                mPresenter.videoPraise(Message.obtain(AttentionDetailsActivity.this, "msg"), item.getVideoId());
                            }
                        }
                    });
                    //评论
                    commentLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                                //前往登录页面
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                // The adapter position passed to the dialog comes back in
                                // COMMENT_LIST_REFRESH events, where bean() checks it against the
                                // list size and video id before using it.
                                new CommentDialog(mContext, item.getVideoId(), helper.getAdapterPosition()).show();
                            }
                        }
                    });
                    shareLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                                //前往登录页面
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                new ShareDialog(mContext, item.getVideoId(), item.getUserId(), item.getPlayUrl()).show();
                            }
                        }
                    });
                    lookRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the uploader's page, passing the video's userId under the
                            // showId key.
                            startActivity(new Intent(mContext, AcrossDetailsActivity.class).
                                    putExtra("showId", item.getUserId()));
                        }
                    });
                    // The row is recorded before the GestureDetector sees the event, so
                    // onDoubleTap in OnDoubleClick reads the row that was tapped.
                    rootView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            //当前双击的
                            mTouchedPosition = helper.getAdapterPosition();
                            return mGestureDetector.onTouchEvent(event);
                        }
                    });
                    guanzhuTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                                //前往登录页面
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                mTouchedPosition = helper.getAdapterPosition();
                                // The request names the uploader and passes "0"; the reply in case
                                // 3 hides the button of the row at mTouchedPosition, set just
                                // above.
                                mPresenter.attentionAndCancel(Message.obtain(AttentionDetailsActivity.this, "msg"),
                                        item.getUserId(), "0");
                            }

                        }
                    });
                }

            }
        };


        shakes_video_rcv.setLayoutManager(mLayoutManager);
        shakes_video_rcv.setAdapter(madapter);
    }

    private void initListener() {
        shakes_video_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 and leaves the message's arg1 at 0, so
                // handleMessage does not filter its reply by page.
                page = 1;
                mPresenter.otherIndexInfo(Message.obtain(AttentionDetailsActivity.this, "msg"), page + "", showId, userId);
            }
        });
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //执行第一次播放
                Log.e(TAG, "onInitComplete");
                // playVideo(0) plays the first attached child with the URL of the row at
                // currentSelectedPosition, which is 0 unless a list reply has set it from videoId.
                playVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                //释放view时调用的释放资源
                Log.e(TAG, "释放位置:" + position + " 下一页:" + isNext);

                // releaseVideo works on child view indexes, not adapter positions: paging forward
                // releases the first child (0), paging back the second (1).
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e(TAG, "选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                //注意：这里会出现切换之后自动播放的操作
                if (currentSelectedPosition != position) {
                    currentSelectedPosition = position;
                    playVideo(0);
                }
                // Each bottom selection requests lastLoadedPage + 1 and tags the message with that
                // page in arg1 so handleMessage can drop the reply if a refresh follows. The
                // counter counts bottom selections in a row: the first only loads, the second also
                // shows a toast, and any other page resets it to 0.
                if (isBottom) {
                    continuityToBottomNum++;
                    page = lastLoadedPage + 1;
                    Message loadMoreMessage = Message.obtain(AttentionDetailsActivity.this, "msg");
                    loadMoreMessage.arg1 = page;
                    mPresenter.otherIndexInfo(loadMoreMessage, page + "", showId, userId);
                    if (continuityToBottomNum >= 2) {
                        ToastUtils.showShort("视频正在加载中");
                    }

                } else {
                    continuityToBottomNum = 0;
                }
            }
        });
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });//返回
    }

    TXVodPlayer mVodPlayer;
    private List<AttentionDetailsBean> shortVideoRecommendBeansForAll = new ArrayList<>();
    /**
     * URL last passed to startPlay, taken from the row at currentSelectedPosition.
     */
    private String currentPlayUrl = "";
    /**
     * Adapter position of the page now playing; starts at 0 and is moved by page selection and by
     * a list reply matching videoId.
     */
    private int currentSelectedPosition = 0;
    /**
     * Play state of the page now playing; flipped only by imgPlay's click handler and forced to
     * true in onStop.
     */
    private boolean isPlaying = true;
    /**
     * Number of consecutive page selections that ended at the bottom.
     */
    private int continuityToBottomNum = 0;
    private TXVodPlayConfig mConfig = new TXVodPlayConfig();
    TXVodPlayConfig mTXPlayConfig = new TXVodPlayConfig();

    /**
     * position is a child index inside the RecyclerView while the URL comes from
     * currentSelectedPosition, so both must refer to the same page; the player is the one convert
     * stored in the view's tag.
     */
    private void playVideo(int position) {
        currentPlayUrl = shortVideoRecommendBeansForAll.
                get(currentSelectedPosition).getPlayUrl();
        View itemView = shakes_video_rcv.getChildAt(position);
        final TXCloudVideoView cloudVideoView = (TXCloudVideoView)
                itemView.findViewById(R.id.superVodPlayerView);
        // Kept in a field so onStop and a single tap can toggle this page through its click
        // handler.
        imgPlay = itemView.findViewById(R.id.img_play);
        final ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        final TXVodPlayer mVodPlayer = (TXVodPlayer) cloudVideoView.getTag();
        // Replaces the config set during bind with the shared one carrying the cache folder.
        mVodPlayer.setConfig(mConfig);
        mVodPlayer.startPlay(currentPlayUrl);
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                switch (event) {
                    // When the player is ready the cover fades out over 350 ms; releaseVideo fades
                    // it back in.
                    case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED: {
                        // 隐藏封面
                        imgThumb.animate().alpha(0).setDuration(350).start();
                        break;
                    }
                    // Seeking to 0 and resuming on end makes each video loop until its page is
                    // released.
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        // 播放结束后从头循环播放
                        mVodPlayer.seek(0);
                        mVodPlayer.resume();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });

        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isPlaying true the icon fades in and the player pauses; with it false the
                // icon fades out and playback resumes; each click flips the flag.
                if (isPlaying) {
                    imgPlay.animate().alpha(1).start();
                    mVodPlayer.pause();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0).start();
                    mVodPlayer.resume();
                    isPlaying = true;
                }
            }
        });

    }

    /**
     * Play icon of the page most recently started by playVideo; null until the first play.
     */
    private ImageView imgPlay;

    /**
     * 释放视频
     *
     * @param index 子view的位置
     */
    private void releaseVideo(int index) {
        // Any exception while releasing is caught and ignored, so paging and onDestroy carry on.
        try {
            View itemView = shakes_video_rcv.getChildAt(index);
            // getChildAt returns null for an index past the attached children, e.g. index 1 when
            // only one page is attached.
            if (itemView == null) {
                return;
            }
            final TXCloudVideoView cloudVideoView = itemView.findViewById(R.id.superVodPlayerView);
            ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
            ImageView imgPlay = itemView.findViewById(R.id.img_play);
            TXVodPlayer vodPlayer = (TXVodPlayer) cloudVideoView.getTag();
            // The player is stopped and its view torn down, then the cover is shown again and the
            // play icon hidden, so the page looks unplayed when it returns.
            vodPlayer.pause();
            vodPlayer.stopPlay(true);
            cloudVideoView.onDestroy();
            imgThumb.animate().alpha(1).start();
            imgPlay.animate().alpha(0).start();
        } catch (Exception e) {
        }
    }

    @Override
    public AttentionDetailsPresenter obtainPresenter() {
        return new AttentionDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only hiding is wired up: the loading dialog is cancelled here, while showLoading does
        // nothing.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // A null or empty list leaves the data untouched, but the videoId search and the
                // visibility check below still run.
                List<AttentionDetailsBean> videoList = (List<AttentionDetailsBean>) message.obj;
                if (videoList != null && videoList.size() > 0) {
                    // A load-more reply that a reload to page 1 has overtaken is dropped.
                    if (message.arg1 != 0 && message.arg1 != page) {
                        // For example, reaching the bottom with lastLoadedPage 2 tags a request
                        // with 3; a refresh then sets page to 1, so the reply with arg1 3 ends
                        // here, while untagged replies (arg1 0) always pass.
                        break;
                    }
                    lastLoadedPage = page;
                    // Page 1 replaces the list, releasing the on-screen player first so it stops
                    // before its row is cleared; other pages append.
                    if (page == 1) {
                        releaseVideo(0);
                        shortVideoRecommendBeansForAll.clear();
                    }
                    shortVideoRecommendBeansForAll.addAll(videoList);
                    // A pull-to-refresh reply also stops the spinner, and both views are hidden
                    // around notifyDataSetChanged and shown again afterwards.
                    if (shakes_video_srl.isRefreshing()) {
                        shakes_video_srl.setRefreshing(false);
                        shakes_video_srl.setVisibility(View.INVISIBLE);
                        shakes_video_rcv.setVisibility(View.INVISIBLE);
                        madapter.notifyDataSetChanged();
                        shakes_video_srl.setVisibility(View.VISIBLE);
                        shakes_video_rcv.setVisibility(View.VISIBLE);
                    } else {
                        madapter.notifyDataSetChanged();
                    }
                }
                // Finds the opening video in what has loaded, scrolls it to the top and makes it
                // current so playVideo plays it. videoId is cleared whether or not a row matched,
                // so the search runs on the first list reply only.
                if (!TextUtils.isEmpty(videoId)) {
                    for (int i = 0; i < shortVideoRecommendBeansForAll.size(); i++) {
                        if (TextUtils.equals(videoId, shortVideoRecommendBeansForAll.get(i).getVideoId())) {
                            mToPosition = i;
                            currentSelectedPosition = mToPosition;
                            mLayoutManager.scrollToPositionWithOffset(mToPosition, 0);
                            mLayoutManager.setStackFromEnd(true);
                            madapter.notifyDataSetChanged();
                        }
                    }
                    videoId = null;
                }
                // An empty list hides the pager entirely.
                if (shortVideoRecommendBeansForAll.size() > 0) {
                    shakes_video_rcv.setVisibility(View.VISIBLE);
                } else {
                    shakes_video_rcv.setVisibility(View.GONE);
                }
                break;
            case 1:
                //点赞 && 取消点赞
                if (TextUtils.equals("1", shortVideoRecommendBeansForAll.get(mPraisePosition).getPraised())) {
                    shortVideoRecommendBeansForAll.get(mPraisePosition).setPraised("0");
                    shortVideoRecommendBeansForAll.get(mPraisePosition).setLikeCount(shortVideoRecommendBeansForAll.get(mPraisePosition).getLikeCount() - 1);//-1
                    TextView number = ((TextView) madapter.getViewByPosition(shakes_video_rcv, mPraisePosition, R.id.zan_number_tv));
                    ImageView zanImg = ((ImageView) madapter.getViewByPosition(shakes_video_rcv, mPraisePosition, R.id.zan_img));
                    if (number != null && zanImg != null) {
                        number.setText(shortVideoRecommendBeansForAll.get(mPraisePosition).getLikeCount() + "");
                        zanImg.setImageResource(R.drawable.icon_dz2);
                    }
                } else {
                    shortVideoRecommendBeansForAll.get(mPraisePosition).setPraised("1");
                    shortVideoRecommendBeansForAll.get(mPraisePosition).setLikeCount(shortVideoRecommendBeansForAll.get(mPraisePosition).getLikeCount() + 1);//+1
                    TextView number = ((TextView) madapter.getViewByPosition(shakes_video_rcv, mPraisePosition, R.id.zan_number_tv));
                    ImageView zanImg = ((ImageView) madapter.getViewByPosition(shakes_video_rcv, mPraisePosition, R.id.zan_img));
                    if (number != null && zanImg != null) {
                        number.setText(shortVideoRecommendBeansForAll.get(mPraisePosition).getLikeCount() + "");
                        zanImg.setImageResource(R.drawable.icon_dz3);
                    }

                }
                break;
            case 2:
                // Joins the ids of the returned videos as "id;id;" with a trailing semicolon and
                // requests those videos with starPool; with no videos the string stays empty and
                // nothing is requested.
                lookOtherInfoBean = (LookOtherInfoBean) message.obj;
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < lookOtherInfoBean.getVideos().getVideoList().size(); i++) {
                    stringBuffer.append(lookOtherInfoBean.getVideos().
                            getVideoList().get(i).getId() + ";");
                }
                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    mPresenter.starPool(Message.obtain(this, "msg"), stringBuffer.toString(), userId);
                }
                break;
            case 3:
                // Marks every loaded item as followed so any rebind hides the button, and hides
                // the button of the row at mTouchedPosition right away.
                TextView guanzhuTv = ((TextView) madapter.getViewByPosition(shakes_video_rcv, mTouchedPosition, R.id.isGuanzhu_tv));
                //关注改变了所有相关的状态
                for (int i = 0; i < shortVideoRecommendBeansForAll.size(); i++) {
                    shortVideoRecommendBeansForAll.get(i).setEachOtherAttention("1");
                }
                guanzhuTv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so no COMMENT_LIST_REFRESH event reaches the
        // closing screen; the player on the first child is released last.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        releaseVideo(0);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forcing isPlaying to true makes the click handler take its pause branch, so leaving the
        // screen always pauses the video and shows the play icon; onResume does not restart it.
        if (imgPlay != null) {
            isPlaying = true;
            imgPlay.performClick();
        }
    }

    /**
     * A double tap likes or unlikes the video at mTouchedPosition. A confirmed single tap toggles
     * playback through the play icon's click handler.
     */
    public class OnDoubleClick extends GestureDetector.SimpleOnGestureListener {

        /**
         * 双击
         * 视频点赞
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Copying mTouchedPosition into mPraisePosition makes the reply in case 1 update the
            // double-tapped row.
            if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                //前往登录页面
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            } else {
                mPraisePosition = mTouchedPosition;
                mPresenter.videoPraise(Message.obtain(AttentionDetailsActivity.this, "msg"),
                        shortVideoRecommendBeansForAll.get(mTouchedPosition).getVideoId());
            }//点赞 && 取消点赞
            return false;
        }

        /**
         * 单击
         * 视频暂停或者播放
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // imgPlay belongs to the page last started by playVideo, so a single tap toggles that
            // page's playback.
            if (imgPlay != null) {
                imgPlay.performClick();
            }
            return false;
        }
    }

    /**
     * 平滑移动到指定位置的条目。
     *
     * @param recyclerView RecyclerView控件对象
     * @param position     条目的位置
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        // 第一个可见位置
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // For example, with items 4 to 6 visible: position 2 uses smoothScrollToPosition; position
        // 5 gives movePosition 1 and scrolls by child 1's top, bringing it to the top; position 9
        // uses smoothScrollToPosition and records 9 with mShouldScroll set.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;//movePosition是要移动的位置相对目前第一个位置的偏移量
            // Keeps getChildAt within the attached children before reading the child's top.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            recyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }
}
