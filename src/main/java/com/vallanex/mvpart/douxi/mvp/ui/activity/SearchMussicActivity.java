/*
 * Lets the user search music by keyword, page through the results in a list, preview a track by
 * streaming it, and pick one to download. Searches and refreshes call the presenter's musicIndex,
 * and each reply lands in handleMessage, which fills mAllList. Tapping a row toggles an exclusive
 * selection and restarts the single shared mediaPlayer. Confirming a row fills musicBean, then
 * downloads the file on a worker thread. That thread reports back through handler, and on
 * completion the bean is posted on EventBus under "MUSSIC_PATH" before the activity closes.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.vallanex.mvpart.douxi.mvp.model.entity.MusicBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.SelectMusicBean;
import com.vallanex.mvpart.douxi.mvp.presenter.SearchMussicPresenter;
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

public class SearchMussicActivity extends BaseActivity<SearchMussicPresenter> implements IView {

    @BindView(R.id.back_tv) TextView back_tv;
    @BindView(R.id.content_edt) EditText content_edt;
    @BindView(R.id.click_content_img) ImageView click_content_img;
    @BindView(R.id.search_tv) TextView search_tv;
    @BindView(R.id.all_recyclerView) RecyclerView all_recyclerView;
    @BindView(R.id.swipe_container) MySwipyRefreshLayout swipe_container;
    @BindView(R.id.delect_tv) TextView delect_tv;
    @BindView(R.id.not_data_rl)RelativeLayout not_data_rl;

    private Context mContext = this;
    /**
     * Backs the adapter and is changed in place, so each change must be followed by
     * notifyDataSetChanged.
     */
    private List<SelectMusicBean.MusicsBean> mAllList = new ArrayList<>();
    private BaseQuickAdapter<SelectMusicBean.MusicsBean, BaseViewHolder> mAllAdapter;

    private SelectMusicBean selectMusicBean;
    /**
     * Holds the last searched keyword so refreshes repeat the same query; it stays null until the
     * first search.
     */
    private String mContent;
    /**
     * page is the page most recently requested; lastLoadedPage is the last page whose reply was
     * applied, and load-more asks for the one after it.
     */
    private int page = 1;
    private int lastLoadedPage = 1;
    /**
     * Never changed here, so every request sends "0" as this parameter.
     */
    private int opType = 0;

    /**
     * Null whenever no preview exists; stop() releases the player and resets the field, and play()
     * assumes the old one is already released.
     */
    private MediaPlayer mediaPlayer;  //媒体播放器对象
    private String filePath;

    private RequestOptions options;

    private DownloadTask task;



    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_mussic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        options = new RequestOptions();
        options.placeholder(R.mipmap.logo);
        // Created once; the confirm button fills its id and path before a download starts, and
        // handler posts it when the download ends.
        musicBean = new MusicBean();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        all_recyclerView.setLayoutManager(layoutManager);

        // Set the color scheme of the SwipyRefreshLayout by providing 4 color resource ids
        swipe_container.setColorSchemeResources(
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light
        );

        mAllAdapter = new BaseQuickAdapter<SelectMusicBean.MusicsBean, BaseViewHolder>(R.layout.all_music_select, mAllList) {
            @Override
            protected void convert(BaseViewHolder holder, SelectMusicBean.MusicsBean item) {
                final ImageView head_img = holder.getView(R.id.head_img);
                final ImageView collect_img = holder.getView(R.id.collect_img);
                final ImageView play_img = holder.getView(R.id.play_img);
                final TextView ok_tv = holder.getView(R.id.ok_tv);

                collect_img.setVisibility(View.VISIBLE);

                // The cover URL is the item's cover value appended to StaticBean.IMG_DOMAIN.
                String imgUrl= StaticBean.IMG_DOMAIN+item.getCover();
                Glide.with(SearchMussicActivity.this).load(imgUrl).apply(options).into(head_img);
                holder.setText(R.id.title_tv,item.getMusicName());

                if(item.getCollection() == 0){
                    collect_img.setImageResource(R.drawable.icon_xx99);
                }else{
                    collect_img.setImageResource(R.drawable.icon_xx);
                }

                // Duration is in seconds and longToStrTime takes milliseconds; 185 becomes 185000
                // and shows "03:05".
                holder.setText(R.id.time_tv,longToStrTime(item.getDuration()*1000L));

                // The heart icon and the item flag flip at once on tap, before the presenter call,
                // so the row shows the new state whatever the server answers.
                collect_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(item.getCollection() == 0){
                            item.setCollection(1);
                            collect_img.setImageResource(R.drawable.icon_xx);
                        }else{
                            item.setCollection(0);
                            collect_img.setImageResource(R.drawable.icon_xx99);
                        }

                        mPresenter.musicCollection(me.jessyan.art.mvp.Message.obtain(SearchMussicActivity.this,"msg"),item.getMusicId());

                    }
                });

                // Only the selected row shows the confirm button and the pause icon; every other
                // row shows the play icon.
                if(item.isSelected()){
                    ok_tv.setVisibility(View.VISIBLE);
                    play_img.setImageResource(R.drawable.icon_zt99);
                }else{
                    ok_tv.setVisibility(View.GONE);
                    play_img.setImageResource(R.drawable.icon_bf99);
                }

                // Confirm stops a playing preview, then downloads the chosen track's playUrl into
                // the external storage root.
                ok_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        LoadingDialogUtil.show(mContext, "请稍等...");

                        String purl = item.getPlayUrl();

                        if(null != mediaPlayer){
                            if(mediaPlayer.isPlaying()){
                                stop();
                            }
                        }
                        // Prefixing the current time in milliseconds gives each download its own
                        // file name.
                        String fileName = System.currentTimeMillis()+"douxi"+".mp3";
                        File sdCardDir=null;
                        // Without mounted external storage, no download starts; the dialog is
                        // dismissed and a failure toast is shown.
                        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
                        if(sdCardExist){
                            sdCardDir = Environment.getExternalStorageDirectory();//获取SD卡根目录
                            filePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+fileName;

                            // The id and final path are stored before the download starts, so
                            // handler's completion branch posts a bean that is already complete.
                            musicBean.setMusicId(item.getMusicId());
                            musicBean.setPath(filePath);

                            download(purl,sdCardDir, fileName);

                        }else {
                            LoadingDialogUtil.cancel();
                            ToastUtil.TextToast(mContext,"下载失败！");
                        }
                    }
                });

            }
        };
        all_recyclerView.setAdapter(mAllAdapter);

        initListener();
    }

    private void initListener(){
        search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = content_edt.getText().toString();
                if (TextUtils.isEmpty(msg)){
                    ToastUtil.TextToast(mContext,"请输入搜索音乐");
                    return;
                }
                LoadingDialogUtil.show(mContext, "请稍等...");
                mContent = msg;

                // A new search stops any preview and restarts at page 1 with a page size of 20.
                stop();
                page=1;
                mPresenter.musicIndex(me.jessyan.art.mvp.Message.obtain(SearchMussicActivity.this,"msg"),msg,"",opType+"",page+"",""+20);

            }
        });
        back_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        click_content_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content_edt.setText("");
            }
        });
        content_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text swaps the back button for the search button and the clear icon; empty
                // text swaps them back.
                if(s.length() > 0){
                    search_tv.setVisibility(View.VISIBLE);
                    back_tv.setVisibility(View.GONE);
                    click_content_img.setVisibility(View.VISIBLE);
                }else{
                    search_tv.setVisibility(View.GONE);
                    back_tv.setVisibility(View.VISIBLE);
                    click_content_img.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        delect_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an empty MusicBean under the same tag used for a finished download, so
                // receivers get no id or path, then the activity closes.
                EventBus.getDefault().post(new MusicBean(),"MUSSIC_PATH");
                finish();
            }
        });
        mAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the selected row again clears all selections and stops playback.
                if(mAllList.get(position).isSelected()){
                    for(int i=0;i<mAllList.size();i++){
                        mAllList.get(i).setSelected(false);
                    }
                    mAllAdapter.notifyDataSetChanged();

                    stop();

                }else{
                    // Otherwise the selection becomes exclusive to this row.
                    for(int i=0;i<mAllList.size();i++){
                        mAllList.get(i).setSelected(false);
                    }
                    mAllList.get(position).setSelected(true);
                    mAllAdapter.notifyDataSetChanged();

                    // Whether or not the old player is playing, it is released before play() makes
                    // a new one, because play() overwrites the field.
                    if(null!=mediaPlayer){
                        if(mediaPlayer.isPlaying()){
                            stop();
                            String path = mAllList.get(position).getPlayUrl();
                            play(path);
                        }else{
                            mediaPlayer.release();
                            mediaPlayer = null;
                            String path = mAllList.get(position).getPlayUrl();
                            play(path);
                        }
                    }else{
                        String path = mAllList.get(position).getPlayUrl();
                        play(path);
                    }
                }
            }
        });
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // Pulling from the top reloads page 1; pulling from the bottom requests
                // lastLoadedPage + 1.
                if(direction == SwipyRefreshLayoutDirection.TOP){
                    stop();
                    page=1;
                    mPresenter.musicIndex(me.jessyan.art.mvp.Message.obtain(SearchMussicActivity.this,"msg"),mContent,"",opType+"",page+"",""+20);
                }else{
                    page = lastLoadedPage + 1;
                    me.jessyan.art.mvp.Message loadMoreMessage = me.jessyan.art.mvp.Message.obtain(SearchMussicActivity.this,"msg");
                    // The page number rides in arg1 so a late reply can be recognised: with
                    // lastLoadedPage 2 this asks for page 3, and a top refresh before the reply
                    // arrives resets page to 1, so the page-3 reply is dropped.
                    loadMoreMessage.arg1 = page;
                    mPresenter.musicIndex(loadMoreMessage,mContent,"",opType+"",page+"",""+20);
                }
            }
        });
    }


    @Override
    public SearchMussicPresenter obtainPresenter() {
        return new SearchMussicPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Left empty because callers show LoadingDialogUtil themselves right before each request.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
        // Also ends the pull-to-refresh spinner, whichever direction started it.
        swipe_container.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);

    }

    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {

        switch (message.what){
            case 0://加载 音乐列表数据
                // Page-1 requests do not set arg1, and any reply whose arg1 is 0 is accepted
                // below.
                selectMusicBean = (SelectMusicBean) message.obj;

                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && message.arg1 != page) {
                    break;
                }
                // A page-1 reply replaces the list and later pages append to it, after which the
                // empty-state view is shown only when nothing is left.
                lastLoadedPage = page;
                if(page == 1){
                    mAllList.clear();

                }
                mAllList.addAll(selectMusicBean.getMusics());
                mAllAdapter.notifyDataSetChanged();

                if(mAllList.size()<1){
                    not_data_rl.setVisibility(View.VISIBLE);
                }else{
                    not_data_rl.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Streams the URL without downloading it: preparation runs asynchronously, playback starts in
     * onPrepared, and the dialog is dismissed there or on error.
     */
    private void play(String path){
        Uri uri = Uri.parse(path);

        LoadingDialogUtil.show(this, "请稍等...");

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mediaP) {
                    mediaP.start();
                    LoadingDialogUtil.cancel();

                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LoadingDialogUtil.cancel();
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call an OnCompletionListener.
                    return true;
                }
            });

        } catch (IOException e) {
            // If setDataSource fails, the dialog is dismissed, but mediaPlayer still holds the
            // unprepared player until the next stop().
            e.printStackTrace();
            LoadingDialogUtil.cancel();
        }
    }


    /**
     * Does nothing when no player exists, so callers invoke it without checking first.
     */
    public void stop(){
        if(null != mediaPlayer){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    private static final int PROCESSING=1;   //下载中
    private static final int FAILURE=-1;     //下载失败
    /**
     * The handler is created while the activity is built on the main thread, so its messages are
     * handled there even when the download thread sends them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROCESSING:


                    break;
                case FAILURE:      //下载失败
                    LoadingDialogUtil.cancel();
                    ToastUtil.TextToast(mContext,"下载失败");
                    // A failed download dismisses the dialog, shows a toast and asks the loader to
                    // exit.
                    exit();

                    break;
                case 99:
                    // Code 99 is sent by onDownloadok: the file is complete, so musicBean is
                    // posted and the screen closes.
                    exit();
                    LoadingDialogUtil.cancel();

                    EventBus.getDefault().post(musicBean,"MUSSIC_PATH");
                    finish();

                    break;
            }
        }
    };
    /**
     * Does nothing when no download has started.
     */
    private void exit(){
        if(task!=null) task.exit();
    }
    /**
     * Each call starts a new thread and replaces task, so exit() reaches only the latest download.
     */
    private void download(String path, File filePath, String fileName){
        task = new DownloadTask(path, filePath, fileName);
        new Thread(task).start();
    }
    /**
     * Carries the URL, target directory and file name to a worker thread. The loader is created in
     * run(), so exit() does nothing until run() has built it.
     */
    private final class DownloadTask implements Runnable {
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
            if(loader!=null) loader.exit();
        }

        /**
         * Runs on the download thread and turns loader callbacks into handler messages, so UI work
         * happens on the main thread.
         */
        DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
            @Override
            public void onDownloadSize(int size) {
                Message msg = new Message();
                msg.what = PROCESSING;
                msg.getData().putInt("size", size);
                Log.e("sizesssssd",""+size);
                handler.sendMessage(msg);
            }

            @Override
            public void onDownloadok() {
                Message msg = new Message();
                msg.what = 99;
                handler.sendMessage(msg);
            }
        };


        @Override
        public void run() {
            try {
                // 实例化一个文件下载器
                loader = new FileDownloader(getApplicationContext(), path, saveDir, 1,name);
                loader.download(downloadProgressListener);
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendMessage(handler.obtainMessage(FAILURE));
            }
        }
    }

    private MusicBean musicBean;

    @Override
    protected void onStop() {
        // Leaving the screen stops the preview, so no audio keeps playing in the background.
        super.onStop();
        stop();
    }

    @Override
    protected void onDestroy() {
        // Stops the download and the player before unregistering from EventBus, and calls super
        // last.
        exit();
        stop();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Formats milliseconds as minutes:seconds, padding values below 10 with a zero. Here min holds
     * whole seconds, and minutes are not capped at 59, so 3725000 ms gives "62:05".
     */
    String longToStrTime(long lTime) {
        long min = lTime / 1000;
        StringBuilder strHour = new StringBuilder();
        strHour.append(min/60 > 9 ? min / 60 : "0" + min / 60);
        strHour.append(":");
        strHour.append(min%60 > 9 ? min%60 : "0" + min%60);
        return strHour.toString();

    }
}
