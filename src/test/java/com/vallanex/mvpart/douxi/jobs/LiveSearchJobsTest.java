/*
 * Robolectric tests for the home live list, the live room with its share and viewer dialogs, and
 * home search across its four tabs, plus package-private helpers that other job tests also use.
 * Tests reach screens from the home page and wait for lists to load. They then force a layout pass
 * so RecyclerViews create their rows, and compare the visible texts, joined with " | ", against
 * expected strings. Fragment lookup walks nested fragment managers, and toast reading also handles
 * toasts whose text sits only in a custom view.
 */
package com.vallanex.mvpart.douxi.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.dialogs.StreamingDialog;
import com.vallanex.mvpart.douxi.mvp.dialogs.UserRankingDialog;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AttentionDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.HomeSearchActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.LiveEndActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.StreamingDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeFragment.StreamingFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeSearch.SearchSinatvFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeSearch.SearchUserFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeSearch.SearchVideoFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeSearch.SynthesizeFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Live list and live room, search. */
public class LiveSearchJobsTest extends AppTestBase {

    /** A room from the list (not the featured one), its share sheet and viewers, then the summary. */
    @Test
    public void watchALiveFromTheListShareItSeeItsViewersThenTheSummary() {
        // A fresh user opens the live tab; the list must show one room on air and another off air
        // with its viewer count.
        MainActivity main = loginAs(newUser(), PASSWORD);
        StreamingFragment lives = liveTab(main);
        String list = String.join(" | ", visibleTexts(lives.getView()));
        assertTrue(list, list.contains("陈墨白 | 上海 上海 | 周末话剧台词课 | 直播中"));
        assertTrue(list, list.contains("戏曲小站 | 河南 郑州 | 豫剧清唱 | 12观看人数 | 未直播"));

        // The row is found by its title among laid-out rows, because the featured room is not at a
        // fixed position of the list.
        click(rowWith(recycler(lives.getView()), "古典舞基本功")); // a row under the featured room
        StreamingDetailsActivity room = next(main, StreamingDetailsActivity.class);
        // The anchor name appears only once the room info has loaded.
        waitFor(() -> text(room, R.id.userName_tv).equals("苏婉清"));
        assertTrue(screenText(room).contains("人观看"));

        // Registers a package with that name in the shadow package manager, so code that checks
        // installed packages finds it before sharing.
        installWeChat();
        click(room.findViewById(R.id.share_img));
        // The share sheet is taken as the latest dialog; tapping the friend target must give the
        // success toast.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof StreamingDialog);
        click(share.findViewById(R.id.good_frend_tv));
        assertEquals("分享成功", toast());
        share.dismiss();

        // The viewer icon opens the ranking dialog, and the room's text must then include the
        // online-viewers heading.
        click(room.findViewById(R.id.user_tv_img));
        Dialog viewers = ShadowDialog.getLatestDialog();
        assertTrue(viewers instanceof UserRankingDialog && viewers.isShowing());
        assertTrue(screenText(room).contains("在线观众"));
        viewers.dismiss();

        // The stream stops: the room gives way to the summary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        LiveEndActivity end = next(room, LiveEndActivity.class);
        assertTrue(room.isFinishing());
        waitFor(() -> text(end, R.id.activity_live_end_name).equals("苏婉清"));
        idle();
        assertTrue("the loading dialog stays over the summary", noDialog());
    }

    /** A room whose anchor is off air is refused, as the server says. */
    @Test
    public void aRoomOffAirIsRefused() {
        // No login here; the off-air room opens a room screen that shows the refusal and leaves
        // the anchor name empty.
        MainActivity main = startApp();
        StreamingFragment lives = liveTab(main);
        click(rowWith(recycler(lives.getView()), "豫剧清唱"));
        StreamingDetailsActivity room = next(main, StreamingDetailsActivity.class);
        waitFor(() -> screenText(room).contains("主播已下播"));
        assertEquals("", text(room, R.id.userName_tv));
    }

    /** One query in every tab; a user followed from the users tab. */
    @Test
    public void searchShowsUsersVideosAndLivesAndFollowsAUser() {
        // One name is searched once, and every tab is checked against it.
        MainActivity main = loginAs(newUser(), PASSWORD);
        HomeSearchActivity search = openSearch(main);
        search(search, "苏婉清");
        View users = fragment(search, SearchUserFragment.class).getView();
        View lives = fragment(search, SearchSinatvFragment.class).getView();
        View videos = fragment(search, SearchVideoFragment.class).getView();
        View combined = fragment(search, SynthesizeFragment.class).getView();
        // the four tabs' answers come in any order
        waitFor(() -> {
            layout(search);
            return recycler(users).getAdapter().getItemCount() > 0 && recycler(lives).getAdapter().getItemCount() > 0
                    && recycler(videos).getAdapter().getItemCount() > 0
                    && String.join(" | ", visibleTexts(combined)).startsWith("苏婉清");
        });
        // After all four tabs have answered, idle and lay out again so the final rows are drawn
        // before the exact comparisons.
        idle();
        layout(search);

        String all = String.join(" | ", visibleTexts(combined));
        assertTrue(all, all.startsWith("苏婉清 | 古典舞，一舞一世界 | 关注 | 苏婉清 | "));
        assertTrue(all, all.contains("苏婉清 | 古典舞基本功 | 古典舞，一舞一世界"));
        assertEquals("苏婉清 | 古典舞，一舞一世界 | + 关注", String.join(" | ", visibleTexts(users)));
        assertEquals("苏婉清 | 古典舞，一舞一世界 | 古典舞基本功", String.join(" | ", visibleTexts(lives)));

        // Switches to the users tab before tapping, so its row is on screen.
        click(search.findViewById(R.id.user_btn));
        click(row(users, 0).findViewById(R.id.attention_tv));
        waitFor(() -> "关注成功".equals(toast()));
        waitFor(() -> String.join(" | ", visibleTexts(users)).endsWith("已关注"));

        // The videos tab still holds its two results after the follow.
        assertEquals(2, recycler(videos).getAdapter().getItemCount());
    }

    /** A video found from the combined or the videos tab opens for the viewer, who may follow its author. */
    @Test
    public void aFoundVideoOpensForTheViewer() {
        HomeSearchActivity search = openSearch(startApp());
        search(search, "苏婉清");
        // Position 1 of the combined list is the first row under the users header, and it opens
        // the video screen.
        click(row(fragment(search, SynthesizeFragment.class).getView(), 1)); // under the users header
        assertFollowOffered(next(search, AttentionDetailsActivity.class));

        click(search.findViewById(R.id.video_btn));
        View videos = fragment(search, SearchVideoFragment.class).getView();
        click(row(videos, 0));
        assertFollowOffered(next(search, AttentionDetailsActivity.class));
    }

    private static void assertFollowOffered(AttentionDetailsActivity video) {
        // Waits for the video list, then idles and lays out so row 0 exists; its follow label must
        // be visible on that row.
        RecyclerView list = video.findViewById(R.id.shakes_video_rcv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        idle();
        layout(video);
        assertTrue(screenText(video), screenText(video).contains("@苏婉清"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.isGuanzhu_tv).getVisibility());
    }

    /** A hot search of the live kind turns to the lives tab, whose row opens that room. */
    @Test
    public void aHotSearchFindsALiveThatOpensItsRoom() {
        HomeSearchActivity search = openSearch(startApp());
        RecyclerView hot = search.findViewById(R.id.hot_recyclerView);
        // Six hot searches load; position 2 is a live-kind entry, and tapping it turns the pager
        // to page 3, the lives tab.
        assertEquals(6, hot.getAdapter().getItemCount());
        click(hot.findViewHolderForAdapterPosition(2).itemView); // 话剧台词课, a live
        assertEquals(3, ((ViewPager) search.findViewById(R.id.viewPager)).getCurrentItem());
        View lives = fragment(search, SearchSinatvFragment.class).getView();
        waitFor(() -> recycler(lives).getAdapter().getItemCount() > 0);
        layout(search);
        assertEquals("陈墨白 | 话剧演员 / 配音 | 周末话剧台词课", String.join(" | ", visibleTexts(lives)));

        // Row 0 of the lives tab opens the room for that performer.
        click(row(lives, 0));
        StreamingDetailsActivity room = next(search, StreamingDetailsActivity.class);
        waitFor(() -> text(room, R.id.userName_tv).equals("陈墨白"));
    }

    /** An empty query is refused; every query of a visit is kept among the recent searches. */
    @Test
    public void anEmptySearchIsRefusedAndRecentSearchesKeepEachQuery() {
        MainActivity main = startApp();
        HomeSearchActivity search = openSearch(main);
        // The search button with an empty field gives a toast and runs no search.
        click(search.findViewById(R.id.search_tv));
        assertEquals("请输入搜索内容", toast());

        search(search, "林小雅");
        search(search, "古典舞");
        click(search.findViewById(R.id.back_img));
        assertTrue(search.isFinishing());

        HomeSearchActivity again = openSearch(main);
        // Reopening search from the same main screen lists the recent queries newest first, so the
        // second query comes before the first.
        assertEquals("古典舞 | 林小雅", String.join(" | ", visibleTexts(again.findViewById(R.id.history_recyclerView))));
    }

    // ---- helpers (OtherUserJobsTest uses them too) ----------------------------------------------------------

    /** Home's 直播 tab with its list loaded. */
    private static StreamingFragment liveTab(MainActivity main) {
        click(main.findViewById(R.id.streaming_tv));
        StreamingFragment lives = fragment(main, StreamingFragment.class);
        // Waits for more than two rows so rows beyond the featured room exist, then idles and lays
        // out so they become children.
        waitFor(() -> recycler(lives.getView()).getAdapter().getItemCount() > 2);
        idle();
        layout(main);
        return lives;
    }

    /** Home's search, laid out, with its hot searches loaded. */
    static HomeSearchActivity openSearch(MainActivity main) {
        click(main.findViewById(R.id.search_img));
        HomeSearchActivity search = next(main, HomeSearchActivity.class);
        // Lays out once after start and again after the hot list loads, so the hot rows exist for
        // callers that tap them.
        layout(search);
        RecyclerView hot = search.findViewById(R.id.hot_recyclerView);
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        idle();
        layout(search);
        return search;
    }

    /** Types a query and taps 搜索; waits until the combined tab has answered. */
    static void search(HomeSearchActivity search, String query) {
        ((EditText) search.findViewById(R.id.Search_edt)).setText(query);
        // The wait ends once no dialog is showing, which these tests take as the answer having
        // arrived.
        click(search.findViewById(R.id.search_tv));
        waitFor(LiveSearchJobsTest::noDialog);
        idle();
        layout(search);
    }

    /** The latest toast's text, also for the utility library's toasts, which carry their text in a view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // With no toast, or when the shadow recorded plain text, that text is returned; otherwise
        // the toast shows a custom view, and its first visible text is returned, or null when it
        // shows none.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = visibleTexts(toast.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    static boolean noDialog() {
        // Also true when no dialog has been shown at all.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing();
    }

    static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> cls) {
        T found = find(activity.getSupportFragmentManager(), cls);
        // Fails the test with the class name instead of returning null to the caller.
        assertTrue(cls.getSimpleName() + " not found", found != null);
        return found;
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        // Depth-first: each fragment is tested before its children, and the first match in manager
        // order wins, so with two instances of one class only the earlier is found.
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static RecyclerView recycler(View root) {
        // Every list these helpers read uses this one id, so a root holding none gives null.
        return root.findViewById(R.id.recyclerView);
    }

    /** The row at an adapter position of the list in root (lists need a layout pass to make rows). */
    static View row(View root, int position) {
        return row(recycler(root), position);
    }

    static View row(RecyclerView list, int position) {
        // The holder is null until a layout pass has placed that position, so callers lay out
        // first; otherwise reading itemView throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The laid-out row of a list that shows the text. */
    static View rowWith(RecyclerView list, String text) {
        // Only laid-out children are checked, so a row off screen is never found; a miss fails the
        // test, naming the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Measures and lays out the screen so lists create their rows and pagers their pages. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measures at exactly 480 by 1600 pixels and lays out at that size; without this pass the
        // RecyclerViews create no child rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }
}
