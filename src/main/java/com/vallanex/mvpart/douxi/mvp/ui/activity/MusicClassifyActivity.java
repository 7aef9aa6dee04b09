/*
 * Lists the songs of one music category, chosen by the typeId and name intent extras, in a
 * pull-to-refresh list. Tapping a row streams that song, and the row's confirm button downloads
 * the song to external storage and hands it back. Pages are requested from the presenter, and the
 * replies arrive in handleMessage with what 0. The page and lastLoadedPage fields together let a
 * stale load-more reply be dropped. The download runs on a worker thread in DownloadTask and
 * reports to handler on the main thread; on completion musicBean is posted on EventBus under the
 * tag MUSSIC_PATH and the activity finishes.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.MusicBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.SelectMusicBean;
import com.vallanex.mvpart.douxi.mvp.presenter.MusicClassifyPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.DownloadProgressListener;
import com.vallanex.mvpart.douxi.mvp.ui.widget.FileDownloader;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class MusicClassifyActivity extends BaseActivity<MusicClassifyPresenter> implements IView{
    private Context mContext = this;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
    @BindView(R.id.all_recyclerView)
    RecyclerView all_recyclerView;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;

    /**
     * Renders mAllList directly, so changes to the list only show after notifyDataSetChanged.
     */
    private BaseQuickAdapter<SelectMusicBean.MusicsBean, BaseViewHolder> mAllAdapter;
    private List<SelectMusicBean.MusicsBean> mAllList = new ArrayList<>();
    private RequestOptions options;
    private SelectMusicBean selectMusicBean;
    private MediaPlayer mediaPlayer;
    /**
     * Filled with the target file path and music id when a download starts, so handler can post it
     * once the download completes.
     */
    private MusicBean musicBean;
    private String filePath;
    /**
     * page is the page most recently requested; lastLoadedPage is the last page whose reply was
     * applied. Load-more counts from lastLoadedPage, so a lost request is retried. For example,
     * with lastLoadedPage 2, a pull-up asks for 3; if that reply never comes, the next pull-up
     * asks for 3 again.
     */
    private int page = 1;
    private int lastLoadedPage = 1;
    private String typeId;
    private String name;

    /**
     * What codes for handler; download completion uses 99.
     */
    private static final int FAILURE = -1;
    private static final int PROCESSING = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_music_classify;
    }

    /**
     * Sets the Glide placeholder, reads the extras, builds the adapter and listeners, then
     * requests page 1 behind a loading dialog that hideLoading later closes.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        options = new RequestOptions();
        options.placeholder(R.mipmap.logo);
        musicBean = new MusicBean();
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        // getStringExtra returns null when the caller did not put the extra.
        typeId = getIntent().getStringExtra("typeId");
        name = getIntent().getStringExtra("name");
        main_title_tv.setText(name);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        all_recyclerView.setLayoutManager(linearLayoutManager);
        mAllAdapter = new BaseQuickAdapter<SelectMusicBean.MusicsBean, BaseViewHolder>(R.layout.all_music_select, mAllList) {
            @Override
            protected void convert(final BaseViewHolder helper, final SelectMusicBean.MusicsBean item) {
                ImageView main_img = (ImageView) helper.getView(R.id.head_img);
                final ImageView collect_img = (ImageView) helper.getView(R.id.collect_img);
                final ImageView play_img = (ImageView) helper.getView(R.id.play_img);
                TextView ok_tv = (TextView) helper.getView(R.id.ok_tv);
                collect_img.setVisibility(View.VISIBLE);
                // main_img
                Glide.with(MusicClassifyActivity.this).load(StaticBean.IMG_DOMAIN + item.getCover()).apply(options).into(main_img);
                // title
                helper.setText(R.id.title_tv, item.getMusicName());
                // icon_xx99 marks a collection value of 0; any other value shows icon_xx.
                if (item.getCollection() == 0) {
                    collect_img.setImageResource(R.drawable.icon_xx99);
                } else {
                    collect_img.setImageResource(R.drawable.icon_xx);
                }
                // time
                helper.setText(R.id.time_tv, longToStrTime(item.getDuration() * 1000L));
                collect_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag and icon flip locally before the presenter call, so the row
                        // changes without waiting for a reply; every tap sends the music id to the
                        // presenter.
                        if (item.getCollection() == 0) {
                            item.setCollection(1);
                            collect_img.setImageResource(R.drawable.icon_xx);
                        } else {
                            item.setCollection(0);
                            collect_img.setImageResource(R.drawable.icon_xx99);
                        }
                        mPresenter.musicCollection(me.jessyan.art.mvp.Message.obtain(MusicClassifyActivity.this, "msg"), item.getMusicId());
                    }
                });
                // Only the selected row shows the confirm button and the pause icon.
                if (item.isSelected()) {
                    ok_tv.setVisibility(View.VISIBLE);
                    play_img.setImageResource(R.drawable.icon_zt99);
                } else {
                    ok_tv.setVisibility(View.GONE);
                    play_img.setImageResource(R.drawable.icon_bf99);
                }
                ok_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingDialogUtil.show(mContext, "请稍等...");
                        String song = item.getPlayUrl();
                        // Playback is stopped before the download so the streamed song does not
                        // keep playing while the file is fetched.
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                stop();
                            }
                        }
                        // This local name shadows the field. The millisecond prefix gives each
                        // download its own file name.
                        String name = System.currentTimeMillis() + "douxi.mp3";
                        // Downloads only when external storage is mounted; otherwise the dialog
                        // closes and a failure toast is shown.
                        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                            File path = Environment.getExternalStorageDirectory();
                            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + name;
                            musicBean.setPath(filePath);
                            musicBean.setMusicId(item.getMusicId());

                            download(song, path, name);
                        } else {
                            LoadingDialogUtil.cancel();
                            ToastUtil.TextToast(mContext, "下载失败！");
                        }
                    }
                });
            }
        };
        all_recyclerView.setAdapter(mAllAdapter);

        initListener();

        LoadingDialogUtil.show(mContext, "请稍等...");
        // Initial page-1 request. Its arg1 is left untouched, and handleMessage treats 0 there as
        // a reload reply.
        mPresenter.musicIndex(me.jessyan.art.mvp.Message.obtain(this, "msg"), "", typeId, "0", page + "", "20");
    }

    private void initListener() {
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pulling from the top stops playback and reloads page 1. Pulling from the bottom
                // asks for the page after the last one applied.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    stop();
                    page = 1;
                    mPresenter.musicIndex(me.jessyan.art.mvp.Message.obtain(MusicClassifyActivity.this, "msg"), "", typeId, "0", page + "", "20");
                } else {
                    page = lastLoadedPage + 1;
                    me.jessyan.art.mvp.Message loadMoreMessage = me.jessyan.art.mvp.Message.obtain(MusicClassifyActivity.this, "msg");
                    // arg1 tags the reply with the requested page, so handleMessage can tell
                    // whether a reload has overtaken it.
                    loadMoreMessage.arg1 = page;
                    mPresenter.musicIndex(loadMoreMessage, "", typeId, "0", page + "", "20");
                }

            }
        });

        mAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is playing clears every selection and stops the player.
                if (mAllList.get(position).isSelected()) {
                    //正在播放：点击后停止
                    for (int i = 0; i < mAllList.size(); i++) {
                        mAllList.get(i).setSelected(false);
                    }
                    mAllAdapter.notifyDataSetChanged();
                    stop();
                } else {
                    // Otherwise the selection moves to this row alone before playback starts.
                    for (int i = 0; i < mAllList.size(); i++) {
                        mAllList.get(i).setSelected(false);
                    }
                    mAllList.get(position).setSelected(true);
                    mAllAdapter.notifyDataSetChanged();

                    // play() always builds a new player and assigns it to mediaPlayer. A player
                    // that is still playing is therefore stopped and released first, and any
                    // other existing player is released.
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            stop();
                        } else {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        play(mAllList.get(position).getPlayUrl());
                    } else {
                        play(mAllList.get(position).getPlayUrl());
                    }
                }

            }
        });
    }

    /**
     * Empty because each request opens its own loading dialog before it is sent.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Closes both the loading dialog and the swipe spinner, ending either an initial load or a
     * pull.
     */
    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
        swipe_container.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    /**
     * What 0 carries a page of songs in obj.
     */
    @Override
    public void handleMessage(me.jessyan.art.mvp.Message msg) {
        switch (msg.what) {
            case 0:
                selectMusicBean = (SelectMusicBean) msg.obj;
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (msg.arg1 != 0 && msg.arg1 != page) {
                    break;
                }
                // lastLoadedPage only advances for replies that are actually applied.
                lastLoadedPage = page;
                // Page 1 replaces the list, and later pages are appended to it.
                if (page == 1)
                    mAllList.clear();
                mAllList.addAll(selectMusicBean.getMusics());
                mAllAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The back icon closes the activity without a result.
     */
    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public MusicClassifyPresenter obtainPresenter() {
        return new MusicClassifyPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    //时间转换
    String longToStrTime(long time) {
        // Formats milliseconds as mm:ss, padding each part below 10 with a zero. Minutes are not
        // wrapped into hours: 3725000 ms gives second 3725 and "62:05".
        Long second = time / 1000;
        String str;
        StringBuilder sb = new StringBuilder();
        if (second / 60 > 9) {
            sb.append(second / 60);
        } else {
            sb.append("0").append(second / 60);
        }
        sb.append(":");
        if (second % 60 > 9) {
            sb.append(second % 60);
        } else {
            sb.append("0").append(second % 60);
        }
        str = sb.toString();
        return str;
    }

    //播放音乐文件
    private void play(String song) {
        // Always builds a new player and assigns it to mediaPlayer. The loading dialog stays up
        // until the player is prepared, reports an error, or setDataSource throws.
        Log.e("mess____", song + "");
        Uri modelPath = Uri.parse(song);
        LoadingDialogUtil.show(MusicClassifyActivity.this, "请稍等...");
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(MusicClassifyActivity.this, modelPath);
            // prepareAsync returns at once, and playback starts in onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    LoadingDialogUtil.cancel();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LoadingDialogUtil.cancel();
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call a completion listener.
                    return true;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            LoadingDialogUtil.cancel();
        }
    }

    //停止音乐播放
    public void stop() {
        // Clears mediaPlayer after release, so a later call with no player does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Playback ends whenever the activity leaves the foreground.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stop();
    }

    @Override
    protected void onDestroy() {
        // The running download is told to exit before the player is released.
        exit();
        stop();
        super.onDestroy();
    }

    /**
     * Holds only the last download started; exit stops that one alone.
     */
    private DownloadTask task;

    private void exit() {
        if (task != null) {
            task.exit();
        }
    }

    /**
     * Created on the main thread, so worker messages are handled there. Progress is ignored,
     * failure aborts with a toast, and 99 posts musicBean and closes the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FAILURE:
                    LoadingDialogUtil.cancel();
                    ToastUtil.TextToast(mContext, "下载失败");
                    exit();
                    break;
                case PROCESSING:
                    break;
                case 99:
                    exit();
                    LoadingDialogUtil.cancel();
                    EventBus.getDefault().post(musicBean, "MUSSIC_PATH");
                    finish();
                    break;
            }
        }

    };

    /**
     * Each call starts a new thread and replaces task.
     */
    private void download(String path, File saveDir, String name) {
        task = new DownloadTask(path, saveDir, name);
        new Thread(task).start();
    }

    /**
     * 在子线程中下载文件，通过handler把下载结果发送到主线程处理。
     **/
    private final class DownloadTask implements Runnable {
        /**
         * loader is created inside run on the worker thread, so exit does nothing until it exists.
         */
        private String path;
        private File saveDir;
        private FileDownloader loader;
        private String name;

        public DownloadTask(String path, File saveDir, String name) {
            this.path = path;
            this.saveDir = saveDir;
            this.name = name;
        }

        public void exit() {
            if (loader != null) {
                loader.exit();
            }
        }

        /**
         * Turns downloader callbacks into handler messages: progress as PROCESSING with the size
         * in the data bundle, completion as 99.
         */
        DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
            @Override
            public void onDownloadSize(int size) {
                Message msg = new Message();
                // what属性表明当前消息，用于归类
                msg.what = PROCESSING;
                msg.getData().putInt("size", size);
                Log.e("sizesssssd", size + "");
                handler.sendMessage(msg);
            }

            @Override
            public void onDownloadok() {
                Message msg = new Message();
                // what属性表明当前消息，用于归类
                msg.what = 99;
                handler.sendMessage(msg);
            }
        };

        @Override
        public void run() {
            try {
                // 实例化一个文件下载器
                loader = new FileDownloader(getApplicationContext(), path, saveDir, 1, name);
                // 开始下载
                // 设置监听
                loader.download(downloadProgressListener);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from creating the downloader or downloading is reported as
                // FAILURE.
                handler.sendMessage(handler.obtainMessage(FAILURE));
            }
        }
    };
}
