/*
 * Robolectric tests that walk the app's giving screens end to end: stars to a followed user, moon
 * shares to a searched user, the Super Moon ranking and the exclusive-moon application. Each test
 * sets up accounts and relations through direct API calls. It then drives screens by clicking
 * views and taking the activity each click starts. Afterwards it checks both what the screens show
 * and what the server reports, so a test fails if the screens claim success but balances or
 * records did not change. The private helpers at the end build display names, open screens and
 * read the success dialog and wallet JSON.
 */
package com.vallanex.mvpart.douxi.jobs;

import static com.vallanex.mvpart.douxi.jobs.StarJobsTest.MOON_DONOR_PHONE;
import static com.vallanex.mvpart.douxi.jobs.StarJobsTest.call;
import static com.vallanex.mvpart.douxi.jobs.StarJobsTest.clickRow;
import static com.vallanex.mvpart.douxi.jobs.StarJobsTest.collectDrops;
import static com.vallanex.mvpart.douxi.jobs.StarJobsTest.giveMoonShares;
import static com.vallanex.mvpart.douxi.jobs.StarJobsTest.layout;
import static com.vallanex.mvpart.douxi.jobs.StarJobsTest.toast;
import static com.vallanex.mvpart.douxi.jobs.StarJobsTest.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.activity.ExclusiveMonneActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.GivingMoonActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyMoonActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyStarActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyStarPondActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.PasswordIsOkActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.PresenterDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.PresenterDetailsStarActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.PresenterMoonActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.PresenterStarActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SetPasswordActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SuperMoonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Give stars, give moons (with the pay password), Super Moon and the exclusive moon. */
public class GivingJobsTest extends AppTestBase {

    /**
     * Star gift flow: the giver collects drops so it holds stars, and follows the friend so the
     * friend appears in the pick list. The giver has no pay password yet, which is why the first
     * valid confirm leads to the password-setting screen rather than the password prompt.
     */
    @Test
    public void starsGoToAFollowedUserAfterThePayPasswordIsSet() {
        String giver = newUser(), friend = newUser();
        collectDrops(giver);
        call(login(giver), "/api/user/v1/attentionAndCancel", "{\"attentionId\":\"" + userId(friend) + "\",\"opType\":\"0\"}");
        MyStarPondActivity wallet = openWallet(giver);
        click(wallet.findViewById(R.id.my_star_ll));
        MyStarActivity records = next(wallet, MyStarActivity.class);
        click(records.findViewById(R.id.apply_tv));
        PresenterStarActivity pick = next(records, PresenterStarActivity.class);
        RecyclerView followed = pick.findViewById(R.id.recyclerView);
        // The pick list shows followed users, so exactly one row is expected; layout is needed
        // afterwards because an adapter count alone creates no row views for screenText or the
        // view-holder lookup.
        waitFor(() -> followed.getAdapter().getItemCount() == 1);
        layout(pick);
        assertTrue(screenText(pick).contains(nameOf(friend) + " |"));
        click(followed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.attention_tv));
        PresenterDetailsStarActivity give = next(pick, PresenterDetailsStarActivity.class);
        // The giver's balance after collecting drops is 4.76; the gift screen fills it in after
        // loading, so the amount text is awaited before the name is checked.
        waitFor(() -> "4.76".equals(text(give.getWindow().getDecorView(), R.id.number_tv)));
        assertEquals(nameOf(friend), text(give.getWindow().getDecorView(), R.id.name_tv));

        ((EditText) give.findViewById(R.id.number_edt)).setText("5");
        // 5 is above the 4.76 balance, so the screen refuses with a shortage toast and starts no
        // activity; the next amount, far beyond any balance, gets the invalid-amount toast
        // instead.
        click(give.findViewById(R.id.ok_tv));
        assertEquals("数量不足", toast());
        assertNull(shadowOf(give).getNextStartedActivity());
        ((EditText) give.findViewById(R.id.number_edt)).setText("99999999999");
        click(give.findViewById(R.id.ok_tv));
        assertEquals("请输入正确的数量", toast());

        ((EditText) give.findViewById(R.id.number_edt)).setText("2");
        // 2 is within the 4.76 balance; with no pay password set, the screen sends the user to set
        // one, and both password fields must hold the same digits.
        click(give.findViewById(R.id.ok_tv));
        SetPasswordActivity setPassword = next(give, SetPasswordActivity.class);
        ((EditText) setPassword.findViewById(R.id.pasword_in_edt)).setText("654321");
        ((EditText) setPassword.findViewById(R.id.pasword_in_edt2)).setText("654321");
        click(setPassword.findViewById(R.id.ok_tv));
        // The password screen finishes once the password is saved, which brings the gift screen
        // back to the front.
        waitFor(setPassword::isFinishing);
        assertEquals("设置成功！", toast());

        // The same OK button is pressed a second time; with a password now set it opens the
        // password prompt instead of the setting screen.
        click(give.findViewById(R.id.ok_tv));
        PasswordIsOkActivity confirm = next(give, PasswordIsOkActivity.class);
        ((EditText) confirm.findViewById(R.id.number_edt)).setText("654321");
        click(confirm.findViewById(R.id.ok_tv));
        // Success is read from the dialog, not a toast; the asserts then show that the prompt, the
        // pick list and the records screen all close while the wallet stays open.
        waitFor(() -> succeeded());
        assertTrue(confirm.isFinishing() && pick.isFinishing() && records.isFinishing());

        // 4.76 - 2 leaves the giver 2.76, and the friend, who started with no stars, holds exactly
        // 2.0; the 1e-9 tolerance absorbs double rounding.
        assertEquals(2.76, call(login(giver), "/api/user/v1/myStarPool", "{}").get("myStar").getAsDouble(), 1e-9);
        assertEquals(2.0, call(login(friend), "/api/user/v1/myStarPool", "{}").get("myStar").getAsDouble(), 1e-9);
        click(wallet.findViewById(R.id.my_star_ll));
        MyStarActivity after = next(wallet, MyStarActivity.class);
        // Reopening the records screen loads a fresh list, which must now hold five rows.
        waitFor(() -> ((RecyclerView) after.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 5);
        layout(after);
        // The gift row must read the gift text with the friend's name, then a middle column
        // without a pipe, then -2.00.
        assertTrue(screenText(after).matches(".*赠送给" + nameOf(friend) + " \\| [^|]+ \\| -2\\.00.*"));
        // The receiving side is checked through the API: the friend's first star record must carry
        // +2.00.
        String friendRecord = firstRecord(friend, "/api/user/v1/starPoolMore", "{\"opType\":\"0\"}").toString();
        assertTrue(friendRecord, friendRecord.contains("+2.00"));
    }

    /**
     * Moon flow: the giver receives 2 shares from the donor account and sets pay password 135790
     * through the API. It also follows a third user, so the pick list first fills with that user
     * before any search runs.
     */
    @Test
    public void moonSharesGoToAFoundUserOnlyWithTheRightPayPassword() {
        String giver = newUser(), found = newUser(), followed = newUser();
        giveMoonShares(MOON_DONOR_PHONE, userId(giver), 2);
        call(login(giver), "/api/user/v1/payPwd", "{\"opType\":\"0\",\"pwd\":\"135790\"}");
        call(login(giver), "/api/user/v1/attentionAndCancel", "{\"attentionId\":\"" + userId(followed) + "\",\"opType\":\"0\"}");
        MyStarPondActivity wallet = openWallet(giver);
        RecyclerView moons = wallet.findViewById(R.id.recyclerView);
        waitFor(() -> moons.getAdapter().getItemCount() == 1);
        layout(wallet);
        clickRow(moons, 0);
        MyMoonActivity moon = next(wallet, MyMoonActivity.class);
        click(moon.findViewById(R.id.apply_tv));
        PresenterMoonActivity pick = next(moon, PresenterMoonActivity.class);
        // the followed user shows first (a later answer would replace the search results; the loading dialog is
        // no sign of it, as any screen's answer closes the app's one loading dialog)
        RecyclerView results = pick.findViewById(R.id.recyclerView);
        // The followed list is awaited before searching, so its answer cannot arrive after the
        // search and overwrite the results.
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        ((EditText) pick.findViewById(R.id.star_in_edt)).setText(nameOf(found));
        click(pick.findViewById(R.id.server_img));
        // Layout runs inside the condition so each check sees fresh child views; the single row
        // must carry the searched name, not the followed one.
        waitFor(() -> {
            layout(pick);
            return results.getChildCount() == 1 && nameOf(found).equals(text(results.getChildAt(0), R.id.name_tv));
        });
        click(results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.attention_tv));
        PresenterDetailsActivity give = next(pick, PresenterDetailsActivity.class);
        // The detail screen shows the giver's 2.00 shares and the moon's name before any amount is
        // typed.
        waitFor(() -> "2.00".equals(text(give.getWindow().getDecorView(), R.id.number_tv)));
        assertEquals("小雅之月", text(give.getWindow().getDecorView(), R.id.name_moon_tv));

        ((EditText) give.findViewById(R.id.number_edt)).setText("99999999999");
        // Too large an amount is refused with a toast; 1 of the 2 shares is then accepted and goes
        // straight to the password prompt, because a pay password already exists.
        click(give.findViewById(R.id.ok_tv));
        assertEquals("请输入正确的数量", toast());
        ((EditText) give.findViewById(R.id.number_edt)).setText("1");
        click(give.findViewById(R.id.ok_tv));
        PasswordIsOkActivity confirm = next(give, PasswordIsOkActivity.class);
        ((EditText) confirm.findViewById(R.id.number_edt)).setText("135791");
        click(confirm.findViewById(R.id.ok_tv));
        // 135791 differs from the set 135790 in one digit; the prompt shows an error and stays
        // open, and the server still reports 2 shares, so nothing moved.
        waitFor(() -> screenText(confirm).contains("支付密码错误"));
        assertFalse(confirm.isFinishing());
        assertEquals(2.0, moonHeld(giver), 1e-9);

        ((EditText) confirm.findViewById(R.id.number_edt)).setText("135790");
        // With the right password the gift goes through: 2 - 1 leaves the giver 1 share, and the
        // found user gains 1.
        click(confirm.findViewById(R.id.ok_tv));
        waitFor(() -> succeeded());
        assertTrue(moon.isFinishing() && pick.isFinishing());
        assertEquals(1.0, moonHeld(giver), 1e-9);
        assertEquals(1.0, moonHeld(found), 1e-9);
        // Each side's first moon record is checked: the giver's names the receiver with type 1 and
        // amount -1, and the receiver's names the giver with type 0.
        String given = firstRecord(giver, "/api/user/v1/moonRecordAndTop", "{\"opType\":\"0\"}").toString();
        String got = firstRecord(found, "/api/user/v1/moonRecordAndTop", "{\"opType\":\"0\"}").toString();
        assertTrue(given, given.contains(nameOf(found)) && given.contains("\"type\":\"1\"") && given.contains("\"amount\":\"-1\""));
        assertTrue(got, got.contains(nameOf(giver)) && got.contains("\"type\":\"0\""));
    }

    @Test
    public void givingMoonPageClosesWithBack() {
        // Built directly with no login; the back button alone must finish the page.
        GivingMoonActivity page = Robolectric.buildActivity(GivingMoonActivity.class).setup().get();
        click(page.findViewById(R.id.back_img));
        assertTrue(page.isFinishing());
    }

    /**
     * The ranking opens on one tab, and the row being followed is only on the other tab; after the
     * follow, the reloaded list must still belong to that tab and show the row's followed label.
     */
    @Test
    public void superMoonRankingKeepsItsTabAfterAFollow() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        SuperMoonActivity ranking = openSuperMoon(main);
        RecyclerView rows = ranking.findViewById(R.id.moon_rv);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layout(ranking);
        // A new user has no ranking place, and the invisible yue_view shows that the yue tab is
        // not the one in front.
        assertEquals("未进榜", text(ranking.getWindow().getDecorView(), R.id.no_in_bang_tv));
        assertEquals(View.INVISIBLE, ranking.findViewById(R.id.yue_view).getVisibility());  // 周榜 in front
        assertFalse(screenText(ranking).contains("周子涵"));

        // Switching tabs loads a different list; rowOf lays out on every check, so rows that
        // arrive later become visible children.
        click(ranking.findViewById(R.id.yue_tv));
        waitFor(() -> rowOf(ranking, "周子涵") != null);
        View row = rowOf(ranking, "周子涵");
        assertEquals("+关注", text(row, R.id.attention_tv));
        click(row.findViewById(R.id.attention_tv));
        // The toast comes first; the row's label changes only once the list has reloaded.
        waitFor(() -> "关注成功".equals(toast()));
        // the list reloads for the tab in front
        waitFor(() -> rowOf(ranking, "周子涵") != null && "已关注".equals(text(rowOf(ranking, "周子涵"), R.id.attention_tv)));
    }

    @Test
    public void aPerformerWithoutAMoonAppliesForOne() {
        // The apply entry on the ranking becomes visible only after the screen has loaded, hence
        // the wait before clicking it.
        MainActivity main = loginAs("13800000003", PASSWORD);
        SuperMoonActivity ranking = openSuperMoon(main);
        View apply = ranking.findViewById(R.id.get_moon_tv);
        waitFor(() -> apply.getVisibility() == View.VISIBLE);
        click(apply);
        ExclusiveMonneActivity moon = next(ranking, ExclusiveMonneActivity.class);
        View send = moon.findViewById(R.id.get_tv_btn);
        // The send button gains a click listener only after the conditions have loaded; the next
        // test shows it stays without one when the conditions are not met.
        waitFor(() -> send.hasOnClickListeners());
        click(send);
        waitFor(() -> "申请成功,请耐心等待".equals(toast()));
        // under review now
        assertEquals(0, call(login("13800000003"), "/api/actor/v1/moonApplyCondition", "{}").get("state").getAsInt());
    }

    @Test
    public void aPerformerShortOfTheConditionsCannotApply() {
        // This account falls short of the 500 star-power goal, so the screen lists the
        // requirements but never attaches a listener to the send button.
        MainActivity main = loginAs("13800000006", PASSWORD);
        SuperMoonActivity ranking = openSuperMoon(main);
        View apply = ranking.findViewById(R.id.get_moon_tv);
        waitFor(() -> apply.getVisibility() == View.VISIBLE);
        click(apply);
        ExclusiveMonneActivity moon = next(ranking, ExclusiveMonneActivity.class);
        waitFor(() -> text(moon.getWindow().getDecorView(), R.id.three_schedule_tv).length() > 0);
        // The progress must read three digits starting with 4, over 500, so the account is below
        // the goal.
        assertTrue(text(moon.getWindow().getDecorView(), R.id.three_schedule_tv).matches("4\\d\\d/500"));
        assertTrue(screenText(moon).matches("关于专属月亮 \\| 发布视频数 \\| .* \\| 星力值 \\| 500 \\| .* \\| 申请专属月亮"));
        assertFalse(moon.findViewById(R.id.get_tv_btn).hasOnClickListeners());
    }

    // ---- helpers -----------------------------------------------------------------------------------------

    /** The name the backend stand-in gives a newly registered phone. */
    private static String nameOf(String phone) {
        // Takes the last four characters of the phone: for a phone ending in 0003 the name is the
        // fixed prefix followed by 0003; a phone shorter than four characters throws.
        return "抖戏用户" + phone.substring(phone.length() - 4);
    }

    /** Logs in and opens My → star pool wallet. */
    private static MyStarPondActivity openWallet(String phone) {
        // Reads mineFragment's view right after the My tab is clicked, so that fragment must have
        // its view by then.
        MainActivity main = loginAs(phone, PASSWORD);
        click(main.findViewById(R.id.my_btn));
        click(main.mineFragment.getView().findViewById(R.id.my_star_pool_ll));
        return next(main, MyStarPondActivity.class);
    }

    /**
     * Follows the same route as openWallet to the My tab, then taps the moon entry; the caller
     * passes an already logged-in main screen.
     */
    private static SuperMoonActivity openSuperMoon(MainActivity main) {
        click(main.findViewById(R.id.my_btn));
        click(main.mineFragment.getView().findViewById(R.id.moon_ll));
        return next(main, SuperMoonActivity.class);
    }

    /** The shown ranking row with this name, null if none. */
    private static View rowOf(SuperMoonActivity ranking, String name) {
        // Lays out first so rows loaded since the last pass exist as children; only laid-out rows
        // are searched, so a row off screen gives null.
        layout(ranking);
        RecyclerView rows = ranking.findViewById(R.id.moon_rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(text(row, R.id.name_tv))) {
                return row;
            }
        }
        return null;
    }

    /** Whether the "赠送成功" dialog is showing. */
    private static boolean succeeded() {
        // Only the most recent dialog is checked, so a success dialog covered by a later dialog
        // does not count.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && visibleTexts(d.getWindow().getDecorView()).contains("赠送成功");
    }

    private static double moonHeld(String phone) {
        JsonObject wallet = call(login(phone), "/api/user/v1/myStarPool", "{}");
        // Only the first element of moonBalances is read; an empty array makes get(0) throw.
        return wallet.getAsJsonArray("moonBalances").get(0).getAsJsonObject().get("amount").getAsDouble();
    }

    private static JsonObject firstRecord(String phone, String path, String json) {
        // Returns element 0 of the result array, which the callers treat as the latest record; an
        // empty result throws.
        return call(login(phone), path, json).getAsJsonArray("result").get(0).getAsJsonObject();
    }
}
