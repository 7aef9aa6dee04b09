/*
 * Drives one recording session around a TXUGCRecord. onCreate builds the recorder config from the
 * intent, starts the camera preview and registers on the event bus, and onDestroy undoes all of
 * it. The record button toggles between startRecord and stopRecord, and mRecording tracks the
 * state and blocks music changes mid-take. Recorder callbacks update the progress label and, on
 * completion, either hand the file to publish or reset the label. publish sends the video and any
 * chosen music id as a multipart upload and reports the result on the main thread.
 */
package com.vallanex.mvpart.douxi.tencent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.entity.MusicBean;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SelectMusicActivity;
import com.vallanex.mvpart.douxi.mvp.util.MultipartBodyUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;
import com.vallanex.mvpart.douxi.tencent.tview.TCAudioControl;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.art.utils.ArtUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 短视频录制. Opened by PublishDialog, MyVideoActivity and ApplyAddVActivity with the int extras
 * record_config_min_duration and record_config_max_duration (ms) and
 * record_config_recommend_quality, which set the recorder; background music comes from
 * SelectMusicActivity, which posts the chosen MusicBean on the tag "MUSSIC_PATH". A finished
 * recording is uploaded and published as the user's video (with the picked music's id), then the
 * screen closes; a failed publish keeps the screen.
 */
public class TCVideoRecordActivity extends Activity implements View.OnClickListener, TXRecordCommon.ITXVideoRecordListener {

    /**
     * Intent extra keys; callers that omit them get a 5 s minimum, a 60 s maximum and medium
     * quality.
     */
    public static final String RECORD_CONFIG_MIN_DURATION = "record_config_min_duration";
    public static final String RECORD_CONFIG_MAX_DURATION = "record_config_max_duration";
    public static final String RECORD_CONFIG_RECOMMEND_QUALITY = "record_config_recommend_quality";

    private TXCloudVideoView video_view;
    private TextView music_tv;
    private TextView record_tv;
    private TextView progress_tv;

    private TXUGCRecord mRecord;
    private TXRecordCommon.TXUGCSimpleConfig mConfig;
    /**
     * Set only after startRecord returns 0 and cleared only in onRecordComplete, so it follows the
     * recorder rather than the button presses.
     */
    private boolean mRecording = false;
    /**
     * Id of the last background track that set successfully; null means the upload carries no
     * musicId part.
     */
    private String mMusicId;
    /**
     * Kept so that onDestroy can dispose a publish still in flight, keeping its result callbacks
     * from reaching a destroyed activity.
     */
    private Disposable mPublish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        video_view = findViewById(R.id.video_view);
        music_tv = findViewById(R.id.music_tv);
        record_tv = findViewById(R.id.record_tv);
        progress_tv = findViewById(R.id.progress_tv);
        findViewById(R.id.back_img).setOnClickListener(this);
        music_tv.setOnClickListener(this);
        record_tv.setOnClickListener(this);

        Intent intent = getIntent();
        mConfig = new TXRecordCommon.TXUGCSimpleConfig();
        mConfig.minDuration = intent.getIntExtra(RECORD_CONFIG_MIN_DURATION, 5000);
        mConfig.maxDuration = intent.getIntExtra(RECORD_CONFIG_MAX_DURATION, 60000);
        mConfig.videoQuality = intent.getIntExtra(RECORD_CONFIG_RECOMMEND_QUALITY, TXRecordCommon.VIDEO_QUALITY_MEDIUM);
        mConfig.isFront = true;

        // The listener is attached before the preview starts and detached in onDestroy before
        // release.
        mRecord = TXUGCRecord.getInstance(this);
        mRecord.setVideoRecordListener(this);
        mRecord.startCameraSimplePreview(mConfig, video_view);
        // Shows 0.0 of the maximum straight away, so the label is filled before any progress
        // arrives.
        showProgress(0);

        // Registering here lets onMusicSelected receive beans posted while SelectMusicActivity is
        // on top; it is undone in onDestroy, so the screen keeps listening while covered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPublish != null) {
            mPublish.dispose();
        }
        mRecord.setVideoRecordListener(null);
        mRecord.release();
        video_view.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.music_tv://背景音乐
                // mRecording stays true between stopRecord and onRecordComplete, so music stays
                // locked until the take has fully ended.
                if (mRecording) {
                    ToastUtil.TextToast(this, "录制中不能选择音乐");
                    return;
                }
                // A stop request left over from an earlier music page must not cut the new page's
                // local-music scan short.
                TCAudioControl.fPause = false;
                startActivity(new Intent(this, SelectMusicActivity.class));
                break;
            case R.id.record_tv:
                // A press during a take only asks the recorder to stop; the flag and button text
                // are reset in onRecordComplete once the result arrives.
                if (mRecording) {
                    mRecord.stopRecord();
                } else if (mRecord.startRecord() == 0) {
                    mRecording = true;
                    record_tv.setText("停止拍摄");
                } else {
                    ToastUtil.TextToast(this, "录制失败");
                }
                break;
        }
    }

    /**
     * The music chosen in SelectMusicActivity, MusicClassifyActivity or SearchMussicActivity. A
     * bean without a path is SearchMussicActivity's cancel, which only closes the music pages.
     */
    @Subscriber(tag = "MUSSIC_PATH")
    public void onMusicSelected(MusicBean musicBean) {
        if (musicBean == null || TextUtils.isEmpty(musicBean.getPath())) {
            return;
        }
        // A negative setBGM result leaves the previous mMusicId in place, so a failed change still
        // publishes the earlier track's id.
        if (mRecord.setBGM(musicBean.getPath()) < 0) {
            ToastUtil.TextToast(this, "背景音乐设置失败");
        } else {
            music_tv.setText("已选音乐");
            mMusicId = musicBean.getMusicId();
        }
    }

    @Override
    public void onRecordProgress(long milliSecond) {
        showProgress(milliSecond);
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        // The reset comes first so that every result, errors included, unlocks music selection and
        // restores the button label.
        mRecording = false;
        record_tv.setText("开始拍摄");
        switch (result.retCode) {
            case TXRecordCommon.RECORD_RESULT_OK:
            case TXRecordCommon.RECORD_RESULT_OK_REACHED_MAXDURATION:
                publish(new File(result.videoPath));
                break;
            case TXRecordCommon.RECORD_RESULT_OK_LESS_THAN_MINDURATION:
                // Integer division shows whole seconds, so a 5500 ms minimum reads as 5秒.
                ToastUtil.TextToast(this, "至少录制" + (mConfig.minDuration / 1000) + "秒");
                showProgress(0);
                break;
            default:
                ToastUtil.TextToast(this, "录制失败");
                showProgress(0);
                break;
        }
    }

    /** 发布视频 through the app's Retrofit service; the screen closes once the video is published. */
    private void publish(File video) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The video goes as a part named file with type video/mp4; the musicId part follows only
        // when a track was set.
        parts.add(MultipartBody.Part.createFormData("file", video.getName(), RequestBody.create(MediaType.parse("video/mp4"), video)));
        if (mMusicId != null) {
            parts.add(MultipartBodyUtil.toRequestBodyOfText("musicId", mMusicId));
        }
        // doFinally below hides this dialog on success, on error and on disposal alike.
        LoadingDialogUtil.show(this, "发布中...");
        mPublish = ArtUtils.obtainAppComponentFromContext(this).repositoryManager()
                .createRetrofitService(HomeService.class).publishVideo(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(LoadingDialogUtil::cancel)
                .subscribe(json -> {
                    // A reply can arrive yet report failure; the screen then stays open and the
                    // label resets, ready for another take.
                    if (json.isSuccess()) {
                        ToastUtil.TextToast(this, "视频已发布");
                        finish();
                    } else {
                        ToastUtil.TextToast(this, "发布失败：" + json.getMsg());
                        showProgress(0);
                    }
                }, e -> {
                    ToastUtil.TextToast(this, "发布失败");
                    showProgress(0);
                });
    }

    /** For example 12300 ms of 60000 gives "12.3秒/60秒". */
    private void showProgress(long milliSecond) {
        // Locale.CHINA fixes the decimal point as a dot, and the maximum is shown in whole seconds
        // by integer division, so 62500 ms reads as 62秒.
        progress_tv.setText(String.format(Locale.CHINA, "%.1f秒/%d秒", milliSecond / 1000f, mConfig.maxDuration / 1000));
    }
}
