/*
 * Exercises the home tab's feeds through the UI under Robolectric: the recommended video pages,
 * their comment and share dialogs, one's own videos and the following tab. Tests reach the feed
 * through `recommended`, which waits until a single page is laid out and playing. They act with
 * touch events built in `tap` and `drag` or with clicks, then read results from view texts, toasts
 * and dialogs recorded by Robolectric. Asynchronous results are awaited with `waitFor`, and
 * reloads go through `pullDown`, which calls the refresh listener directly. The helpers at the end
 * find dialogs, comment rows and pages, and read numbers from text views.
 */
package com.vallanex.mvpart.douxi.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.lib.WheelView;
import com.tencent.rtmp.TXVodPlayer;
import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.dialogs.CommentDialog;
import com.vallanex.mvpart.douxi.mvp.dialogs.ShareDialog;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AcrossDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AttentionDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.LoginActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyVideoActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Recommended feed, comments, share, following feed, from the home tab. */
public class FeedJobsTest extends AppTestBase {

    // ---- recommended feed ------------------------------------------------------------------------------

    @Test
    public void recommendedFeedPlaysOneVideoASwipeAndKeepsLikesAndFollows() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        RecyclerView feed = recommended(main);
        View page = page(feed);
        String author = text(page, R.id.name_tv);
        // The page plays as soon as it arrives, and one confirmed single tap pauses it.
        assertTrue(player(page).isPlaying());
        tap(page, 1);
        assertFalse(player(page).isPlaying());

        int likes = number(page, R.id.zan_number_tv);
        // A double tap likes the page, and the counter then reads exactly one more than before.
        tap(page, 2);
        waitFor(() -> number(page, R.id.zan_number_tv) == likes + 1);
        // Following the author hides the follow button on the page.
        click(page.findViewById(R.id.isGuanzhu_tv));
        waitFor(() -> page.findViewById(R.id.isGuanzhu_tv).getVisibility() == View.GONE);

        // a reload shows what the stand-in kept
        pullDown(main.mHomeFragment.mRecommendFragment.getView().findViewById(R.id.shakes_video_srl));
        // After the reload the same author, the count of likes + 1 and the hidden follow button
        // show that the like and the follow were kept.
        View reloaded = page(feed);
        assertEquals(author, text(reloaded, R.id.name_tv));
        assertEquals(likes + 1, number(reloaded, R.id.zan_number_tv));
        assertEquals(View.GONE, reloaded.findViewById(R.id.isGuanzhu_tv).getVisibility());

        // After the swipe, the page now shown has a different author and is playing.
        swipeUp(feed);
        View next = page(feed);
        assertNotEquals(author, text(next, R.id.name_tv));
        assertTrue(player(next).isPlaying());
        // The look area opens the author's profile, whose username with an @ in front must match
        // the page's name label.
        click(next.findViewById(R.id.look_rl));
        AcrossDetailsActivity profile = next(main, AcrossDetailsActivity.class);
        waitFor(() -> ("@" + text(profile, R.id.activity_across_details_username)).equals(text(next, R.id.name_tv)));
        System.out.println(screenText(profile));
    }

    /**
     * Nobody is logged in here; each of the four buttons must start the login screen, and `next`
     * takes that activity before the next button is tried.
     */
    @Test
    public void aLoggedOutViewerIsSentToLogInToLikeCommentShareOrFollow() {
        MainActivity main = startApp();
        View page = page(recommended(main));
        for (int button : new int[]{R.id.zan_number_ll, R.id.comment_ll, R.id.share_ll, R.id.isGuanzhu_tv}) {
            click(page.findViewById(button));
            next(main, LoginActivity.class);
        }
    }

    // ---- comments ---------------------------------------------------------------------------------------

    @Test
    public void commentsAreReadPostedRepliedToAndLiked() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        View page = page(recommended(main));
        // The count is read from the page before the dialog opens, and the dialog header must show
        // the same number with its suffix; for example, 12 must read 12条评论.
        int count = number(page, R.id.comment_number_tv);
        click(page.findViewById(R.id.comment_ll));
        Dialog comments = shown(CommentDialog.class);
        TextView header = comments.findViewById(R.id.all_number_tv);
        waitFor(() -> header.getText().toString().equals(count + "条评论"));
        System.out.println(screenText(main));

        // A comment by another user is found by its content, and its author and like count are
        // kept for the reply and like checks later on.
        View other = commentRow(comments, "身段漂亮");
        String otherName = text(other, R.id.name_tv);
        int praise = number(other, R.id.dainzan_number_tv);
        // The like shows without waiting; the row is looked up again because scrolling may rebind
        // row views.
        click(other.findViewById(R.id.dianzan_img));
        assertEquals(praise + 1, number(commentRow(comments, "身段漂亮"), R.id.dainzan_number_tv));

        // A new comment raises both the dialog header and the page's comment counter by one, each
        // awaited separately.
        send(comments, "唱得真好");
        waitFor(() -> header.getText().toString().equals((count + 1) + "条评论"));
        waitFor(() -> number(page, R.id.comment_number_tv) == count + 1);
        // Tapping one's own comment is refused with a toast instead of starting a reply.
        click(commentRow(comments, "唱得真好"));
        assertEquals("自己不能回复自己", toast());

        // Tapping another user's comment switches the input into reply mode, and its hint names
        // that author.
        click(commentRow(comments, "身段漂亮"));
        EditText input = comments.findViewById(R.id.et_sendmessage);
        assertEquals("回复" + otherName + ":", input.getHint().toString());
        send(comments, "同感");
        waitFor(() -> header.getText().toString().equals((count + 2) + "条评论"));
        // The reply row quotes the author and content it answers in its second name and content
        // views, while the original comment keeps its like.
        View reply = commentRow(comments, "同感");
        assertEquals(otherName, text(reply, R.id.two_name_tv));
        assertEquals("身段漂亮", text(reply, R.id.two_content_tv));
        assertEquals(praise + 1, number(commentRow(comments, "身段漂亮"), R.id.dainzan_number_tv));

        // After a reply, the next send is a new comment again.
        assertEquals("说点什么...", input.getHint().toString());
        // A plain comment quotes nothing, so its quote container is hidden.
        send(comments, "再来一段");
        waitFor(() -> header.getText().toString().equals((count + 3) + "条评论"));
        assertEquals(View.GONE, commentRow(comments, "再来一段").findViewById(R.id.commert_ll).getVisibility());
    }

    @Test
    public void anEmptyOrOverlongCommentIsNotSent() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        click(page(recommended(main)).findViewById(R.id.comment_ll));
        Dialog comments = shown(CommentDialog.class);
        waitFor(() -> ((TextView) comments.findViewById(R.id.all_number_tv)).length() > 0);

        // Empty content is refused with a toast, which is read right after the click without
        // waiting.
        send(comments, "");
        assertEquals("请输入内容", toast());
        // `new char[201]` holds 201 NUL characters, and `replace` turns each into the same
        // character; that is one over the 200-character limit.
        send(comments, new String(new char[201]).replace('\0', '好'));
        assertEquals("内容过长,超过200字", toast());
    }

    // ---- share ------------------------------------------------------------------------------------------

    @Test
    public void anotherUsersVideoIsSharedSavedAndReported() {
        // External storage is marked mounted so the save has somewhere to write;
        // `savingAVideoNeedsExternalStorage` marks it removed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = loginAs(newUser(), PASSWORD);
        RecyclerView feed = recommended(main);
        View page = page(feed);
        String title = text(page, R.id.content_tv);

        // On another user's video, the delete row and the permission row are invisible.
        Dialog share = openShare(page);
        assertEquals(View.INVISIBLE, share.findViewById(R.id.remove_tv).getVisibility());
        assertEquals(View.INVISIBLE, share.findViewById(R.id.jurisdiction_tv).getVisibility());
        // The first share target only shows a toast that its app is not installed, while the QQ
        // target closes the sheet.
        click(share.findViewById(R.id.wx_btn));
        assertEquals("请先安装微信", toast());
        click(share.findViewById(R.id.QQ_frends));
        assertFalse(share.isShowing());

        // A new sheet is opened through `openShare` for each action.
        click(openShare(page).findViewById(R.id.save_tv));
        assertTrue(ShadowToast.showedToast("开始下载"));  // the end of a quick download may follow at once
        waitFor(() -> "已保存到手机根目录".equals(toast()));
        // Exactly one file with the app's video suffix must be in the external storage root.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith("_douxi.mp4"));
        assertEquals(1, saved.length);

        // The report picker's wheel is set to index 3 directly instead of by scrolling, and the
        // finish button confirms the choice.
        click(openShare(page).findViewById(R.id.report_tv));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("请选择举报类型", text(picker.getWindow().getDecorView(), R.id.title_pickerView));
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(3);
        click(picker.findViewById(R.id.tv_finish));
        waitFor(() -> "举报成功，我们会尽快处理".equals(toast()));

        // the stand-in leaves a reported video out of the reporter's feed
        pullDown(main.mHomeFragment.mRecommendFragment.getView().findViewById(R.id.shakes_video_srl));
        // The first page after the reload must have a different title from the reported video.
        assertNotEquals(title, text(page(feed), R.id.content_tv));
    }

    @Test
    public void savingAVideoNeedsExternalStorage() {
        // With storage removed, the save fails at once with the failure toast, and nothing is
        // awaited.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        MainActivity main = loginAs(newUser(), PASSWORD);
        click(openShare(page(recommended(main))).findViewById(R.id.save_tv));
        assertEquals("下载失败！", toast());
    }

    @Test
    public void ownVideoIsMadePrivateThenDeleted() {
        String phone = newUser();
        // `addVideo` gives the new user one video, which `openOwnVideo` expects as the single grid
        // cell.
        server.addVideo(phone, "自拍小样");
        MainActivity main = loginAs(phone, PASSWORD);
        AttentionDetailsActivity details = openOwnVideo(main);
        View page = page(details.findViewById(R.id.shakes_video_rcv));
        // The follow button is hidden on one's own video.
        assertEquals(View.GONE, page.findViewById(R.id.isGuanzhu_tv).getVisibility());

        // On one's own video the delete row is visible. The permission row opens a panel whose
        // private option makes the video private and closes the sheet.
        Dialog share = openShare(page);
        assertEquals(View.VISIBLE, share.findViewById(R.id.remove_tv).getVisibility());
        click(share.findViewById(R.id.jurisdiction_tv));
        assertEquals(View.VISIBLE, share.findViewById(R.id.jurisdiction_ll).getVisibility());
        click(share.findViewById(R.id.privacy_tv));
        waitFor(() -> "已设为私密".equals(toast()));
        assertFalse(share.isShowing());

        click(openShare(page).findViewById(R.id.remove_tv));
        waitFor(() -> "删除成功".equals(toast()));
        // The details screen is finished by hand, and My videos is opened anew to read its count
        // label, expected with two spaces before the 0.
        details.finish();
        MyVideoActivity videos = openMyVideos(main);
        waitFor(() -> text(videos, R.id.video_btn).equals("视频  0"));
    }

    // ---- following feed ---------------------------------------------------------------------------------

    @Test
    public void followingFeedOpensAPostToWatchLikeCommentAndShare() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        RecyclerView feed = recommended(main);
        swipeUp(feed);
        View followedPage = page(feed);
        // The name label starts with @, as the profile check shows, so `substring(1)` gives the
        // bare author name that the following strip shows.
        String author = text(followedPage, R.id.name_tv).substring(1);
        // The comment count is saved to show later that the comment posted from the following feed
        // leaves this page's count unchanged.
        String feedCount = text(followedPage, R.id.comment_number_tv);
        click(followedPage.findViewById(R.id.isGuanzhu_tv));
        waitFor(() -> followedPage.findViewById(R.id.isGuanzhu_tv).getVisibility() == View.GONE);

        click(main.mHomeFragment.getView().findViewById(R.id.attention_btn));
        View attention = main.mHomeFragment.mAttentionFragment.getView();
        RecyclerView posts = attention.findViewById(R.id.main_recyclerView);
        RecyclerView strip = attention.findViewById(R.id.standard_recyclerView);
        // The strip must hold the one followed author and the post list more than two items; both
        // arrive asynchronously.
        waitFor(() -> strip.getAdapter().getItemCount() == 1 && posts.getAdapter().getItemCount() > 2);
        idle();
        System.out.println(String.join(" | ", visibleTexts(attention)));
        assertEquals(author, text(strip.getChildAt(0), R.id.name_tv));
        // Tapping the author opens the profile, and `getNextStartedActivity` takes that intent so
        // that `next` later sees only the post's screen.
        click(strip.getChildAt(0));
        assertEquals(AcrossDetailsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        int last = posts.getAdapter().getItemCount() - 1;  // the author's oldest post
        // Index = item count - 1; for example, 4 items give 3. It is scrolled into view and idled
        // so that `findViewByPosition` has a bound row.
        posts.scrollToPosition(last);
        idle();
        View post = posts.getLayoutManager().findViewByPosition(last);
        String title = text(post, R.id.content_tv);
        click(post);
        AttentionDetailsActivity details = next(main, AttentionDetailsActivity.class);
        RecyclerView pages = details.findViewById(R.id.shakes_video_rcv);
        // The details pages load asynchronously, so this waits until the page shown carries the
        // clicked post's title.
        waitFor(() -> pages.getChildCount() > 0 && title.equals(text(page(pages), R.id.content_tv)));
        View page = page(pages);
        assertTrue(player(page).isPlaying());
        // The author is already followed on this path, so the follow button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.isGuanzhu_tv).getVisibility());

        int likes = number(page, R.id.zan_number_tv);
        click(page.findViewById(R.id.zan_number_ll));
        waitFor(() -> number(page, R.id.zan_number_tv) == likes + 1);

        int count = number(page, R.id.comment_number_tv);
        click(page.findViewById(R.id.comment_ll));
        Dialog comments = shown(CommentDialog.class);
        waitFor(() -> ((TextView) comments.findViewById(R.id.all_number_tv)).length() > 0);
        send(comments, "期待下一部");
        waitFor(() -> number(page, R.id.comment_number_tv) == count + 1);
        // The comment dialog is dismissed by hand so that the share sheet opens over the page
        // itself.
        comments.dismiss();

        Dialog share = openShare(page);
        assertEquals(View.VISIBLE, share.findViewById(R.id.report_tv).getVisibility());
        // Clicking the delete_tv row closes the sheet without any other check.
        click(share.findViewById(R.id.delete_tv));
        assertFalse(share.isShowing());

        // the new count belongs to that post, not to the recommended feed's page at the same index
        click(details.findViewById(R.id.back_img));
        click(main.mHomeFragment.getView().findViewById(R.id.recommend_tv));
        assertEquals(feedCount, text(followedPage, R.id.comment_number_tv));
    }

    @Test
    public void followingFeedIsEmptyUntilSomeoneIsFollowed() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        click(main.mHomeFragment.getView().findViewById(R.id.attention_btn));
        View attention = main.mHomeFragment.mAttentionFragment.getView();
        // An account that follows nobody gets the empty-state view and an empty author strip.
        waitFor(() -> attention.findViewById(R.id.not_data_rl).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) attention.findViewById(R.id.standard_recyclerView)).getAdapter().getItemCount());
    }

    // ---- helpers --------------------------------------------------------------------------------------------

    /**
     * The recommended feed on the home tab, once its first page has come and plays. A login reloads the feed: the
     * reload stops the page shown before it, and its answer binds the page anew and starts it.
     */
    private static RecyclerView recommended(MainActivity main) {
        RecyclerView feed = main.mHomeFragment.mRecommendFragment.getView().findViewById(R.id.shakes_video_rcv);
        // The `isLayoutRequested` check keeps the wait going while a reload is still rebinding the
        // page.
        waitFor(() -> feed.getChildCount() == 1 && !feed.isLayoutRequested() && player(feed.getChildAt(0)).isPlaying());
        return feed;
    }

    /** The page on screen: a paged list holds one attached child at rest. */
    private static View page(RecyclerView pages) {
        // This fails if a swipe has not come to rest and two pages are still attached.
        assertEquals(1, pages.getChildCount());
        return pages.getChildAt(0);
    }

    /** The player stand-in behind a page (the screens keep it as the player view's tag). */
    private static TXVodPlayer player(View page) {
        return (TXVodPlayer) page.findViewById(R.id.superVodPlayerView).getTag();
    }

    /** Opens a page's share sheet, once its report reasons have come (a loading dialog shows meanwhile). */
    private static ShareDialog openShare(View page) {
        click(page.findViewById(R.id.share_ll));
        // Waits until the latest dialog, the loading one, has closed, then takes the newest share
        // sheet.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return shown(ShareDialog.class);
    }

    /** The dialog of that class shown last. */
    private static <T extends Dialog> T shown(Class<T> cls) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Scans the shown dialogs newest first, so a sheet opened again wins over earlier closed
        // ones; it fails with the class name if none match.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (cls.isInstance(dialogs.get(i))) {
                return cls.cast(dialogs.get(i));
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    /**
     * Sets the text and presses send without waiting; callers wait for the header or the toast.
     */
    private static void send(Dialog comments, String content) {
        ((EditText) comments.findViewById(R.id.et_sendmessage)).setText(content);
        click(comments.findViewById(R.id.send_btn));
    }

    /** The comment row showing this content, scrolled into view. */
    private static View commentRow(Dialog comments, String content) {
        RecyclerView rows = comments.findViewById(R.id.recyclerView);
        // Each position is scrolled to and idled so its row is bound, because a RecyclerView has
        // no view for rows off screen. The search fails if no row shows the content.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            idle();
            View row = rows.getLayoutManager().findViewByPosition(i);
            if (content.equals(text(row, R.id.one_content_tv))) {
                return row;
            }
        }
        throw new AssertionError("no comment " + content);
    }

    private static AttentionDetailsActivity openOwnVideo(MainActivity main) {
        MyVideoActivity videos = openMyVideos(main);
        RecyclerView grid = videos.findViewById(R.id.video_rv);
        // The new user's single video must be the only cell in the grid.
        waitFor(() -> grid.getChildCount() == 1);
        click(grid.getChildAt(0));
        AttentionDetailsActivity details = next(videos, AttentionDetailsActivity.class);
        RecyclerView pages = details.findViewById(R.id.shakes_video_rcv);
        waitFor(() -> pages.getChildCount() > 0);
        return details;
    }

    private static MyVideoActivity openMyVideos(MainActivity main) {
        click(main.findViewById(R.id.my_btn));
        click(main.mineFragment.getView().findViewById(R.id.my_video_ll));
        return next(main, MyVideoActivity.class);
    }

    private static int number(View parent, int id) {
        // Throws NumberFormatException if the label is not a plain integer, such as an empty
        // label.
        return Integer.parseInt(text(parent, id));
    }

    /**
     * A finger's single or double tap through the window, at a quarter of the view's width and a third of its
     * height; a single tap is confirmed once the double-tap time has passed.
     */
    private static void tap(View view, int taps) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For a 480x800 view at window position (0,0), x = 120 and y is about 266.7. Each tap is a
        // down at t and an up at t + 50, with taps 100 ms apart.
        float x = at[0] + view.getWidth() / 4f, y = at[1] + view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < taps; i++, t += 100) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Advancing the main looper by 400 ms passes the default 300 ms double-tap timeout, so a
        // lone tap is confirmed as single.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** A finger's swipe over the view, from {@code from} to {@code to} (fractions of its height). */
    private static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // Uses the view's own coordinates: for a height of 800, going from 0.8 to 0.2 runs from y
        // = 640 to y = 160 in five moves of 96 px, 10 ms apart, with the up at 60 ms.
        float x = view.getWidth() / 2f, y0 = view.getHeight() * from, y1 = view.getHeight() * to;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y1, 0));
    }

    /** Swipes to the next page and waits until the list comes to rest on it. */
    private static void swipeUp(RecyclerView pages) {
        // Dragging from 80% to 20% of the height moves the paged list on by one page.
        drag(pages, 0.8f, 0.2f);
        waitFor(() -> pages.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && pages.getChildCount() == 1);
    }

    /**
     * Pulls the feed down to refresh it and waits for the reload: the layout's refresh listener is called as the
     * pull gesture ends in (the spinner's animation that calls it runs only when the screen draws).
     */
    private static void pullDown(SwipeRefreshLayout refreshLayout) {
        try {
            // Reads the private mListener field by reflection; if the field is absent the lookup
            // throws and the test fails with an AssertionError.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // The spinner is set first so that `isRefreshing` starts true, and the wait below ends
            // only when the reload's answer turns it off.
            refreshLayout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitFor(() -> !refreshLayout.isRefreshing());
        idle();
    }

    /** The latest toast's text, also for the utility library's toasts, which carry their text in a view. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A plain toast's text is returned directly, and null is returned when no toast was shown;
        // otherwise the text is collected from the toast's view.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return String.join(" ", visibleTexts(toast.getView()));
    }
}
