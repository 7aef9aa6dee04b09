/*
 * Tests the two paths behind the publish button: going live and recording a short video. Going
 * live runs from SinatvTypeActivity to the live room and ends at LiveEndActivity. The short video
 * is recorded in TCVideoRecordActivity, with music picked in SelectMusicActivity, and ends up in
 * the user's video list. Before each test, device mounts storage, grants write permission and
 * gives every media source 30 seconds of playable length. The row helpers lay out the whole window
 * at 480 by 1600 before looking up a row by position, because a RecyclerView creates row views
 * only during layout.
 */
package com.vallanex.mvpart.douxi.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.activity.LiveEndActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.OneselfSinatvActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyVideoActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SelectMusicActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SinatvTypeActivity;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.tencent.TCVideoRecordActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Go live, and record and publish a short video, from the publish button. */
public class PublishJobsTest extends AppTestBase {

    /** A device with storage mounted and allowed, whose player plays any music it is given. */
    @Before
    public void device() {
        // Marks external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Grants write permission, so the code that needs it can go ahead instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // MediaInfo(30_000, 0) gives any source a 30000 ms duration and no preparation delay, so a
        // chosen track can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 0));
    }

    @Test
    public void goLiveWithCategoryAndCoverThenEndWithASummary() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        SinatvTypeActivity type = openGoLive(main);
        // Waits for all four categories to load before picking one.
        waitFor(() -> rows(type).getAdapter().getItemCount() == 4);
        click(row(type, 1));  // 戏曲
        // Tapping the cover starts an upload behind a loading dialog, and the description is typed
        // only after that dialog closes.
        click(type.findViewById(R.id.cover_img));
        waitForLoading();
        ((EditText) type.findViewById(R.id.content_edt)).setText("今晚唱一段");
        click(type.findViewById(R.id.start_tv));
        // Starting the broadcast waits for an answer first, so the room screen opens later.
        OneselfSinatvActivity room = waitForNext(type, OneselfSinatvActivity.class);
        // The anchor name is read from the logged-in user's info, so it matches whatever name
        // newUser was given.
        String anchor = LoginUserInfoUtil.getLoginUserInfoBean().getName();
        assertEquals(Arrays.asList(anchor, "贡献值 0", "0人观看", "星力值 10", "发送", "今晚唱一段"),
                visibleTexts(room.getWindow().getDecorView()));

        // Back first asks for confirmation; its positive button ends the broadcast.
        click(room.findViewById(R.id.back_img));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LiveEndActivity end = waitForNext(room, LiveEndActivity.class);
        // The summary fills in the anchor name after loading, so an empty name means it is not
        // ready yet.
        waitFor(() -> ((TextView) end.findViewById(R.id.activity_live_end_name)).length() > 0);
        assertTrue(room.isFinishing());
        // Nobody joined the room, so every count on the summary is 0.
        assertEquals("直播已结束 | " + anchor + " | 0 | 0 | 0 | +", screenText(end));
    }

    @Test
    public void goingLiveNeedsACategoryAndACover() {
        SinatvTypeActivity type = openGoLive(loginAs(newUser(), PASSWORD));
        waitFor(() -> rows(type).getAdapter().getItemCount() == 4);
        // Category is checked before cover: with neither chosen, the category message comes first,
        // and after a category is picked the cover message follows.
        click(type.findViewById(R.id.start_tv));
        assertEquals("请选择直播分类", ShadowToast.getTextOfLatestToast());
        click(row(type, 0));
        click(type.findViewById(R.id.start_tv));
        assertEquals("请上传直播封面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordAShortVideoWithBackgroundMusic() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        // add_btn opens the publish dialog; shoot_tv in it opens the recorder.
        click(main.findViewById(R.id.add_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.shoot_tv));
        TCVideoRecordActivity recorder = next(main, TCVideoRecordActivity.class);
        TextView music = recorder.findViewById(R.id.music_tv);
        click(music);
        SelectMusicActivity select = next(recorder, SelectMusicActivity.class);
        // Item 0 is the header with categories and tabs, so more than one item means at least one
        // track has loaded.
        waitFor(() -> ((RecyclerView) select.findViewById(R.id.all_recyclerView)).getAdapter().getItemCount() > 1);
        View hot = row(select, R.id.all_recyclerView, 1);  // after the header with categories and tabs
        assertEquals("贵妃醉酒 伴奏", ((TextView) hot.findViewById(R.id.title_tv)).getText().toString());
        // Tapping a track selects it; the row is looked up again after the tap so its ok button is
        // read from the current layout.
        click(hot);
        click(row(select, R.id.all_recyclerView, 1).findViewById(R.id.ok_tv));
        waitFor(select::isFinishing);
        assertEquals("已选音乐", music.getText().toString());

        TextView record = recorder.findViewById(R.id.record_tv);
        click(record);
        assertEquals("停止拍摄", record.getText().toString());
        // Advances the main looper's clock by six seconds, so the recording timer runs as if six
        // seconds had passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // After 6 seconds the progress reads "6.0秒/60秒" against the 60-second limit.
        assertEquals("6.0秒/60秒", ((TextView) recorder.findViewById(R.id.progress_tv)).getText().toString());
        // Stopping after at least five seconds publishes the video and closes the recorder.
        click(record);
        waitFor(recorder::isFinishing);
        assertEquals("视频已发布", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.my_btn));
        click(main.mineFragment.getView().findViewById(R.id.my_video_ll));
        MyVideoActivity videos = next(main, MyVideoActivity.class);
        // Waits until exactly one video is listed, and the tab label counts it too.
        waitFor(() -> ((RecyclerView) videos.findViewById(R.id.video_rv)).getAdapter().getItemCount() == 1);
        assertEquals("视频  1", ((TextView) videos.findViewById(R.id.video_btn)).getText().toString());
    }

    @Test
    public void aRecordingShorterThanFiveSecondsIsNotKept() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        click(main.findViewById(R.id.my_btn));
        click(main.mineFragment.getView().findViewById(R.id.my_video_ll));
        MyVideoActivity videos = next(main, MyVideoActivity.class);
        click(videos.findViewById(R.id.up_tv));
        TCVideoRecordActivity recorder = next(videos, TCVideoRecordActivity.class);
        TextView record = recorder.findViewById(R.id.record_tv);
        click(record);
        // Three seconds, below the five-second minimum.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Music cannot be picked while recording is running.
        click(recorder.findViewById(R.id.music_tv));
        assertEquals("录制中不能选择音乐", ShadowToast.getTextOfLatestToast());
        click(record);
        assertEquals("至少录制5秒", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0秒/60秒", ((TextView) recorder.findViewById(R.id.progress_tv)).getText().toString());
        assertFalse(recorder.isFinishing());
    }

    /** Waits until the loading dialog in front (shown while a request runs) has closed. */
    private static void waitForLoading() {
        // Relies on the latest dialog being the loading dialog opened by the request.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * add_btn opens the publish dialog, and its sinatv_tv entry opens the category screen.
     */
    private static SinatvTypeActivity openGoLive(MainActivity main) {
        click(main.findViewById(R.id.add_btn));
        Dialog publish = ShadowDialog.getLatestDialog();
        click(publish.findViewById(R.id.sinatv_tv));
        return next(main, SinatvTypeActivity.class);
    }

    /**
     * Finds the category list on the screen by its id.
     */
    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Row i of the list with id recyclerView.
     */
    private static View row(Activity activity, int i) {
        return row(activity, R.id.recyclerView, i);
    }

    /** Row i of the screen's list, after a layout pass creates the rows. */
    private static View row(Activity activity, int list, int i) {
        // Lays out the whole window at 480 by 1600, exact size, so the list creates rows;
        // findViewByPosition returns null for a position that was not laid out.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return ((RecyclerView) activity.findViewById(list)).getLayoutManager().findViewByPosition(i);
    }
}
