/*
 * Drives another user's profile page (AcrossDetailsActivity) through its real UI. The tests reach
 * the page either from home search or from the recommended feed, then check the header card, the
 * works and record tabs, following, chat, sharing and booking invitations, and what happens when
 * the page is shown again after another profile. Four of the five tests open the page through
 * findUser. findUser runs a search, switches to the users tab and opens the first row, then waits
 * until the page shows the searched name and lays it out so its lists have rows. Shared helpers
 * imported from LiveSearchJobsTest find fragments, lists, rows and toasts, while the base class
 * clicks, waits and collects screen text. tapBelowCentre moves the date picker, and count turns a
 * counter label into a number.
 */
package com.vallanex.mvpart.douxi.jobs;

import static com.vallanex.mvpart.douxi.jobs.LiveSearchJobsTest.fragment;
import static com.vallanex.mvpart.douxi.jobs.LiveSearchJobsTest.layout;
import static com.vallanex.mvpart.douxi.jobs.LiveSearchJobsTest.openSearch;
import static com.vallanex.mvpart.douxi.jobs.LiveSearchJobsTest.recycler;
import static com.vallanex.mvpart.douxi.jobs.LiveSearchJobsTest.row;
import static com.vallanex.mvpart.douxi.jobs.LiveSearchJobsTest.search;
import static com.vallanex.mvpart.douxi.jobs.LiveSearchJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.lib.WheelView;
import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.dialogs.InviteDialog;
import com.vallanex.mvpart.douxi.mvp.dialogs.StreamingDialog;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AcrossDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AttentionDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.ChatActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.DeduceCareerActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.HomeSearchActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.InviteActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.LoginActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyAttentionActivity;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.AcrossDetailsFragments.ProductionFragment1Fragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.AcrossDetailsFragments.RecordFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeFragment.RecommendFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeSearch.SearchUserFragment;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** Another user's page. */
public class OtherUserJobsTest extends AppTestBase {

    /** Works, record card and career text of a performer found by search. */
    @Test
    public void aPerformersPageShowsWorksRecordCardAndCareer() {
        // startApp opens the app without logging in, so this page is viewed as a visitor.
        AcrossDetailsActivity page = findUser(startApp(), "林小雅");
        String card = screenText(page);
        // Only the fixed front of the card is compared, because the counters that follow change
        // with the data; passing card as the message prints the whole text when the check fails.
        assertTrue(card, card.startsWith("林小雅 | 抖戏号:xiaoya | 待直播 | 每晚 20:00-22:00 直播 | 京剧青衣，每晚八点开播 | "));
        View works = fragment(page, ProductionFragment1Fragment.class).getView();
        // The tile count comes from the adapter, so the label check below uses the real number:
        // with 3 tiles the card must contain "作品 3".
        int tiles = recycler(works).getAdapter().getItemCount();
        assertTrue(card, tiles > 0 && card.contains("| + 关注 | 分享 | 作品 " + tiles + " | 档案 |"));
        // The first tile opens the video page, and its showId extra tells which show was picked.
        click(row(works, 0));
        AttentionDetailsActivity video = next(page, AttentionDetailsActivity.class);
        assertEquals("10001", video.getIntent().getStringExtra("showId"));

        // two_btn switches to the record tab; RecordFragment's view is read only after this
        // switch.
        click(page.findViewById(R.id.two_btn));
        View record = fragment(page, RecordFragment.class).getView();
        // visibleTexts gives the visible texts in screen order, joined here with " | "; each label
        // is separated from its value by two spaces.
        assertEquals("演艺生涯 | 邀请TA | 姓名  林雅 | 英文名  Ya Lin | 性别  女 | 出生日期  1998-03-02 | 民族  汉族 | 星座  双鱼座"
                + " | 血型  A | 身高  165cm | 体重  48kg | 出生地  北京 北京", String.join(" | ", visibleTexts(record)));
        // delect_tv on the record tab opens the career page.
        click(record.findViewById(R.id.delect_tv));
        DeduceCareerActivity career = next(page, DeduceCareerActivity.class);
        assertEquals("演艺生涯 | 中国戏曲学院毕业，擅长青衣、花旦，演出《贵妃醉酒》《霸王别姬》等。", screenText(career));
    }

    /** Follow, then chat (IM stand-in) and share; unfollow. */
    @Test
    public void followChatShareAndUnfollow() {
        // A fresh user starts out not following anyone, so the fans count changes only by this
        // test's own follow.
        AcrossDetailsActivity page = findUser(loginAs(newUser(), PASSWORD), "陈墨白");
        // Baseline fans count, read before following.
        int fans = count(text(page, R.id.fans_tv));
        click(page.findViewById(R.id.not_attention_tv));
        // The follow answer arrives later, so the test waits for the followed-state button rather
        // than checking straight after the click.
        waitFor(() -> page.findViewById(R.id.two_attention_tv2).getVisibility() == View.VISIBLE);
        assertTrue(screenText(page).contains("| 已关注 | 私信 | 分享 |"));
        // Following adds exactly one fan, e.g. 12 before and 13 after.
        assertEquals(fans + 1, count(text(page, R.id.fans_tv)));

        click(page.findViewById(R.id.chat_tv));
        ChatActivity chat = waitForNext(page, ChatActivity.class);
        ((EditText) chat.findViewById(R.id.input_edt)).setText("你好，想约一场话剧");
        click(chat.findViewById(R.id.send_tv));
        // Lays the chat out so the sent message's row exists before the screen text is read.
        layout(chat);
        assertEquals("user_pro_10002 | 你好，想约一场话剧 | 发送", screenText(chat));

        // Prepares the device for sharing to WeChat before the share dialog is used.
        LiveSearchJobsTest.installWeChat();
        click(page.findViewById(R.id.share_tv));
        // The latest dialog is the one the share button has just opened.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof StreamingDialog);
        click(share.findViewById(R.id.frend_tv));
        assertEquals("分享成功", toast());
        // Closes the share dialog so it no longer covers the page for the unfollow step.
        share.dismiss();

        // two_attention_tv2 is the followed-state button; clicking it unfollows, and the fans
        // count must return to the baseline.
        click(page.findViewById(R.id.two_attention_tv2));
        waitFor(() -> page.findViewById(R.id.not_attention_tv).getVisibility() == View.VISIBLE);
        assertEquals(fans, count(text(page, R.id.fans_tv)));
    }

    /** A booking invitation: refused without a show time, sent with one. */
    @Test
    public void aBookingInvitationNeedsAShowTime() {
        // Logged in, because a visitor is sent to login instead (see the visitor test).
        AcrossDetailsActivity page = findUser(loginAs(newUser(), PASSWORD), "林小雅");
        click(page.findViewById(R.id.two_btn));
        click(fragment(page, RecordFragment.class).getView().findViewById(R.id.invite_tv));
        InviteActivity invite = next(page, InviteActivity.class);
        ((EditText) invite.findViewById(R.id.activity_invite_username)).setText("王经理");
        ((EditText) invite.findViewById(R.id.activity_invite_userphone)).setText("13912345678");
        ((EditText) invite.findViewById(R.id.content_et)).setText("周年庆晚会演出一场");
        // Every field is filled except the show time, so the only refusal left is the missing
        // time.
        click(invite.findViewById(R.id.submit_tv));
        assertEquals("请选择演出时间", toast());

        // time_choose opens the picker dialog, which then becomes the latest dialog.
        click(invite.findViewById(R.id.time_choose));
        Dialog picker = ShadowDialog.getLatestDialog();
        tapBelowCentre((WheelView) picker.findViewById(R.id.year)); // a later year
        click(picker.findViewById(R.id.tv_finish));
        // The year wheel is taken to start on the current year, and one tap moves it one step,
        // e.g. 2030 becomes 2031, so the chosen time must begin with "2031-".
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        assertTrue(text(invite, R.id.time_tv), text(invite, R.id.time_tv).startsWith(nextYear + "-"));

        click(invite.findViewById(R.id.submit_tv));
        // The submission's answer comes later, and its confirmation dialog shows only then; its ok
        // button closes the invitation screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InviteDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        assertTrue(invite.isFinishing());
    }

    /** A visitor reaches an author's page from the feed; following or inviting asks for a login. */
    @Test
    public void aVisitorIsAskedToLogInToFollowOrInvite() {
        // A visitor again, starting from the home feed instead of search.
        MainActivity main = startApp();
        RecyclerView feed = fragment(main, RecommendFragment.class).getView().findViewById(R.id.shakes_video_rcv);
        // Waits for feed items, lets pending work run, then lays out so that row 0 has a view to
        // click.
        waitFor(() -> feed.getAdapter().getItemCount() > 0);
        idle();
        layout(main);
        // look_rl inside the first feed row opens the author's page.
        click(row(feed, 0).findViewById(R.id.look_rl));
        AcrossDetailsActivity page = next(main, AcrossDetailsActivity.class);
        // An empty username means the page's data has not loaded yet.
        waitFor(() -> text(page, R.id.activity_across_details_username).length() > 0);

        // next checks that a LoginActivity was started; both the follow button and invite are
        // expected to ask for a login.
        click(page.findViewById(R.id.not_attention_tv));
        next(page, LoginActivity.class);
        click(fragment(page, RecordFragment.class).getView().findViewById(R.id.invite_tv));
        next(page, LoginActivity.class);
    }

    /** Page A → the users A follows → page B → back to A: A's tabs and follow act on A again. */
    @Test
    public void aPageReturnedToFromAnotherIsItsOwnAgain() {
        AcrossDetailsActivity first = findUser(loginAs(newUser(), PASSWORD), "林小雅");
        // attention_tv on the page opens the list of users this page's user follows.
        click(first.findViewById(R.id.attention_tv));
        MyAttentionActivity follows = next(first, MyAttentionActivity.class);
        RecyclerView list = follows.findViewById(R.id.attention_rv);
        // More than one item is needed because the recommendations footer is counted too.
        waitFor(() -> list.getAdapter().getItemCount() > 1); // rows and the recommendations footer
        idle();
        layout(follows);
        click(row(list, 0));
        AcrossDetailsActivity second = next(follows, AcrossDetailsActivity.class);
        waitFor(() -> text(second, R.id.activity_across_details_username).length() > 0);
        // The second page must belong to a different user, or returning to the first would prove
        // nothing.
        assertNotEquals("林小雅", text(second, R.id.activity_across_details_username));
        // Finishing the second page and the list leaves the first page as the top screen.
        second.finish();
        follows.finish();

        // Restarting the first page replays its return to the foreground; the wait below checks
        // that its record tab shows its own user's data again.
        ShadowInstrumentation.getInstrumentation().callActivityOnRestart(first); // back on top
        View record = fragment(first, RecordFragment.class).getView();
        waitFor(() -> String.join(" | ", visibleTexts(record)).contains("姓名  林雅"));
        // The follow button must act on the first page's user, shown by the username staying the
        // first name.
        click(first.findViewById(R.id.not_attention_tv));
        waitFor(() -> first.findViewById(R.id.two_attention_tv2).getVisibility() == View.VISIBLE);
        assertEquals("林小雅", text(first, R.id.activity_across_details_username));
    }

    /** Searches a user by name and opens the page from the users tab. */
    private static AcrossDetailsActivity findUser(MainActivity main, String name) {
        // openSearch opens search from the home screen, search enters the name, and user_btn
        // switches to the users tab.
        HomeSearchActivity search = openSearch(main);
        search(search, name);
        click(search.findViewById(R.id.user_btn));
        View users = fragment(search, SearchUserFragment.class).getView();
        // Results arrive after the search request, so the test waits for at least one row.
        waitFor(() -> recycler(users).getAdapter().getItemCount() > 0);
        // Lays out the search screen so row 0 has a view.
        layout(search);
        click(row(users, 0));
        AcrossDetailsActivity page = next(search, AcrossDetailsActivity.class);
        // Waiting for the exact name both waits for loading and checks that the first row was the
        // searched user.
        waitFor(() -> text(page, R.id.activity_across_details_username).equals(name));
        // Lets pending work finish and lays the page out so its tabs' lists have rows for callers.
        idle();
        layout(page);
        return page;
    }

    /** A tap under a wheel's centre moves it on by at least one item. */
    private static void tapBelowCentre(WheelView wheel) {
        // The dialog's root is laid out at 480 by 800 so the wheel gets a real height; without a
        // height, y would be -1.
        View root = wheel.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // Down and up at the same point 50 ms apart make a tap, not a drag; y is the wheel's
        // bottom pixel, below its centre.
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() - 1;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** The number in front of a counter such as "3粉丝". */
    private static int count(String counter) {
        // Removes every non-digit, so "3粉丝" becomes 3; a label with no digits throws
        // NumberFormatException, and "1.2万" would give 12.
        return Integer.parseInt(counter.replaceAll("\\D", ""));
    }
}
