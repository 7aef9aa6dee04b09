/*
 * Drives the music picker that the video recorder opens, end to end through the UI. Each test logs
 * in, walks from the main screen's publish button to the recorder and then to the picker, and acts
 * on rows of the track lists. It then checks what is shown and what the server or external storage
 * holds afterwards. openMusic stores the recorder in a field so a test can read its music label
 * once the picker screens finish. Lists are read only after a forced layout pass, because rows
 * exist as child views only once laid out, and a small content provider supplies the device's
 * music library for the local-track test.
 */
package com.vallanex.mvpart.douxi.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MusicClassifyActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SearchMussicActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SelectMusicActivity;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.tencent.TCVideoRecordActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Pick music for a recording: hot, favourites, categories, search, local music. */
public class MusicJobsTest extends AppTestBase {

    /**
     * Set by openMusic, which every test must call before reading the recorder's music label.
     */
    private TCVideoRecordActivity recorder;

    /** A device with storage mounted whose player plays any music it is given. */
    @Before
    public void device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every media source reports a 30 000 ms duration and a zero preparation delay, so
        // previewing any track prepares without error.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 0));
        // Downloads are written into the external storage root, which needs this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Positions in the all-list are offset by one: position 0 is the row holding the category
     * list, which texts skips, so position 2 is the second title shown.
     */
    @Test
    public void favouriteAHotTrackThenFindItAmongTheFavourites() {
        SelectMusicActivity select = openMusic();
        assertEquals(Arrays.asList("流行", "戏曲", "轻音乐"), texts(select, R.id.title_recyclerView, R.id.name_tv));
        assertTitles(select, R.id.all_recyclerView,
                "贵妃醉酒 伴奏", "夏日微风", "锣鼓经 急急风", "古筝 高山流水", "城市节拍", "晨光钢琴");
        click(row(select, R.id.all_recyclerView, 2).findViewById(R.id.collect_img));  // 夏日微风
        waitFor(() -> favouritesOnServer().contains("夏日微风"));

        // The favourites button switches the same list to favourites, so position 1 is now the
        // only favourite.
        click(select.findViewById(R.id.collect_btn));
        assertTitles(select, R.id.all_recyclerView, "夏日微风");
        click(row(select, R.id.all_recyclerView, 1).findViewById(R.id.collect_img));
        assertTitles(select, R.id.all_recyclerView);
        // Un-favouriting reaches the server asynchronously, as the favourite before it did, so the
        // check must wait.
        waitFor(() -> !favouritesOnServer().contains("夏日微风"));
    }

    @Test
    public void aCategoryTrackIsPreviewedDownloadedAndGivenToTheRecorder() {
        SelectMusicActivity select = openMusic();
        click(row(select, R.id.title_recyclerView, 1).findViewById(R.id.all_ll));  // 戏曲
        MusicClassifyActivity category = next(select, MusicClassifyActivity.class);
        assertEquals("戏曲", ((TextView) category.findViewById(R.id.main_title_tv)).getText().toString());
        assertTitles(category, R.id.all_recyclerView, "贵妃醉酒 伴奏", "锣鼓经 急急风");

        // Tapping a row selects it and reveals its use button, which must be visible before it can
        // be clicked.
        click(row(category, R.id.all_recyclerView, 1));
        View use = row(category, R.id.all_recyclerView, 1).findViewById(R.id.ok_tv);
        assertEquals(View.VISIBLE, use.getVisibility());
        click(use);
        // Using a track finishes the category screen and the picker beneath it and hands the track
        // to the recorder. It also leaves exactly one non-empty downloaded file.
        waitFor(category::isFinishing);
        assertTrue(select.isFinishing());
        assertEquals("已选音乐", ((TextView) recorder.findViewById(R.id.music_tv)).getText().toString());
        assertEquals(1, downloads().length);
        assertTrue(downloads()[0].length() > 0);
    }

    @Test
    public void aTrackFoundByNameIsGivenToTheRecorder() {
        SelectMusicActivity select = openMusic();
        click(select.findViewById(R.id.content_edt));
        SearchMussicActivity search = next(select, SearchMussicActivity.class);
        ((EditText) search.findViewById(R.id.content_edt)).setText("钢琴");
        click(search.findViewById(R.id.search_tv));
        assertTitles(search, R.id.all_recyclerView, "晨光钢琴");
        // Search results have no category row above them, so the only match sits at position 0.
        assertEquals("01:00", ((TextView) row(search, R.id.all_recyclerView, 0).findViewById(R.id.time_tv)).getText().toString());

        click(row(search, R.id.all_recyclerView, 0));
        click(row(search, R.id.all_recyclerView, 0).findViewById(R.id.ok_tv));
        waitFor(search::isFinishing);
        assertTrue(select.isFinishing());
        assertEquals("已选音乐", ((TextView) recorder.findViewById(R.id.music_tv)).getText().toString());
        assertEquals(1, downloads().length);
    }

    @Test
    public void aSearchNeedsANameAndMayFindNothing() {
        SelectMusicActivity select = openMusic();
        click(select.findViewById(R.id.content_edt));
        SearchMussicActivity search = next(select, SearchMussicActivity.class);
        // With the search field left empty, the search is refused with a toast instead of a
        // request.
        click(search.findViewById(R.id.search_tv));
        assertEquals("请输入搜索音乐", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.content_edt)).setText("没有这首歌");
        click(search.findViewById(R.id.search_tv));
        waitFor(() -> search.findViewById(R.id.not_data_rl).getVisibility() == View.VISIBLE);  // 暂无数据
    }

    @Test
    public void aLocalTrackIsUsedWithoutDownloading() throws IOException {
        // A ten-byte file in the cache directory, whose path and length fill the provider's data
        // and size columns.
        File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3");
        try (FileOutputStream out = new FileOutputStream(song)) {
            out.write(new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        }
        // Values follow the provider's column order: id, title, display name, duration in ms,
        // artist, path, size. 185 000 ms is 185 s, which the list shows as 03:05.
        LocalMusic.row = new Object[] {7, "家乡小调", "song.mp3", 185_000, "李四", song.getAbsolutePath(), song.length()};
        // Registered under the media authority so the picker's media query reaches LocalMusic, and
        // row must already be set because query reads it.
        Robolectric.setupContentProvider(LocalMusic.class, MediaStore.AUTHORITY);

        SelectMusicActivity select = openMusic();
        click(select.findViewById(R.id.native_btn));
        View local = row(select, R.id.all_recyclerView, 1);
        assertEquals(Arrays.asList("家乡小调", "03:05", "李四"), visibleTexts(local).subList(0, 3));
        click(local);
        click(row(select, R.id.all_recyclerView, 1).findViewById(R.id.ok_tv));
        assertTrue(select.isFinishing());
        assertEquals("已选音乐", ((TextView) recorder.findViewById(R.id.music_tv)).getText().toString());
        // A local track is handed over by its path, so nothing is downloaded into storage.
        assertArrayEquals(new File[0], downloads());
    }

    /** The device's music library: one track. */
    public static class LocalMusic extends ContentProvider {
        /**
         * Shared between the test that sets it and query, which adds it as the single row. Its
         * seven values must line up with the seven column names.
         */
        static Object[] row;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri, projection, selection and order are all ignored, so every query gets the
            // same one-row cursor.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE});
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A new user opens the recorder from the publish button and its music picker; the hot list loads. */
    private SelectMusicActivity openMusic() {
        // Publish button first, then the shoot option in the dialog it opens, then the recorder's
        // music label.
        MainActivity main = loginAs(newUser(), PASSWORD);
        click(main.findViewById(R.id.add_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.shoot_tv));
        recorder = next(main, TCVideoRecordActivity.class);
        click(recorder.findViewById(R.id.music_tv));
        SelectMusicActivity select = next(recorder, SelectMusicActivity.class);
        RecyclerView list = select.findViewById(R.id.all_recyclerView);
        // More than one item means at least one track has loaded beside the category row at
        // position 0.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        return select;
    }

    /** Waits until the list shows these track titles, in this order. */
    private static void assertTitles(Activity activity, int list, String... titles) {
        List<String> expected = Arrays.asList(titles);
        // waitFor polls until the titles match. If it fails with an AssertionError, assertEquals
        // fails again with the expected and shown lists side by side.
        try {
            waitFor(() -> texts(activity, list, R.id.title_tv).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, texts(activity, list, R.id.title_tv));
        }
    }

    /** The logged-in user's favourite tracks as the backend stand-in lists them (its reply as text). */
    private static String favouritesOnServer() {
        String session = LoginUserInfoUtil.getDouxiAuthSession().getDouxiauthsession();
        // Returns the whole reply as text for the current session's favourites query, so callers
        // only check it with contains.
        return reply(post("/api/music/v1/musicIndex", session, "opType=1&page=1&rows=20")).toString();
    }

    /** The music files downloaded into the storage root. */
    private static File[] downloads() {
        // Matches only names ending in douxi.mp3, so the local-track test expects no matches at
        // all.
        return Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith("douxi.mp3"));
    }

    /** The texts under {@code id} in the list's rows, in order. */
    private static List<String> texts(Activity activity, int list, int id) {
        layout(activity);
        RecyclerView rv = activity.findViewById(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView text = rv.getChildAt(i).findViewById(id);
            // Skips any row containing the category list, so the header row of the all-list never
            // counts as a title, and rows without the id are skipped too.
            if (text != null && rv.getChildAt(i).findViewById(R.id.title_recyclerView) == null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Row i of the list (its adapter position), after a layout pass creates the rows. */
    private static View row(Activity activity, int list, int i) {
        layout(activity);
        // findViewByPosition finds only rows that the layout created, so a position beyond the
        // laid-out height gives null.
        return ((RecyclerView) activity.findViewById(list)).getLayoutManager().findViewByPosition(i);
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measures the whole window at 480×1600 pixels, twice the height MyJobsTest uses, so more
        // list rows are created.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }
}
