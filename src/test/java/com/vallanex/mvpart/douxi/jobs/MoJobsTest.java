/*
 * Covers the MO tab, performer search, and a performer's earnings and withdrawals. The tests reach
 * each screen through MainActivity's bottom buttons or the My tab, wait for the asynchronous
 * loads, and force layout passes on a tall 480×1600 screen so that the banner, the category chips
 * and the rows are created. The withdrawal tests read the usable balance from the withdraw screen,
 * enter the pay password by tapping keypad digits in the dialog, and compare the balance after
 * reopening the screen. One test holds the IO scheduler in a TestScheduler to show that confirming
 * does nothing before the balance arrives. fragment has package access and is imported statically
 * by the message and application tests.
 */
package com.vallanex.mvpart.douxi.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.dialogs.SucceedDialog;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AcrossDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AttentionDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MOWithdrawActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MoEarningsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MoSearchActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.WithdrawRecordActivity;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.MOFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.MyFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Performers by category, performer search, earnings and withdrawals. */
public class MoJobsTest extends AppTestBase {

    @Test
    public void performersByCategoryUnderTheBannerOpenAVideoOrAProfile() {
        MainActivity main = startApp();
        click(main.findViewById(R.id.rb_pension));
        View mo = fragment(main, MOFragment.class).getView();
        RecyclerView rows = mo.findViewById(R.id.recyclerView);
        // the three answers come in any order: the performers, the categories (in the list's header), the banner
        waitFor(() -> {
            // The header list exists only after the list's header row is laid out. So layout runs
            // on each retry, and a null header means the header is not there yet.
            layout(main);
            RecyclerView header = mo.findViewById(R.id.head_recyclerView);
            return rows.getAdapter().getItemCount() > 1 && header != null && header.getAdapter().getItemCount() == 5;
        });
        layout(main);
        // The banner view wraps a ViewPager as its first child, and that ViewPager's adapter
        // counts the pages.
        ViewPager banner = (ViewPager) ((ViewGroup) mo.findViewById(R.id.mBanner)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        System.out.println(screenText(main));
        // The chips come first, followed by the first performer row below them.
        assertTrue(screenText(main).contains("全部 | 舞蹈 | 戏曲 | 话剧 | 歌唱 | 林小雅"));

        RecyclerView chips = mo.findViewById(R.id.head_recyclerView);
        click(chips.getLayoutManager().findViewByPosition(4));  // 歌唱
        // The list has two items: the header with the chips and one performer, which sits at
        // position 1.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layout(main);
        assertTrue(screenText(main).contains("歌唱 | 苏婉清"));

        // Each performer row holds a horizontal list of video tiles.
        RecyclerView videos = rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.recyclerView_heng);
        click(videos.getLayoutManager().findViewByPosition(0));
        AttentionDetailsActivity player = next(main, AttentionDetailsActivity.class);
        // The first tile opens the player for performer 10003.
        assertEquals("10003", player.getIntent().getStringExtra("showId"));
        click(videos.getLayoutManager().findViewByPosition(1));  // the last tile, "更多"
        assertEquals("10003", next(main, AcrossDetailsActivity.class).getIntent().getStringExtra("showId"));
    }

    @Test
    public void searchPerformersByNameAndPage() {
        MainActivity main = startApp();
        click(main.findViewById(R.id.rb_pension));
        click(fragment(main, MOFragment.class).getView().findViewById(R.id.search_ll));
        MoSearchActivity search = next(main, MoSearchActivity.class);
        // Before any search, the screen already lists performers, the seeded one among them.
        waitFor(() -> screenText(search).contains("林小雅"));
        System.out.println(screenText(search));

        // An empty search is refused with a toast.
        click(search.findViewById(R.id.search_tv));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.content_edt)).setText("墨白");
        click(search.findViewById(R.id.search_tv));
        RecyclerView found = search.findViewById(R.id.attention_rv);
        waitFor(() -> found.getAdapter().getItemCount() == 2);  // one performer and the footer
        layout(search);
        String page1 = screenText(search);
        System.out.println(page1);
        // Pulling up asks for the next page. With only one match there is no next page, so the
        // screen text stays the same.
        pull(search, SwipyRefreshLayoutDirection.BOTTOM);
        // The wait ends when the load clears the refreshing flag that pull set.
        waitFor(() -> !((SwipyRefreshLayout) search.findViewById(R.id.swipe_container)).isRefreshing());
        layout(search);
        assertEquals(page1, screenText(search));

        click(found.getLayoutManager().findViewByPosition(0));
        // The found row opens the profile of performer 10002.
        assertEquals("10002", next(search, AcrossDetailsActivity.class).getIntent().getStringExtra("showId"));
    }

    @Test
    public void withdrawEarningsWithThePayPasswordAndSeeTheRecord() {
        MoEarningsActivity earnings = openEarnings();
        layout(earnings);
        System.out.println(screenText(earnings));
        click(earnings.findViewById(R.id.march_btn));
        waitFor(() -> text(earnings, R.id.all_number_tv).equals("48"));  // 近三月: 12 + 30 + 1 + 5 gifts

        MOWithdrawActivity withdraw = openWithdraw(earnings);
        // The balance is read before withdrawing so the deduction can be checked afterwards.
        double balance = balance(withdraw);
        ((EditText) withdraw.findViewById(R.id.in_money_edt)).setText("10.4");
        click(withdraw.findViewById(R.id.ok_tv));
        // The seeded performer's pay password is the same PASSWORD as the login one.
        enterPayPassword(PASSWORD);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SucceedDialog);
        Dialog succeed = ShadowDialog.getLatestDialog();
        assertEquals("提现成功", ((TextView) succeed.findViewById(R.id.content_tv)).getText().toString());

        // The record is opened while the success dialog is still up, so the dialog is dismissed
        // only afterwards.
        click(withdraw.findViewById(R.id.withdraw_tv));
        WithdrawRecordActivity records = next(withdraw, WithdrawRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        layout(records);
        System.out.println(screenText(records));
        // The row has a time made of digits, dashes, colons and spaces, then the destination, then
        // the amount with two decimals (10.4 shows as 10.40), then the pending status.
        assertTrue(screenText(records).matches("提现记录 \\| [-0-9: ]+ \\| 提现到微信 \\| 10.40 \\| 审核中.*"));
        click(succeed.findViewById(R.id.disesmes_view));
        // The dismiss view closes the dialog and finishes the withdraw screen.
        assertTrue(withdraw.isFinishing());
        // The reopened screen shows the balance less 10.4, so 860.50 becomes 850.10. The 0.001
        // delta absorbs double rounding.
        assertEquals(balance - 10.4, balance(openWithdraw(earnings)), 0.001);
    }

    @Test
    public void withdrawalOverTheBalanceOrWithAWrongPayPasswordIsRefused() {
        MoEarningsActivity earnings = openEarnings();
        TestScheduler held = new TestScheduler();
        // Every request subscribed on the IO scheduler now waits in held until triggerActions runs
        // it, so the balance stays unloaded.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);  // the balance request waits
        MOWithdrawActivity withdraw;
        EditText amount;
        Dialog before;
        try {
            click(earnings.findViewById(R.id.withdraw_tv));
            withdraw = next(earnings, MOWithdrawActivity.class);
            amount = withdraw.findViewById(R.id.in_money_edt);
            amount.setText("1");
            before = ShadowDialog.getLatestDialog();
            click(withdraw.findViewById(R.id.ok_tv));  // before the balance has come in: nothing happens
            assertSame(before, ShadowDialog.getLatestDialog());
        } finally {
            // The handler is reset in finally so that later requests run normally even if an
            // assertion above fails.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // This runs the queued balance request, and the wait then sees the balance shown.
        held.triggerActions();
        waitFor(() -> text(withdraw, R.id.usable_tv).endsWith("元"));
        double balance = balance(withdraw);

        // A lone dot is not an amount.
        amount.setText(".");
        click(withdraw.findViewById(R.id.ok_tv));
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        // One more than the balance, for example 861.5 against 860.50, is refused before any
        // pay-password dialog opens.
        amount.setText(String.valueOf(balance + 1));
        before = ShadowDialog.getLatestDialog();
        click(withdraw.findViewById(R.id.ok_tv));
        assertEquals("对不起，提现金额超出可用余额，请重新输入", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());  // no pay-password dialog

        amount.setText("1");
        click(withdraw.findViewById(R.id.ok_tv));
        // A wrong pay password shows an error on the screen, opens no success dialog and leaves
        // the balance untouched.
        enterPayPassword("654321");
        waitFor(() -> screenText(withdraw).contains("支付密码错误"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SucceedDialog);
        assertEquals(balance, balance(openWithdraw(earnings)), 0.001);
    }

    // ---- helpers ----------------------------------------------------------------------------------------

    /** The fragment of that class the main screen shows. */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        // The first visible fragment of the class is returned, and hidden instances are skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no visible " + cls.getSimpleName());
    }

    private static MoEarningsActivity openEarnings() {
        MainActivity main = loginAs(PERFORMER_PHONE, PASSWORD);
        click(main.findViewById(R.id.my_btn));
        click(fragment(main, MyFragment.class).getView().findViewById(R.id.mo_earnings_ll));
        MoEarningsActivity earnings = next(main, MoEarningsActivity.class);
        // Earnings have loaded once the withdrawable amount starts with ¥.
        waitFor(() -> text(earnings, R.id.withdraw_deposit_tv).startsWith("¥"));
        return earnings;
    }

    private static MOWithdrawActivity openWithdraw(MoEarningsActivity earnings) {
        click(earnings.findViewById(R.id.withdraw_tv));
        MOWithdrawActivity withdraw = next(earnings, MOWithdrawActivity.class);
        // The usable balance ends with 元 only after it has loaded.
        waitFor(() -> text(withdraw, R.id.usable_tv).endsWith("元"));
        return withdraw;
    }

    /** The usable balance the withdrawal screen shows ("可用余额 860.50元"). */
    private static double balance(MOWithdrawActivity withdraw) {
        String usable = text(withdraw, R.id.usable_tv);
        // For "可用余额 860.50元", the number starts after the first space and the last character is
        // dropped, which leaves 860.50. Text without a space would start at 0 and fail to parse.
        return Double.parseDouble(usable.substring(usable.indexOf(' ') + 1, usable.length() - 1));
    }

    /** A layout pass over the screen, which creates the rows of its lists. */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The height is 1600 here so that the banner, the chips and the first performer rows fit
        // on one screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    /** A pull on the screen's swipe_container, as the layout reports it to its listener. */
    private static void pull(Activity activity, SwipyRefreshLayoutDirection direction) {
        SwipyRefreshLayout layout = activity.findViewById(R.id.swipe_container);
        try {
            // The listener is read by reflection from the private mListener field.
            Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // Refreshing is set first, as a real pull would set it, so tests can wait for the load
            // to clear it.
            layout.setRefreshing(true);
            ((SwipyRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh(direction);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // idle runs the main-looper work that the refresh started.
        idle();
    }

    /** Taps the digits on the keypad of the pay-password dialog in front. */
    private static void enterPayPassword(String password) {
        View pad = ShadowDialog.getLatestDialog().findViewById(R.id.payView);
        for (char digit : password.toCharArray()) {
            // Each character is tapped on the key whose text equals it.
            click(key(pad, String.valueOf(digit)));
        }
    }

    private static View key(View view, String text) {
        // Only a clickable TextView with exactly this text counts, so a plain label showing the
        // same digit is skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth first in child order. The first match wins, and null means
            // nothing matched in this subtree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
