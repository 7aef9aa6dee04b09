/*
 * Tests the user's own profile tab and the screens it opens, through the UI against the test
 * server. It covers counters and likes compared with the user info API, truncated balances,
 * profile editing with pickers and avatar upload, own and liked videos, and following a fan back.
 * Each test first creates the data it needs through server.addVideo and api calls, then logs in
 * and navigates. openMy waits for the profile to load, while reopenMy reloads it by switching tabs
 * and returns at once, so callers wait for the new value. Pickers are driven by turning their
 * wheels and firing each wheel's listener through reflection.
 */
package com.vallanex.mvpart.douxi.jobs;

import static com.vallanex.mvpart.douxi.jobs.MoJobsTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.JsonObject;
import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AttentionDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyAttentionActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyFansActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyPersonageActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyVideoActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.RechargeActivity;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.MyFragment;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.Period;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Own profile, edit profile and avatar, own and liked videos, fans and following. */
public class MyJobsTest extends AppTestBase {

    /**
     * Every expected number comes from the userIndexInfo reply, so the checks hold whatever values
     * the performer account has. The screen text is the visible texts joined with " | ", so each
     * contains call checks neighbouring labels in screen order.
     */
    @Test
    public void myTabShowsTheProfileCountersAndTotalLikes() {
        MyFragment my = openMy(loginAs(PERFORMER_PHONE, PASSWORD));
        String shown = String.join(" | ", visibleTexts(my.getView()));
        System.out.println(shown);
        JsonObject me = api(PERFORMER_PHONE, "/api/user/v1/userIndexInfo", "").getAsJsonObject("data");
        String likes = me.get("praiseNum").getAsString();
        assertTrue(shown, shown.contains("林小雅 | 抖戏号:" + me.get("dxNum").getAsString() + " | "));
        assertTrue(shown, shown.contains(likes + " 获赞 | " + me.get("likePersonNum").getAsString() + " 关注 | "
                + me.get("fansNum").getAsString() + " 粉丝"));
        assertEquals(View.VISIBLE, my.getView().findViewById(R.id.icon_leavl_iv).getVisibility());

        click(my.getView().findViewById(R.id.get_praise_tv));
        Dialog praise = ShadowDialog.getLatestDialog();
        // The praise dialog repeats the same praiseNum taken from the API.
        assertEquals("“林小雅”共获得" + likes + "赞", text(praise.getWindow().getDecorView(), R.id.content_tv));
        click(praise.findViewById(R.id.ok_tv));
        assertFalse(praise.isShowing());
    }

    /** Balances are cut to the shown digits, as the recharge page cuts the same balance. */
    @Test
    public void myTabCutsBalancesDown() {
        // Values are truncated, not rounded: 30.456 shows as 30.45 where rounding would give
        // 30.46, and 9.6 shows as 9 instead of 10.
        MainActivity main = loginAs("13800000005", PASSWORD);  // 30.456 stars, balance 9.6
        MyFragment my = openMy(main);
        assertEquals("30.45", text(my.getView(), R.id.star_number_tv));
        assertEquals("9", text(my.getView(), R.id.douxi_money_tv));

        click(my.getView().findViewById(R.id.recharge_ll));
        RechargeActivity recharge = next(main, RechargeActivity.class);
        // The recharge page loads its balance asynchronously, so the test waits for any text
        // before comparing.
        waitFor(() -> text(recharge.getWindow().getDecorView(), R.id.money_tv).length() > 0);
        assertEquals("9", text(recharge.getWindow().getDecorView(), R.id.money_tv));
    }

    @Test
    public void editTheProfileAndAvatarAndSeeThemReloaded() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        MyFragment my = openMy(main);
        click(my.getView().findViewById(R.id.personage_ll));
        MyPersonageActivity edit = next(main, MyPersonageActivity.class);
        waitFor(() -> text(edit, R.id.douxi_number_tv).length() > 0);

        // Saving with no sex chosen is refused with a toast and leaves the screen open.
        save(edit);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());

        pick(edit, R.id.sex_tv, 0);                       // 男
        // Choosing 20 April 1995 fills the constellation field as well, without a picker of its
        // own.
        pickDate(edit, 1995, 4, 20);
        assertEquals("金牛座", text(edit, R.id.constellation_tv));
        pick(edit, R.id.race_tv, 1);
        pick(edit, R.id.blood_tv, 3);                     // O
        // pick returns false until its picker opens, so waitFor keeps clicking until the region
        // data is ready, then turns the two wheels to items 2 and 1.
        waitFor(() -> pick(edit, R.id.birthplace_tv, 2, 1));  // once region.json is parsed: 广东省 深圳市
        ((EditText) edit.findViewById(R.id.nik_name_edt)).setText("王小戏");
        ((EditText) edit.findViewById(R.id.signature_edt)).setText("爱唱戏");
        ((EditText) edit.findViewById(R.id.stature_edt)).setText("172");
        // The avatar is read from a private field by reflection. Tapping the head area changes it
        // once the upload finishes, which the wait detects by inequality.
        Object before = field(edit, "avatar");
        click(edit.findViewById(R.id.head_rl));
        waitFor(() -> !before.equals(field(edit, "avatar")));
        Object uploaded = field(edit, "avatar");
        System.out.println(screenText(edit));
        save(edit);
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        reopenMy(main);
        waitFor(() -> text(my.getView(), R.id.user_name_tv).equals("王小戏"));
        String profile = String.join(" | ", visibleTexts(my.getView()));
        System.out.println(profile);
        // Age is whole years from the birth date to today, so the expected text stays right on any
        // run date.
        int age = Period.between(LocalDate.of(1995, 4, 20), LocalDate.now()).getYears();
        assertTrue(profile, profile.contains("王小戏 | 抖戏号:dx"));
        assertTrue(profile, profile.contains("爱唱戏 | " + age + "岁 | 广东省 深圳市 | 金牛座 | "));

        click(my.getView().findViewById(R.id.personage_ll));
        MyPersonageActivity again = next(main, MyPersonageActivity.class);
        waitFor(() -> text(again, R.id.nik_name_edt).equals("王小戏"));
        System.out.println(screenText(again));
        // The reopened editor must show every saved field as the first editor left it, compared
        // view by view.
        for (int id : new int[]{R.id.sex_tv, R.id.birth_tv, R.id.race_tv, R.id.constellation_tv, R.id.blood_tv,
                R.id.stature_edt, R.id.signature_edt}) {
            assertEquals(text(edit, id), text(again, id));
        }
        assertEquals(uploaded, field(again, "avatar"));
    }

    @Test
    public void ownVideosWithAPrivateOneAndLikedVideosOpenThePlayer() {
        String me = newUser();
        // Two own videos, the second made private with opType=1, plus one by another new user that
        // this user likes.
        server.addVideo(me, "练功日常");
        String hidden = server.addVideo(me, "私下练唱");
        api(me, "/api/video/v1/chVideoPermission", "videoId=" + hidden + "&opType=1");
        String liked = server.addVideo(newUser(), "新人试唱");
        api(me, "/api/video/v1/videoPraise", "videoId=" + liked);

        MainActivity main = loginAs(me, PASSWORD);
        click(openMy(main).getView().findViewById(R.id.my_video_ll));
        MyVideoActivity videos = next(main, MyVideoActivity.class);
        RecyclerView grid = videos.findViewById(R.id.video_rv);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        layout(videos);
        System.out.println(screenText(videos));
        // These labels separate the word from the count with two spaces.
        assertEquals("视频  2", text(videos, R.id.video_btn));
        assertEquals("喜欢  1", text(videos, R.id.like_tv));
        // The first grid row is the private video, marked by its icon, and the public one has no
        // icon.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.icon_my_s).getVisibility());  // 私密
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.icon_my_s).getVisibility());
        click(grid.getChildAt(0));
        assertEquals(hidden, next(videos, AttentionDetailsActivity.class).getIntent().getStringExtra("videoId"));

        // Switching to the liked tab reloads the grid with the single liked video.
        click(videos.findViewById(R.id.like_tv));
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        layout(videos);
        assertEquals(View.GONE, videos.findViewById(R.id.up_tv).getVisibility());
        click(grid.getChildAt(0));
        AttentionDetailsActivity player = next(videos, AttentionDetailsActivity.class);
        assertEquals(liked, player.getIntent().getStringExtra("videoId"));
    }

    @Test
    public void followingAFanBackShowsInBothLists() {
        String me = newUser();
        String fan = newUser();
        String fanName = api(fan, "/api/user/v1/userIndexInfo", "").getAsJsonObject("data").get("name").getAsString();
        String myId = api(me, "/api/user/v1/userIndexInfo", "").getAsJsonObject("data").get("userId").getAsString();
        // opType=0 makes the fan follow this user before login, so the tab starts at 0 following
        // and 1 fan.
        api(fan, "/api/user/v1/attentionAndCancel", "attentionId=" + myId + "&opType=0");

        MainActivity main = loginAs(me, PASSWORD);
        MyFragment my = openMy(main);
        assertEquals("0 关注", text(my.getView(), R.id.attention_tv));
        assertEquals("1 粉丝", text(my.getView(), R.id.fans_tv));
        click(my.getView().findViewById(R.id.fans_tv));
        MyFansActivity fans = next(main, MyFansActivity.class);
        RecyclerView fansRows = fans.findViewById(R.id.fans_rv);
        waitFor(() -> fansRows.getAdapter().getItemCount() == 1);
        layout(fans);
        assertEquals(fanName + " | + 关注", String.join(" | ", visibleTexts(fansRows)));
        click(fansRows.getChildAt(0).findViewById(R.id.attention_tv));
        // The follow-back is confirmed by a toast, and then the row changes to the mutual label.
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> screenText(fans).contains(fanName + " | 互相关注"));
        fans.finish();

        // Returning through another tab reloads the counters, which must now show one followed
        // user.
        MyFragment reloaded = reopenMy(main);
        waitFor(() -> text(reloaded.getView(), R.id.attention_tv).equals("1 关注"));
        click(reloaded.getView().findViewById(R.id.attention_tv));
        MyAttentionActivity following = next(main, MyAttentionActivity.class);
        RecyclerView rows = following.findViewById(R.id.attention_rv);
        // The adapter counts the followed user plus a footer row, giving 2 here and 1 after
        // unfollowing.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);  // the one followed and the footer
        layout(following);
        System.out.println(screenText(following));
        assertTrue(screenText(following).startsWith("我关注的 | " + fanName + " | 互相关注"));

        click(rows.getChildAt(0).findViewById(R.id.attention_tv));
        waitFor(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        following.finish();

        MyFragment again = reopenMy(main);
        waitFor(() -> text(again.getView(), R.id.attention_tv).equals("0 关注"));
        click(again.getView().findViewById(R.id.fans_tv));
        MyFansActivity fansAgain = next(main, MyFansActivity.class);
        RecyclerView fanRowsAgain = fansAgain.findViewById(R.id.fans_rv);
        waitFor(() -> fanRowsAgain.getAdapter().getItemCount() == 1);
        layout(fansAgain);
        // Unfollowing leaves the fan in the fans list, with the follow button shown again.
        assertEquals(fanName + " | + 关注", String.join(" | ", visibleTexts(fanRowsAgain)));
    }

    // ---- helpers ----------------------------------------------------------------------------------------

    /** Tab "my", loaded. */
    private static MyFragment openMy(MainActivity main) {
        click(main.findViewById(R.id.my_btn));
        MyFragment my = fragment(main, MyFragment.class);
        // The number label starts with its prefix only after the profile has loaded.
        waitFor(() -> text(my.getView(), R.id.douxi_number_tv).startsWith("抖戏号"));
        return my;
    }

    /** Back to the tab "my" from another tab, which reloads it. */
    private static MyFragment reopenMy(MainActivity main) {
        // Leaving for the home tab and coming back makes the tab reload. There is no wait here, so
        // callers wait for the value they expect.
        click(main.findViewById(R.id.rb_home));
        click(main.findViewById(R.id.my_btn));
        return fragment(main, MyFragment.class);
    }

    /** 保存 and 确定 in the confirmation. */
    private static void save(MyPersonageActivity edit) {
        click(edit.findViewById(R.id.apply_tv));
        // The confirmation is the latest dialog after apply_tv, and submit_tv confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit_tv));
    }

    /** Opens the picker behind the field, turns its wheels to the items and confirms; false if no picker opened. */
    private static boolean pick(Activity activity, int field, int... items) {
        // Dialogs are compared by identity: if no new dialog became the latest, or it is not
        // showing, no picker opened.
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity.findViewById(field));
        Dialog picker = ShadowDialog.getLatestDialog();
        if (picker == before || !picker.isShowing()) {
            return false;
        }
        // There is one wheel per item, so at most two items can be passed.
        int[] wheels = {R.id.options1, R.id.options2};
        for (int i = 0; i < items.length; i++) {
            turn(picker.findViewById(wheels[i]), items[i]);
        }
        click(picker.findViewById(R.id.tv_finish));
        return true;
    }

    private static void pickDate(Activity activity, int year, int month, int day) {
        click(activity.findViewById(R.id.birth_tv));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Items count from 1970 for the year and from 1 for month and day, so 1995-4-20 turns the
        // wheels to items 25, 3 and 19.
        turn(picker.findViewById(R.id.year), year - 1970);
        turn(picker.findViewById(R.id.month), month - 1);
        turn(picker.findViewById(R.id.day), day - 1);
        click(picker.findViewById(R.id.tv_finish));
    }

    /** Turns a wheel to the item as a user's swipe does: the wheel reports the item it stopped on. */
    private static void turn(WheelView wheel, int item) {
        // The listener is read from the private field and called with the wheel's current item, as
        // a swipe ending there would call it. A wheel without a listener is only moved.
        wheel.setCurrentItem(item);
        WheelView.OnItemSelectedListener listener = (WheelView.OnItemSelectedListener) field(wheel, "listener");
        if (listener != null) {
            listener.onItemSelected(wheel.getCurrentItem());
        }
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses. A
            // missing field or denied access fails the test as an AssertionError.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the activity's views out on a 480×800 screen, so lists create their rows. */
    private static void layout(Activity activity) {
        // The window is 800 pixels high, and rows below that are not created, so getChildAt only
        // sees the rows that fit.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }
}
