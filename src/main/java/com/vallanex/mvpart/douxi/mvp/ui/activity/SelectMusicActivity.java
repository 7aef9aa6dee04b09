/*
 * Lets the user pick a background music track from three tabs: an online "hot" list, the user's
 * collected list, and audio files found on the device. Online pages are requested through the
 * presenter's musicIndex with opType and page, and the replies arrive in handleMessage, which
 * fills the track list and the category grid. Tapping a row previews it, using one MediaPlayer for
 * streamed tracks and another for local files. Confirming a local track posts musicBean on the
 * EventBus tag "MUSSIC_PATH" at once. Confirming an online track first downloads it on a worker
 * thread, whose handler posts the same bean when the download ends.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tencent.ugc.TXUGCRecord;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.MusicBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.SelectMusicBean;
import com.vallanex.mvpart.douxi.mvp.presenter.SelectMusicPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.DownloadProgressListener;
import com.vallanex.mvpart.douxi.mvp.ui.widget.FileDownloader;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;
import com.vallanex.mvpart.douxi.tencent.tview.TCAudioControl;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SelectMusicActivity extends BaseActivity<SelectMusicPresenter> implements IView {
    /**
     * Read only in getMusicList, and only when the media store reports a zero duration; while it
     * is null, that fallback is skipped.
     */
    private TXUGCRecord mRecord;                         // SDK 功能接口
    /**
     * Keys are the file paths already taken by getMusicList and values are their display names;
     * meeting a path that is already a key stops the scan.
     */
    private Map<String, String> mPathSet;                           /** 路径集合*/
    /**
     * Backing list of mNativeAdapter, cleared and refilled by getMusicList.
     */
    private List<MediaEntity> mMusicListData = new ArrayList<>();   /** 搜索到的所有歌曲*/
    private Context mContext = this;
    @BindView(R.id.all_recyclerView)
    RecyclerView all_recyclerView;
    @BindView(R.id.back_tv)
    TextView back_tv;
    @BindView(R.id.content_edt)
    TextView content_edt;


    RecyclerView title_recyclerView;
    RadioGroup radioGroup;
    RadioButton hot_btn;

    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipy;

    /**
     * Every category from the latest reply that had categories; the grid switches to this list
     * when the "more" tile is tapped.
     */
    private List<SelectMusicBean.CategoriesBean> mussAllList = new ArrayList<>();


    /**
     * Backing list of the category grid: all categories when there are at most eight, otherwise
     * the first seven plus one synthetic tile with id "-1".
     */
    private List<SelectMusicBean.CategoriesBean> mussList = new ArrayList<>();
    /**
     * Backing list of mAllAdapter: a page-1 reply replaces its contents and later pages are
     * appended.
     */
    private List<SelectMusicBean.MusicsBean> mAllList = new ArrayList<>();


    private BaseQuickAdapter<SelectMusicBean.CategoriesBean,
            BaseViewHolder> mMussAdapter;
    private BaseQuickAdapter<SelectMusicBean.MusicsBean,
            BaseViewHolder> mAllAdapter;
    private BaseQuickAdapter<MediaEntity,
            BaseViewHolder> mNativeAdapter;


    /**
     * Header holding the category grid and the tab radio group; a view can have only one parent,
     * so tab changes remove it from both adapters before adding it to the one being shown.
     */
    private View headView;

    private SelectMusicBean selectMusicBean;


    /**
     * Page of the most recent request; lastLoadedPage is the page whose reply was last accepted,
     * and a load-more asks for lastLoadedPage + 1.
     */
    private int page = 1;
    private int lastLoadedPage = 1;

    /**
     * Sent as a string to musicIndex, and also decides whether tapping the star toggles it in
     * place or removes the row.
     */
    private int opType = 0;   //  0.热门   1.我的收藏

    /**
     * Single result object reused for every confirmation; its path and musicId are set just before
     * it is posted on "MUSSIC_PATH".
     */
    private MusicBean musicBean;

    /**
     * Streams online previews; mediaPlayerBenadi plays local files, and stop and stopBendi release
     * and null each one.
     */
    private MediaPlayer mediaPlayer;
    private MediaPlayer mediaPlayerBenadi;
    /**
     * Placeholder-only Glide options, applied to the cover image of every online row.
     */
    private RequestOptions options;


    /**
     * True while the local tab is shown; handleMessage drops network replies while it is set.
     */
    private boolean isNative = false;
    /**
     * This activity is registered for its own tag, so any MusicBean posted there, including its
     * own posts, closes the screen; the argument is not read.
     */
    @Subscriber(tag = "MUSSIC_PATH")
    public void inis(MusicBean musicBean1) {
        finish();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the header must be inflated before initView looks up views inside it, and
        // initListener needs the adapters that initView creates.
        EventBus.getDefault().register(this);
        options = new RequestOptions();
        options.placeholder(R.mipmap.logo);
        musicBean = new MusicBean();
        headView = LayoutInflater.from(mContext).inflate(R.layout.music_select, null);
        swipy.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        mPathSet = new HashMap<>();
        initView();
        initListener();
        // The dialog is closed by hideLoading once the presenter finishes.
        LoadingDialogUtil.show(this, "请稍等...");
        // Reads the device's audio list synchronously on the main thread before the first page-1
        // request for the hot list is sent.
        getMusicList(this);
        mPresenter.musicIndex(me.jessyan.art.mvp.Message.obtain(this, "msg"),
                "", "", opType + "", page + "", "20");

    }

    private void initView() {
        title_recyclerView = headView.findViewById(R.id.title_recyclerView);
        radioGroup = headView.findViewById(R.id.radioGroup);
        hot_btn = headView.findViewById(R.id.hot_btn);

        // Four categories per row in the header grid.
        GridLayoutManager manager = new GridLayoutManager(this,4);
        title_recyclerView.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        all_recyclerView.setLayoutManager(manager1);
        // Checked before initListener attaches the group listener, so this does not trigger a
        // second request.
        hot_btn.setChecked(true);
        mMussAdapter = new BaseQuickAdapter<SelectMusicBean.CategoriesBean,
                BaseViewHolder>(R.layout.item_music_select, mussList) {
            @Override
            protected void convert(BaseViewHolder helper, SelectMusicBean.CategoriesBean item) {

                ImageView head_img = helper.getView(R.id.img_view);
                LinearLayout all_ll = helper.getView(R.id.all_ll);
                helper.setText(R.id.name_tv, item.getName());
                // Id "-1" marks the synthetic "more" tile built in handleMessage; it gets a local
                // icon instead of a cover loaded from the server.
                if(TextUtils.equals("-1",item.getId())){
                    head_img.setImageResource(R.drawable.icon_gd99);
                }else {
                    Glide.with(SelectMusicActivity.this).load(StaticBean.IMG_DOMAIN + item.getCover()).into(head_img);
                }

                all_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both previews stop before the grid expands or another screen opens.
                        stop();
                        stopBendi();
                        if(TextUtils.equals("-1",item.getId())){
                            // Switching the grid to the full list shows every category and drops
                            // the "more" tile.
                            mMussAdapter.setNewData(mussAllList);
                            mMussAdapter.notifyDataSetChanged();
                        }else {
                            // Any real category opens MusicClassifyActivity, passing the
                            // category's id and name.
                            Intent intent = new Intent(SelectMusicActivity.this, MusicClassifyActivity.class);
                            intent.putExtra("typeId", item.getId());
                            intent.putExtra("name", item.getName());
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        title_recyclerView.setAdapter(mMussAdapter);
        mNativeAdapter = new BaseQuickAdapter<MediaEntity,
                BaseViewHolder>(R.layout.all_music_select, mMusicListData) {
            @Override
            protected void convert(BaseViewHolder helper, MediaEntity item) {
                ImageView head_img = helper.getView(R.id.collect_img);
                // Local tracks cannot be collected, so the star is hidden.
                head_img.setVisibility(View.GONE);
                helper.setText(R.id.title_tv, item.title);
                ImageView paly_img = helper.getView(R.id.play_img);
                TextView ok_tv = helper.getView(R.id.ok_tv);
                // An empty or null artist shows a fixed placeholder text.
                if(TextUtils.isEmpty(item.artist)){
                    helper.setText(R.id.name_tv, "未知歌手");
                }else {
                    helper.setText(R.id.name_tv, item.artist);
                }

                helper.setText(R.id.time_tv, item.durationStr);
                // A selected row is the one being previewed; only that row shows the confirm
                // button and the pause icon.
                if(item.isSelected()){
                    ok_tv.setVisibility(View.VISIBLE);
                    paly_img.setImageResource(R.drawable.icon_zt99);
                }else {
                    ok_tv.setVisibility(View.GONE);
                    paly_img.setImageResource(R.drawable.icon_bf99);
                }
                ok_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A local file needs no download: its own path is posted with music id "0"
                        // and the screen closes.
                        filePath = item.path;
                        musicBean.setPath(item.path);
                        musicBean.setMusicId("0");
                        EventBus.getDefault().post(musicBean, "MUSSIC_PATH");
                        finish();
                    }
                });
            }
        };
        mAllAdapter = new BaseQuickAdapter<SelectMusicBean.MusicsBean,
                BaseViewHolder>(R.layout.all_music_select, mAllList) {
            @Override
            protected void convert(BaseViewHolder helper, SelectMusicBean.MusicsBean item) {

                ImageView head_img = helper.getView(R.id.head_img);
                ImageView collect_img = helper.getView(R.id.collect_img);
                ImageView paly_img = helper.getView(R.id.play_img);
                TextView ok_tv = helper.getView(R.id.ok_tv);

                // Made visible again because rows are recycled and share the layout used by the
                // local list, which hides the star.
                collect_img.setVisibility(View.VISIBLE);
                Glide.with(SelectMusicActivity.this).load(StaticBean.IMG_DOMAIN + item
                        .getCover()).apply(options).into(head_img);
                helper.setText(R.id.title_tv, item.getMusicName());
                // A collection value of 0 shows the empty star; any other value shows the filled
                // one.
                if (item.getCollection() == 0) {
                    collect_img.setImageResource(R.drawable.icon_xx99);
                } else {
                    collect_img.setImageResource(R.drawable.icon_xx);
                }
                // The server duration is in seconds; multiplying by 1000L gives the milliseconds
                // longToStrTime expects, e.g. 185 becomes 185000 and shows as "03:05".
                helper.setText(R.id.time_tv, longToStrTime(item.getDuration() * 1000L));
                collect_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On the hot tab the flag and icon flip locally; on the collected tab the
                        // row is removed. In both cases the toggle request is then sent with the
                        // track's music id.
                        if (opType == 0) {
                            if (item.getCollection() == 0) {
                                item.setCollection(1);
                                collect_img.setImageResource(R.drawable.icon_xx);
                            } else {
                                item.setCollection(0);
                                collect_img.setImageResource(R.drawable.icon_xx99);
                            }
                        } else {
                            mAllList.remove(item);
                            notifyDataSetChanged();

                        }
                        mPresenter.musicCollection(me.jessyan.art.mvp.Message.obtain(SelectMusicActivity
                                .this, "msg"), item.getMusicId());
                    }
                });
                if(item.isSelected()){
                    ok_tv.setVisibility(View.VISIBLE);
                    paly_img.setImageResource(R.drawable.icon_zt99);
                }else {
                    ok_tv.setVisibility(View.GONE);
                    paly_img.setImageResource(R.drawable.icon_bf99);
                }
                ok_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog stays up until the handler receives either the completion
                        // message or FAILURE.
                        LoadingDialogUtil.show(mContext,"请稍等...");
                        String url = item.getPlayUrl();
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                stop();
                            }
                        }
                        // The current time in milliseconds, used as a prefix, gives each download
                        // its own file name.
                        String sdName = System.currentTimeMillis() + "douxi.mp3";
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            File saveDir = Environment.getExternalStorageDirectory();
                            // Built from the same directory and name that download receives, so
                            // the posted path points at the file being written.
                            filePath = Environment.getExternalStorageDirectory()
                                    .getAbsolutePath() + "/" + sdName;
                            musicBean.setPath(filePath);
                            musicBean.setMusicId(item.getMusicId());
                            download(url, saveDir, sdName);
                        } else {
                            // Without mounted external storage nothing is downloaded; the dialog
                            // closes and an error toast is shown.
                            LoadingDialogUtil.cancel();
                            ToastUtil.TextToast(mContext,"下载失败！");
                        }
                    }
                });
            }
        };
        // The hot tab starts out showing mAllAdapter, so the header begins there.
        mAllAdapter.addHeaderView(headView);
        all_recyclerView.setAdapter(mAllAdapter);

    }

    private void initListener() {
        back_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A TextView used as a button: tapping it opens the search screen rather than accepting
        // text.
        content_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchMussicActivity.class));
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Collected tab: opType 1, back to page 1, header moved to mAllAdapter, then a
                    // fresh request; the reply replaces mAllList because page is 1.
                    case R.id.collect_btn:
                        stop();
                        stopBendi();
                        opType = 1;
                        isNative = false;
                        mAllAdapter.removeAllHeaderView();
                        mNativeAdapter.removeAllHeaderView();
                        mAllAdapter.addHeaderView(headView);
                        LoadingDialogUtil.show(SelectMusicActivity.this, "请稍等...");
                        page = 1;
                        all_recyclerView.setAdapter(mAllAdapter);
                        mPresenter.musicIndex(me.jessyan.art.mvp.Message.obtain(SelectMusicActivity.this, "msg"),
                                "", "", opType + "", page + "", "20");
                        break;
                    // Hot tab: the same steps as the collected tab, with opType 0.
                    case R.id.hot_btn:
                        stop();
                        stopBendi();
                        opType = 0;
                        isNative = false;
                        LoadingDialogUtil.show(SelectMusicActivity.this, "请稍等...");
                        mAllAdapter.removeAllHeaderView();
                        mNativeAdapter.removeAllHeaderView();
                        mAllAdapter.addHeaderView(headView);
                        page = 1;
                        all_recyclerView.setAdapter(mAllAdapter);
                        mPresenter.musicIndex(me.jessyan.art.mvp.Message.obtain(SelectMusicActivity.this, "msg"),
                                "", "", opType + "", page + "", "20");

                        break;
                    // Local tab: sends no request and leaves opType unchanged; it shows the list
                    // read at startup, and isNative makes handleMessage ignore replies still in
                    // flight.
                    case R.id.native_btn:
                        stop();
                        stopBendi();
                        isNative = true;
                        mAllAdapter.removeAllHeaderView();
                        mNativeAdapter.removeAllHeaderView();
                        mNativeAdapter.addHeaderView(headView);
                        page = 1;
                        all_recyclerView.setAdapter(mNativeAdapter);
                        mNativeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Tapping the row already selected clears every selection and stops the stream. Tapping
        // any other row makes it the only selected row, releases the old player and streams the
        // new URL. stop does nothing on null, so both inner branches end the same way.
        mAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAllList.get(position).isSelected()) {
                    for (int i = 0; i < mAllList.size(); i++) {
                        mAllList.get(i).setSelected(false);
                    }
                    mAllAdapter.notifyDataSetChanged();
                    if (mediaPlayer != null) {
                        stop();
                    }
                }else {
                    for (int i = 0; i < mAllList.size(); i++) {
                        mAllList.get(i).setSelected(false);
                    }
                    mAllList.get(position).setSelected(true);
                    mAllAdapter.notifyDataSetChanged();
                    if (mediaPlayer != null) {
                        stop();
                        play(mAllList.get(position).getPlayUrl());
                    }else {
                        play(mAllList.get(position).getPlayUrl());
                    }

                }

            }
        });
        // Same single-selection rule for local files, using the local player; deselecting stops it
        // only while it is actually playing.
        mNativeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mMusicListData.get(position).isSelected()) {
                    for (int i = 0; i < mMusicListData.size(); i++) {
                        mMusicListData.get(i).setSelected(false);
                    }
                    mNativeAdapter.notifyDataSetChanged();
                    if (mediaPlayerBenadi != null) {
                        if (mediaPlayerBenadi.isPlaying()) {
                            stopBendi();
                        }
                    }
                }else {
                    for (int i = 0; i < mMusicListData.size(); i++) {
                        mMusicListData.get(i).setSelected(false);
                    }
                    mMusicListData.get(position).setSelected(true);
                    mNativeAdapter.notifyDataSetChanged();
                    if (mediaPlayerBenadi != null) {
                        stopBendi();
                        playBendi(mMusicListData.get(position).path);
                    }else {
                        playBendi(mMusicListData.get(position).path);
                    }

                }

            }
        });
        swipy.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {


            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top reloads page 1 and stops both previews. A pull from the
                // bottom asks for the page after the last accepted one, and stores that page in
                // arg1 so handleMessage can compare it with page. For example, after page 3 a
                // load-more sends page 4; if a top refresh resets page to 1 before that reply
                // arrives, its arg1 of 4 no longer matches and it is dropped.
                if(direction == SwipyRefreshLayoutDirection.TOP){
                    stop();
                    stopBendi();
                    page = 1;
                    mPresenter.musicIndex(me.jessyan.art.mvp.Message.obtain(SelectMusicActivity.this,"msg"),
                            "","",opType+"",page+"","20");
                }else{
                    page = lastLoadedPage + 1;
                    me.jessyan.art.mvp.Message loadMoreMessage = me.jessyan.art.mvp.Message.obtain(SelectMusicActivity.this,"msg");
                    loadMoreMessage.arg1 = page;
                    mPresenter.musicIndex(loadMoreMessage,
                            "","",opType+"",page+"","20");
                }
            }
        });
    }

    private void play(String url) {
        // A new player is created on every call, so callers must release the previous one with
        // stop first.
        Uri uri = Uri.parse(url);
        LoadingDialogUtil.show(this,"请稍等...");
        try {

            mediaPlayer = new MediaPlayer();

            mediaPlayer.reset();

            mediaPlayer.setDataSource(this, uri);
            // prepareAsync returns at once and the prepared callback arrives later, so the
            // listener set just after it still receives the callback and starts playback.
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    LoadingDialogUtil.cancel();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            LoadingDialogUtil.cancel();
        }
    }

    private void playBendi(String path){
        LoadingDialogUtil.show(this,"请稍等...");
        try {

            mediaPlayerBenadi = new MediaPlayer();

            mediaPlayerBenadi.reset();

            mediaPlayerBenadi.setDataSource(path);
            // prepare blocks the calling thread, here the main thread, until the file can play.
            mediaPlayerBenadi.prepare();

            mediaPlayerBenadi.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    LoadingDialogUtil.cancel();
                }
            });

        } catch (IOException e) {
            // An unreadable path closes the dialog and leaves nothing playing.
            e.printStackTrace();
            LoadingDialogUtil.cancel();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Does nothing when no player exists, so it may be called repeatedly; nulling the field
        // makes the next play create a fresh player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    public void stopBendi() {
        // Same pattern as stop, for the local-file player.
        if (mediaPlayerBenadi != null) {
            mediaPlayerBenadi.stop();
            mediaPlayerBenadi.release();
            mediaPlayerBenadi = null;
        }
    }

    /** 本地音乐条目*/
    class MediaEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        public int id;                 // Id
        public String title;           // 歌名
        public String display_name;    // 显示名
        public String singer;
        public long size;              // 大小
        public String artist;          // 歌手
        public String albums;
        public String path;            // 路径
        /**
         * Milliseconds from the media store's DURATION column; durationStr is this value formatted
         * by longToStrTime.
         */
        public int duration;        // 时长
        public String durationStr;  // 时间
        public char state = 0;      // 状态
        /**
         * Set by the local list's click listener, which keeps at most one entry true.
         */
        public boolean selected = false;  /** 是否选择*/
        public boolean isSelected() {
            return selected;
        }
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }


    /**
     * 下载音乐文件
     */

    private final class DownloadTask implements Runnable {
        private String path;
        private File saveDir;
        /**
         * Assigned in run on the worker thread; until then exit does nothing.
         */
        private FileDownloader loader;
        private String name;
        public DownloadTask(String path, File saveDir, String name) {
            this.path = path;
            this.saveDir = saveDir;
            this.name = name;
        }


        /**
         * 退出下载
         */
        public void exit() {
            if (loader != null) loader.exit();
        }

        /**
         * Each callback sends its message through handler, so the UI work it triggers runs on the
         * main thread.
         */
        DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
            @Override
            public void onDownloadSize(int size) {// 可以实时得到文件下载的长度
                Message msg = new Message();
                // 1 equals PROCESSING, which the handler ignores; the downloaded size travels in
                // the message bundle.
                msg.what = 1;
                msg.getData().putInt("size", size);
                Log.e("sizesssssd",""+size);
                handler.sendMessage(msg);
            }

            @Override
            public void onDownloadok() {
                Message msg = new Message();
                // 99 is the completion code that the handler's final case matches.
                msg.what = 99;
                handler.sendMessage(msg);

            }
        };

        @Override
        public void run() {
            try {
                // 实例化一个文件下载器
                loader = new FileDownloader(getApplicationContext(), path, saveDir, 1,name);
                // 开始下载
                loader.download(downloadProgressListener);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while creating or running the downloader is reported to the main
                // thread as FAILURE.
                handler.sendMessage(handler.obtainMessage(FAILURE));
            }
        }
    }

    /**
     * The completion code has no constant; it is the literal 99 used in DownloadTask and in
     * handler.
     */
    private static final int PROCESSING = 1; // 正在下载
    private static final int FAILURE = -1; // 下载失败

    private DownloadTask task;
    private String filePath;

    /**
     * Created during construction on the main thread, so its messages are handled on the main
     * looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROCESSING:

                    break;
                // On failure the screen stays open and the user can retry; exit stops the current
                // downloader.
                case FAILURE: // 下载失败
                    LoadingDialogUtil.cancel();
                    ToastUtil.TextToast(mContext,"下载失败");
                    exit();
                    break;
                case 99: // 下载完成
                    // musicBean already holds the path and music id set before the download
                    // started, so it is posted as it is.
                    exit();
                    LoadingDialogUtil.cancel();
                    EventBus.getDefault().post(musicBean, "MUSSIC_PATH");
                    finish();
                    break;

            }
        }
    };

    /**退出下载
     *
     */

    private void exit() {
        // Reaches only the most recent task, because each download replaces the field.
        if (task != null) task.exit();
    }
    /**
     * 在后台线程下载文件
     */

    private void download(String path,File file,String name){
        // The download runs on a plain new thread; its progress and result reach the UI only
        // through handler.
        task = new DownloadTask(path, file,name);
        new Thread(task).start();
    }

    @Override
    protected void onStop() {
        // Previews stop whenever the screen leaves the foreground, including when the classify or
        // search screen opens.
        super.onStop();
        stop();
        stopBendi();
    }

    @Override
    protected void onDestroy() {
        // Stops any running download, releases both players and unregisters from EventBus before
        // the base class tears down.
        exit();
        stop();
        stopBendi();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_music;
    }

    @Override
    public SelectMusicPresenter obtainPresenter() {
        return new SelectMusicPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Left empty because callers show LoadingDialogUtil themselves before each request.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Also ends the pull-to-refresh indicator, whichever direction started it.
        LoadingDialogUtil.cancel();
        swipy.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        // A message with what 0 carries a SelectMusicBean page; other codes are not handled here.
        if (message.what == 0) {
            if(!isNative){
                selectMusicBean = (SelectMusicBean) message.obj;
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && message.arg1 != page) {
                    return;
                }
                // Recorded only after the stale check, so a dropped reply never moves the next
                // load-more forward.
                lastLoadedPage = page;
                if (page == 1) {
                    mAllList.clear();
                }
                mAllList.addAll(selectMusicBean.getMusics());
                // The grid is rebuilt only when the reply has categories; otherwise it keeps its
                // current tiles.
                if (selectMusicBean.getCategories() != null && selectMusicBean.getCategories().size() > 0) {
                    mussList.clear();
                    mussAllList.clear();
                    mussAllList.addAll(selectMusicBean.getCategories());
                    // More than eight categories shows seven plus a "more N" tile, where N is the
                    // count not shown. For example, 12 categories give seven tiles plus "更多5个",
                    // eight in all; with eight or fewer, every category is shown.
                    if(mussAllList.size() > 8){
                        SelectMusicBean.CategoriesBean categoriesBean = new SelectMusicBean.CategoriesBean();
                        categoriesBean.setName("更多" + (mussAllList.size() - 7) + "个");
                        categoriesBean.setId("-1");
                        for(int i = 0;i < 7;i ++){
                            mussList.add(selectMusicBean.getCategories().get(i));
                        }
                        mussList.add(categoriesBean);
                    }else {
                        mussList.addAll(selectMusicBean.getCategories());
                    }
                }
                mMussAdapter.notifyDataSetChanged();
                mAllAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * 获取本地音乐列表
     *
     * @param context
     */
    public void getMusicList(Context context) {
        // Reads device audio from the media store, sorted by title. The loop ends early when the
        // static flag TCAudioControl.fPause is set, and clears that flag on each normal way out of
        // the loop.
        Cursor cursor = null;
        mMusicListData.clear();
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{
                            MediaStore.Audio.Media._ID,
                            MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.DISPLAY_NAME,
                            MediaStore.Audio.Media.DURATION,
                            MediaStore.Audio.Media.ARTIST,
                            MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.SIZE}, null, null,
                    MediaStore.Audio.Media.TITLE);
            // A null cursor or an empty result returns early; the finally block still runs.
            if (cursor == null) {
                Log.e(TAG, "GetMediaList cursor is null.");
                return;
            } else if (cursor.getCount() <= 0) {
                Log.e(TAG, "GetMediaList cursor count is 0.");
                return;
            }

            while (!TCAudioControl.fPause && cursor.moveToNext()) {
                MediaEntity musicEntity = new MediaEntity();
                musicEntity.id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                musicEntity.title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                musicEntity.display_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                musicEntity.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                musicEntity.artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                musicEntity.path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                // A row without a path ends the whole scan with a toast; rows read before it are
                // kept.
                if (musicEntity.path == null) {
                    TCAudioControl.fPause = false;
                    Toast.makeText(
                            mContext,
                            "Get Music Path Error",
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                // A path already in mPathSet ends the scan rather than skipping that row. mPathSet
                // is not cleared here; only mMusicListData is.
                if (mPathSet.get(musicEntity.path) != null) {
                    Toast.makeText(
                            mContext,
                            "请勿重复添加",
                            Toast.LENGTH_SHORT).show();
                    TCAudioControl.fPause = false;
                    break;
                }
                mPathSet.put(musicEntity.path, musicEntity.display_name);
                musicEntity.duration = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Audio.Media.DURATION));

                // Falls back to asking the recording SDK for the length only when the media store
                // reports 0.
                if (musicEntity.duration == 0 && mRecord != null) {
                    /** 处理部分音乐的时长获取不到的问题*/
                    musicEntity.duration = mRecord.getMusicDuration(musicEntity.path);
                }

                musicEntity.durationStr = longToStrTime(musicEntity.duration);
                mMusicListData.add(musicEntity);
            }
            TCAudioControl.fPause = false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path, including the early returns and exceptions.
            if (cursor != null) {
                cursor.close();
            }
            mAllAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Formats milliseconds as minutes and seconds, both zero-padded to two digits, with minutes
     * never wrapped into hours. For example, 185000 gives 185 s, which is "03:05", and 3725000
     * gives 3725 s, which is "62:05". Integer division drops leftover milliseconds, so 999 gives
     * "00:00".
     */
    String longToStrTime(long newValue) {

        long timeS= newValue/1000;

        StringBuilder strTime = new StringBuilder();
        long minute = timeS/ 60;
        strTime.append(minute>9?minute:("0"+minute)).append(":");
        long second = timeS%60;
        strTime.append(second>9?second:("0"+second));

        return strTime.toString();
    }

}
