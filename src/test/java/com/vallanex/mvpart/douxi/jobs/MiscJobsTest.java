/*
 * Covers the remaining screens reached from the main screen and from settings. These are
 * live-start reminders for followed performers, recharge checks and order creation, the spending
 * record, feedback limits, the FAQ list and its answers, and the text-only preinstall and
 * agreement pages. Each test creates or logs in a user and seeds backend state through api where
 * needed. It then drives the UI with the AppTestBase helpers and checks either the visible text or
 * backend state read back through api. The helpers read a switch's state from the resource its
 * drawable was created from, fetch the newest order or the notify settings from the backend, and
 * open settings only after its loading dialog has closed.
 */
package com.vallanex.mvpart.douxi.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.activity.BroadcastRemindActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.ExpenseRecordActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.IssueDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.OftenIssueActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.PreinstallActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.RechargeActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.RetroactionActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SetPasswordActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SettingActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.UserAgreementActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.VerificationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Live-start reminders, recharge and spending, feedback, FAQ, text pages. */
public class MiscJobsTest extends AppTestBase {

    @Test
    public void liveRemindersSwitchPerPerformerAndAllAtOnce() {
        // The new user follows performers 10001 and 10002 through the backend before logging in,
        // so the reminder list starts with exactly these two rows.
        String phone = newUser();
        api(phone, "/api/user/v1/attentionAndCancel", "attentionId=10001&opType=0");
        api(phone, "/api/user/v1/attentionAndCancel", "attentionId=10002&opType=0");
        MainActivity main = loginAs(phone, PASSWORD);
        click(main.findViewById(R.id.broadcast_remind_ll));
        BroadcastRemindActivity remind = next(main, BroadcastRemindActivity.class);
        RecyclerView rows = remind.findViewById(R.id.broadcast_remind_rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layout(remind);
        assertEquals("开播提醒 | 开播提醒 | 林小雅 | 京剧青衣，每晚八点开播 | 陈墨白 | 话剧演员 / 配音", screenText(remind));
        ImageView master = remind.findViewById(R.id.open_img);
        // on reads the drawable's resource, so all three switches start on.
        assertTrue(on(master) && on(rowSwitch(rows, 0)) && on(rowSwitch(rows, 1)));

        // The last row off: the master switch still shows on, and a tap on it switches every reminder off.
        click(rowSwitch(rows, 1));
        // layout is repeated inside the wait because rowSwitch finds rows by position, and the
        // tapped row shows its new drawable only after a layout pass.
        waitFor(() -> { layout(remind); return !on(rowSwitch(rows, 1)); });
        assertTrue(on(master) && on(rowSwitch(rows, 0)));
        click(master);
        waitFor(() -> !on(master));
        // The master switch's effect is checked on the backend, where receiveNotify is now false.
        assertFalse(notifyState(phone).get("receiveNotify").getAsBoolean());
        click(master);
        waitFor(() -> on(master));
    }

    @Test
    public void rechargeCreatesAnOrderThatStaysUnpaidAndSpendingShowsNothingPaid() {
        String phone = newUser();
        MainActivity main = loginAs(phone, PASSWORD);
        click(main.findViewById(R.id.recharge_ll));
        RechargeActivity recharge = next(main, RechargeActivity.class);
        // The packages and the balance 0 load asynchronously, and both must be shown before a
        // package is chosen.
        waitFor(() -> "200戏票".equals(text(recharge, R.id.two_xipiao_tv)) && "0".equals(text(recharge, R.id.money_tv)));

        // The payment button is chosen first, because confirming without it is refused, as the
        // next test shows.
        click(recharge.findViewById(R.id.zhifubao_btn));
        click(recharge.findViewById(R.id.two_xipiao_ll));
        click(recharge.findViewById(R.id.ok_tv));
        // The payment ends with the failure toast, yet the order it was made for is kept on the
        // backend.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = lastOrder(phone);
        // The newest order holds the 200 tickets that were chosen and the state string 0.
        assertEquals(200, order.get("count").getAsInt());
        assertEquals("0", order.get("state").getAsString());

        click(recharge.findViewById(R.id.back_img));
        click(main.findViewById(R.id.consumption_record_ll));
        ExpenseRecordActivity spending = next(main, ExpenseRecordActivity.class);
        // The unpaid order adds nothing to what was spent.
        waitFor(() -> "消费记录 | 0".equals(screenText(spending)));
    }

    @Test
    public void rechargeAsksForAlipayAndAnAmount() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        click(main.findViewById(R.id.recharge_ll));
        RechargeActivity recharge = next(main, RechargeActivity.class);
        waitFor(() -> "100戏票".equals(text(recharge, R.id.one_xipiao_tv)));

        // Before the payment button is chosen, confirm is refused with a toast, ahead of any check
        // on the amount.
        click(recharge.findViewById(R.id.ok_tv));
        assertEquals("微信暂不可用", ShadowToast.getTextOfLatestToast());
        click(recharge.findViewById(R.id.zhifubao_btn));
        // The free-amount row needs a typed amount, and both an empty amount and 0 are refused
        // with their own toasts.
        click(recharge.findViewById(R.id.six_xipiao_ll));
        click(recharge.findViewById(R.id.ok_tv));
        assertEquals("请输入充值数量！", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.six_xipiao_edt)).setText("0");
        click(recharge.findViewById(R.id.ok_tv));
        assertEquals("请输入正确的充值数量！", ShadowToast.getTextOfLatestToast());

        // A typed amount shows its tickets at the scale; one too long for a number is refused.
        ((EditText) recharge.findViewById(R.id.six_xipiao_edt)).setText("30");
        // The ticket label follows the typed text at ten tickets per unit, so 30 gives 300.
        assertEquals("300戏票", text(recharge, R.id.six_xipiao_in_tv));
        ((EditText) recharge.findViewById(R.id.six_xipiao_edt)).setText("99999999999");
        click(recharge.findViewById(R.id.ok_tv));
        assertEquals("请输入正确的充值数量！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentFromTheSettings() {
        SettingActivity settings = settings(loginAs(newUser(), PASSWORD));
        click(settings.findViewById(R.id.retroaction_tv));
        RetroactionActivity feedback = next(settings, RetroactionActivity.class);
        ((EditText) feedback.findViewById(R.id.content_edt)).setText("希望增加夜间模式");
        click(feedback.findViewById(R.id.submit_tv));
        // Submitting sends the text and finishes the screen, and the thank-you toast follows.
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackMustBeNeitherEmptyNorOver120Characters() {
        SettingActivity settings = settings(loginAs(newUser(), PASSWORD));
        click(settings.findViewById(R.id.retroaction_tv));
        RetroactionActivity feedback = next(settings, RetroactionActivity.class);
        // Empty feedback is refused before anything is sent.
        click(feedback.findViewById(R.id.submit_tv));
        assertEquals("请留下您的建议吧～", ShadowToast.getTextOfLatestToast());
        StringBuilder text = new StringBuilder();
        // This builds 121 characters, one more than the 120 allowed.
        for (int i = 0; i < 121; i++) {
            text.append('好');
        }
        ((EditText) feedback.findViewById(R.id.content_edt)).setText(text);
        click(feedback.findViewById(R.id.submit_tv));
        assertEquals("内容不能超过120字", ShadowToast.getTextOfLatestToast());
        // The screen stays open after a refusal.
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void faqListOpensAnAnswer() {
        SettingActivity settings = settings(loginAs(USER_PHONE, PASSWORD));
        click(settings.findViewById(R.id.often_issue_tv));
        OftenIssueActivity faq = next(settings, OftenIssueActivity.class);
        RecyclerView rows = faq.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        layout(faq);
        assertEquals("常见问题 | 如何成为Mo主？ | 星星和星力值有什么用？ | 如何充值戏票？ | 提现多久到账？", screenText(faq));
        // Position 2 is the third question. Its answer page shows the section title, the question
        // and the answer.
        click(rows.getLayoutManager().findViewByPosition(2));
        IssueDetailsActivity answer = next(faq, IssueDetailsActivity.class);
        assertEquals("常见问题 | 如何充值戏票？ | 进入“我的-充值”，选择金额后使用支付宝支付。", screenText(answer));
    }

    @Test
    public void agreementAndPreinstallPagesShowTheirText() {
        String phone = newUser();
        SettingActivity settings = settings(loginAs(phone, PASSWORD));
        click(settings.findViewById(R.id.preinstall_tv));
        PreinstallActivity preinstall = next(settings, PreinstallActivity.class);
        assertEquals("预设 | 暂无内容", screenText(preinstall));
        click(preinstall.findViewById(R.id.back_img));
        // The back image finishes the preinstall page.
        assertTrue(preinstall.isFinishing());

        // The pay-password page sits behind SMS verification. The phone number is typed, a code is
        // requested, and the code the test server recorded for that phone is typed back.
        click(settings.findViewById(R.id.pay_password_tv));
        VerificationActivity verification = next(settings, VerificationActivity.class);
        ((EditText) verification.findViewById(R.id.pasword_in_edt)).setText(phone);
        click(verification.findViewById(R.id.conety_tv));
        waitFor(() -> server.lastSmsCode(phone) != null);
        ((EditText) verification.findViewById(R.id.pasword_in_edt2)).setText(server.lastSmsCode(phone));
        click(verification.findViewById(R.id.ok_tv));
        SetPasswordActivity payPassword = waitForNext(verification, SetPasswordActivity.class);
        click(payPassword.findViewById(R.id.app_agreement_tv));
        UserAgreementActivity agreement = next(payPassword, UserAgreementActivity.class);
        // The agreement text is read from the web view and trimmed, and it appears only after it
        // has loaded.
        waitFor(() -> text(agreement, R.id.webView).trim().equals("抖戏用户协议\n\n支付密码用于赠送星星、月球及提现等操作，请勿泄露给他人。"));
    }

    private static ImageView rowSwitch(RecyclerView rows, int position) {
        // findViewByPosition returns null for a row that has not been laid out, so callers lay out
        // the list first.
        return rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.open_btn);
    }

    private static boolean on(ImageView image) {
        // Only a drawable created from btn1 counts as on, and any other resource reads as off.
        return shadowOf(image.getDrawable()).getCreatedFromResId() == R.mipmap.btn1;
    }

    private static JsonObject notifyState(String phone) {
        // The request is sent with an empty opId and isOpen, and the tests read fields such as
        // receiveNotify from its data object.
        return api(phone, "/api/user/v1/liveNotify", "page=1&rows=20&opId=&opType=0&isOpen=")
                .getAsJsonObject("data");
    }

    // ---- helpers ---------------------------------------------------------------------------------------

    /** My tab → settings, once the loading dialog it shows while asking about the protection is gone. */
    static SettingActivity settings(MainActivity main) {
        click(main.findViewById(R.id.set_img));
        SettingActivity settings = next(main, SettingActivity.class);
        // idle lets the screen show its loading dialog. getLatestDialog is null if no dialog has
        // ever been shown, so this relies on settings showing one.
        idle();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return settings;
    }

    private static JsonObject lastOrder(String phone) {
        // The first record of page 1 is taken as the newest order. An account without any record
        // makes get(0) throw.
        return api(phone, "/api/user/v1/userPayRecord", "page=1&rows=20").getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject();
    }

    /** Lays the activity's views out on a 480×800 screen, so lists create their rows. */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // The decor view is laid out at the full 480×800, so RecyclerView creates the rows that
        // fit in that height.
        root.layout(0, 0, 480, 800);
    }
}
