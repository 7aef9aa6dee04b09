/*
 * Drives the app's account screens end to end under Robolectric. Each test starts the app or logs
 * in through the base class, then walks from screen to screen by clicking views and typing into
 * fields. It checks toasts, the text on screen, finishing activities and the login user stored by
 * `LoginUserInfoUtil`. Each screen is taken from the one before with `next` or `waitForNext`, and
 * asynchronous results are awaited with `waitFor`. SMS codes are read back with
 * `server.lastSmsCode`, so a code has to be requested before it is typed. The private helpers at
 * the end chain the navigation paths (My tab to settings, the SMS check, the star gift) and hold
 * the shared input, layout and permission utilities.
 */
package com.vallanex.mvpart.douxi.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.activity.ApplyAddVActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.ForgetPasswordActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.LoginActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyStarActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyStarPondActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.NewPasswordActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.OftenIssueActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.PasswordIsOkActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.PreinstallActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.PresenterDetailsStarActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.PresenterStarActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.ProtectActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.RegisterActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.RegisterConditionActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.RetroactionActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SetPasswordActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SetPasswordTwoActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SettingActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SystemMessagesActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.UserAgreementActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.VerificationActivity;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.MyFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.StarFragment;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;

import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in (password, SMS code), register, reset a forgotten password, settings, pay password. */
public class AccountJobsTest extends AppTestBase {

    // ---- log in ---------------------------------------------------------------------------------

    @Test
    public void logInWithPasswordOnceThePhonePermissionIsGranted() {
        // No phone permission is granted before this test, so the first login press leads to a
        // request that `grantAskedPermission` answers below.
        MainActivity main = startApp();
        LoginActivity login = openLogin(main);
        type(login, R.id.phone_in_edt, USER_PHONE);
        click(login.findViewById(R.id.login_btn));
        // the input is checked once the user has granted the permission, and once only
        ShadowToast.reset();
        // Toasts were cleared just before, so the count of 1 covers only what the permission
        // answer triggered: the missing-password hint, shown a single time.
        grantAskedPermission(login);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());

        // A wrong password leaves the login screen open, and the refusal is searched for in the
        // screen's own view texts through `texts`, not among the toasts.
        type(login, R.id.pasword_in_edt, "654321");
        click(login.findViewById(R.id.login_btn));
        waitFor(() -> texts(login).contains("密码错误"));
        assertFalse(login.isFinishing());

        // Only the password field is retyped, because the phone typed earlier is still in its
        // field.
        type(login, R.id.pasword_in_edt, PASSWORD);
        click(login.findViewById(R.id.login_btn));
        waitFor(login::isFinishing);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(USER_PHONE, LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
        // Queued main-thread work runs first, so the main screen has taken in the finished login
        // before the My tab is clicked.
        idle();
        click(main.findViewById(R.id.my_btn));
        assertTrue(main.mineFragment.isVisible());
        waitFor(() -> texts(main).contains("抖戏号:"));  // the user's own page, its answer not left to a next test
    }

    /**
     * Here the phone permission is granted up front, so the code request and the login act at once
     * without a permission request.
     */
    @Test
    public void logInWithAnSmsCode() {
        grantPhonePermission();
        MainActivity main = startApp();
        LoginActivity login = openLogin(main);
        TextView mode = login.findViewById(R.id.verification_register_tv);
        // The mode link relabels itself to offer the other mode, so after one click into SMS login
        // it reads as the password-login option.
        click(mode);
        assertEquals("密码登录", mode.getText().toString());
        type(login, R.id.phone_in_edt, USER_PHONE);
        TextView getCode = login.findViewById(R.id.get_verification_edt_tv);
        click(getCode);
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // While the resend countdown runs, the code button is disabled and its label begins with
        // the resend prefix.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().startsWith("重发("));

        // The wrong code always differs from the real one: if `lastSmsCode` gives 000000 the first
        // attempt types 111111, and otherwise it types 000000.
        String code = server.lastSmsCode(USER_PHONE);
        type(login, R.id.verification_edt, code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.login_btn));
        waitFor(() -> texts(login).contains("验证码错误"));
        type(login, R.id.verification_edt, code);
        click(login.findViewById(R.id.login_btn));
        waitFor(login::isFinishing);
        assertEquals(USER_PHONE, LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
    }

    // ---- register, forgotten password -------------------------------------------------------------

    @Test
    public void registerWithAnSmsCodeAnInvitationAndAPassword() {
        // Builds a fresh 11-digit number for each run: 139 followed by a random value below
        // 100,000,000, zero-padded to 8 digits. For example, 4521 gives 13900004521.
        String phone = "139" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        // No permission is granted here, so the code request further down first makes the screen
        // ask for one.
        LoginActivity login = openLogin(startApp());
        click(login.findViewById(R.id.register_tv));
        // Registration runs on the same screen class as the forgotten-password flow; in this mode
        // it shows the invitation field and the agreement link.
        ForgetPasswordActivity verify = next(login, ForgetPasswordActivity.class);
        assertTrue(texts(verify).contains("注册即表示同意《用户协议》"));
        click(verify.findViewById(R.id.register_tv));
        RegisterConditionActivity agreement = next(verify, RegisterConditionActivity.class);
        // The agreement text is awaited rather than asserted at once, since it may be filled in
        // after the screen starts.
        waitFor(() -> texts(agreement).contains("注册即表示您同意遵守本协议"));

        // asking for a code without a phone number: the permission first, then one hint
        click(verify.findViewById(R.id.getCoder_tv));
        // Toasts are cleared after the click and before the grant, so the single toast counted
        // comes from the permission callback that checks the empty phone field.
        ShadowToast.reset();
        grantAskedPermission(verify);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(verify, R.id.phone_in_edt, phone);
        // `requestCode` returns only after the success toast, so `lastSmsCode` can be read for
        // this phone on the next line.
        requestCode(verify, verify.findViewById(R.id.getCoder_tv));
        type(verify, R.id.in_cloder_edt, server.lastSmsCode(phone));
        // The code is filled but the invitation field is empty, so the next button only prompts
        // for an invitation code; the toast is checked right after the click, without waiting.
        click(verify.findViewById(R.id.next_img));
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.Invitation_in_edt, "xiaoya");
        click(verify.findViewById(R.id.next_img));
        RegisterActivity register = waitForNext(verify, RegisterActivity.class);

        // The confirmation abc124 differs from abc123, so the ok button is refused with the
        // mismatch toast, checked right after the click.
        type(register, R.id.new_pasword_edt, "abc123");
        type(register, R.id.pasword_in_edt, "abc124");
        click(register.findViewById(R.id.ok_tv));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.pasword_in_edt, "abc123");
        click(register.findViewById(R.id.ok_tv));
        // A successful registration also logs the user in: the stored user carries the new phone,
        // and the activity started next is the main screen.
        waitFor(register::isFinishing);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // After idling, the login screen that led here is finishing too, so registering leaves no
        // login screen on the back stack.
        idle();
        assertTrue(login.isFinishing());
    }

    /**
     * The password is changed on the number `newUser` returns rather than on USER_PHONE, which the
     * other tests use to log in with PASSWORD.
     */
    @Test
    public void resetAForgottenPasswordAndLogInWithTheNewOne() {
        String phone = newUser();
        // The permission is granted before the screen opens, so the code request below needs no
        // permission answer.
        grantPhonePermission();
        LoginActivity login = openLogin(startApp());
        click(login.findViewById(R.id.forget_password_tv));
        ForgetPasswordActivity verify = next(login, ForgetPasswordActivity.class);
        // In forgotten-password mode the shared verification screen hides the invitation row that
        // registration shows.
        assertEquals(View.GONE, verify.findViewById(R.id.Invitation_in_rl).getVisibility());
        type(verify, R.id.phone_in_edt, phone);
        requestCode(verify, verify.findViewById(R.id.getCoder_tv));
        type(verify, R.id.in_cloder_edt, server.lastSmsCode(phone));
        click(verify.findViewById(R.id.next_img));
        NewPasswordActivity reset = waitForNext(verify, NewPasswordActivity.class);

        type(reset, R.id.new_pasword_edt, "abc456");
        type(reset, R.id.new_pasword_edt2, "abc465");
        click(reset.findViewById(R.id.ok_tv));
        // The entries abc456 and abc465 differ, so the reset is refused with the mismatch toast
        // and the screen stays open.
        assertEquals("两次输入不一样", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.new_pasword_edt2, "abc456");
        click(reset.findViewById(R.id.ok_tv));
        waitFor(reset::isFinishing);
        assertEquals("修改密码成功！请重新登录", ShadowToast.getTextOfLatestToast());

        // back on the login screen, the new password works
        logIn(login, phone, "abc456");
        waitFor(login::isFinishing);
        assertEquals(phone, LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
    }

    // ---- settings -------------------------------------------------------------------------------------

    @Test
    public void changeTheLoginPasswordInSettings() {
        // Each settings test logs in as its own new user, so password changes and pay passwords
        // start from a known empty state.
        String phone = newUser();
        MainActivity main = loginAs(phone, PASSWORD);
        SettingActivity settings = openSettings(main);
        click(settings.findViewById(R.id.account_password_tv));
        VerificationActivity verify = next(settings, VerificationActivity.class);
        // The verification screen serves both the login-password row and the pay-password row, and
        // its title tells the two apart.
        assertEquals("账户密码", ((TextView) verify.findViewById(R.id.title_tv)).getText().toString());
        // USER_PHONE is a different account from the logged-in one, so the check refuses it with
        // the not-the-login-account toast before any code is asked for.
        type(verify, R.id.pasword_in_edt, USER_PHONE);
        type(verify, R.id.pasword_in_edt2, "123456");
        click(verify.findViewById(R.id.ok_tv));
        assertEquals("输入手机号不是登录账号", ShadowToast.getTextOfLatestToast());

        // `passVerification` returns whichever screen came next; from the login-password row that
        // is SetPasswordTwoActivity, so the cast fails at once if another screen opens.
        SetPasswordTwoActivity reset = (SetPasswordTwoActivity) passVerification(verify, phone);
        type(reset, R.id.pwd_in_edt, "abc789");
        type(reset, R.id.pwd_in_edt2, "abc789");
        click(reset.findViewById(R.id.ok_tv));
        waitFor(reset::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Changing the login password empties the stored user id, which logs the user out; the
        // user has to log in again below.
        assertTrue(TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId()));

        // The login screen is started by the reset screen itself, so it is taken from `reset` and
        // not from the main screen.
        LoginActivity login = next(reset, LoginActivity.class);
        logIn(login, phone, "abc789");
        waitFor(login::isFinishing);
        assertEquals(phone, LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
        // Idling lets the main screen rebuild its pages after the new login; the counts of exactly
        // 1 show that logging in again added no duplicate star or My fragment.
        idle();
        // logged in again, the main screen has one star page and one my page
        assertEquals(1, count(main, StarFragment.class));
        assertEquals(1, count(main, MyFragment.class));
    }

    /**
     * A new user has no pay password yet, so the first visit to the screen is in set mode and the
     * second is in change mode.
     */
    @Test
    public void setThenChangeThePayPasswordInSettings() {
        String phone = newUser();
        MainActivity main = loginAs(phone, PASSWORD);
        SetPasswordActivity set = openPayPassword(main, phone);
        // The old-password row is hidden only while no pay password exists.
        assertEquals(View.GONE, set.findViewById(R.id.oldPas_ll).getVisibility());
        setPayPassword(set, "111111");
        waitFor(set::isFinishing);
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());

        // a second time it asks for the old one, which the backend checks
        SetPasswordActivity change = openPayPassword(main, phone);
        assertEquals(View.VISIBLE, change.findViewById(R.id.oldPas_ll).getVisibility());
        // A wrong old password with a valid new pair is refused, the error appears in the screen's
        // texts, and the screen stays open. After that only the old field is retyped, because the
        // new fields still hold 222222.
        type(change, R.id.older_password_edt, "999999");
        setPayPassword(change, "222222");
        waitFor(() -> texts(change).contains("原支付密码错误"));
        type(change, R.id.older_password_edt, "111111");
        click(change.findViewById(R.id.ok_tv));
        waitFor(change::isFinishing);
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutRemovesTheStarAndMyTabs() {
        MainActivity main = loginAs(USER_PHONE, PASSWORD);
        SettingActivity settings = openSettings(main);
        // The quit row finishes settings synchronously; idling then lets the main screen apply the
        // logout before its fragments are checked.
        click(settings.findViewById(R.id.quit_tv));
        assertTrue(settings.isFinishing());
        idle();
        assertTrue(TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId()));
        // After logout the star and My fragments are removed and the home page is shown, so the My
        // button now leads to the login screen.
        assertFalse(main.starFragment.isAdded());
        assertFalse(main.mineFragment.isAdded());
        assertTrue(main.mHomeFragment.isVisible());
        click(main.findViewById(R.id.my_btn));
        next(main, LoginActivity.class);
    }

    @Test
    public void settingsRowsOpenTheirPages() {
        // `openSettings` needs a logged-in user whose My page has loaded, which `loginAs`
        // provides.
        SettingActivity settings = openSettings(loginAs(newUser(), PASSWORD));
        assertEquals("设置", ((TextView) settings.findViewById(R.id.main_title_tv)).getText().toString());
        // Rows and pages are paired by index, so both arrays must keep the same length and order.
        int[] rows = {R.id.apply_add_v_tv, R.id.protect_tv, R.id.system_messages_tv, R.id.retroaction_tv,
                R.id.often_issue_tv, R.id.preinstall_tv};
        Class<?>[] pages = {ApplyAddVActivity.class, ProtectActivity.class, SystemMessagesActivity.class,
                RetroactionActivity.class, OftenIssueActivity.class, PreinstallActivity.class};
        // Each row is clicked in turn and its page is taken with `next` from settings;
        // `asSubclass` turns the Class<?> into an Activity class for `next`, and fails if an entry
        // is not an activity.
        for (int i = 0; i < rows.length; i++) {
            click(settings.findViewById(rows[i]));
            next(settings, pages[i].asSubclass(Activity.class));
        }
    }

    // ---- pay password before a gift ---------------------------------------------------------------------

    @Test
    public void aGiftAsksToSetThePayPasswordThenToConfirmIt() {
        // `collectStarDrops` logs in over the backend calls and claims the pending star drops, so
        // the new user has stars to give before the app's own login.
        String phone = newUser();
        String session = collectStarDrops(phone);
        // Follows the user with id 10003 over the backend with opType 0, so the picker opened by
        // `openStarGift` starts with exactly one followed row.
        reply(post("/api/user/v1/attentionAndCancel", session, "{\"attentionId\":\"10003\",\"opType\":\"0\"}"));  // 苏婉清
        MainActivity main = loginAs(phone, PASSWORD);
        PresenterDetailsStarActivity give = openStarGift(main, "林小雅");
        // Waits until the gift screen has filled its number label before typing the amount of 1.
        waitFor(() -> !TextUtils.isEmpty(((TextView) give.findViewById(R.id.number_tv)).getText()));
        type(give, R.id.number_edt, "1");

        // no pay password yet: it is set first, with the agreement
        click(give.findViewById(R.id.ok_tv));
        // Without a pay password, the confirm button opens the set screen instead of the password
        // prompt.
        SetPasswordActivity set = next(give, SetPasswordActivity.class);
        click(set.findViewById(R.id.app_agreement_tv));
        UserAgreementActivity agreement = next(set, UserAgreementActivity.class);
        waitFor(() -> texts(agreement).contains("支付密码用于赠送星星"));
        // The first click leaves the agreement box in a state the screen refuses, as the toast
        // below shows. The second click restores it, and ok then goes through with both passwords
        // still typed.
        click(set.findViewById(R.id.xieyi_box));
        setPayPassword(set, "246810");
        assertEquals("请同意相关协议", ShadowToast.getTextOfLatestToast());
        click(set.findViewById(R.id.xieyi_box));
        click(set.findViewById(R.id.ok_tv));
        waitFor(set::isFinishing);

        // then the gift asks for it
        click(give.findViewById(R.id.ok_tv));
        // Now that a pay password exists, the same gift button opens the password prompt instead.
        PasswordIsOkActivity confirm = next(give, PasswordIsOkActivity.class);
        type(confirm, R.id.number_edt, "135790");
        click(confirm.findViewById(R.id.ok_tv));
        // A wrong pay password leaves the prompt open, with the error in its own texts.
        waitFor(() -> texts(confirm).contains("支付密码错误"));
        type(confirm, R.id.number_edt, "246810");
        click(confirm.findViewById(R.id.ok_tv));
        waitFor(confirm::isFinishing);
        // Success is seen only when the latest dialog is showing and the gift screen's window text
        // reports the gift as sent.
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && screenText(give).contains("赠送成功");
        });
    }

    // ---- the way there ------------------------------------------------------------------------------------

    private static LoginActivity openLogin(MainActivity main) {
        // The My tab opens the login screen only while nobody is logged in; `next` asserts that
        // this is the activity started from the main screen.
        click(main.findViewById(R.id.my_btn));
        return next(main, LoginActivity.class);
    }

    /**
     * My → settings, once the My tab shows the user: its answer stores the user again, as a login does, so coming
     * after a logout it would log the user back in.
     */
    private static SettingActivity openSettings(MainActivity main) {
        click(main.findViewById(R.id.my_btn));
        View my = main.mineFragment.getView();
        waitFor(() -> ((TextView) my.findViewById(R.id.douxi_number_tv)).length() > 0);
        // The settings icon belongs to the My fragment's view, so it is looked up there rather
        // than through the activity.
        click(my.findViewById(R.id.set_img));
        return next(main, SettingActivity.class);
    }

    /** Settings → 支付密码 → the SMS check → the pay password screen. */
    private static SetPasswordActivity openPayPassword(MainActivity main, String phone) {
        // Settings is reopened from the main screen on each call, which lets a test call this
        // method twice, as the set-then-change pay password test does.
        SettingActivity settings = openSettings(main);
        click(settings.findViewById(R.id.pay_password_tv));
        VerificationActivity verify = next(settings, VerificationActivity.class);
        assertEquals("支付密码", ((TextView) verify.findViewById(R.id.title_tv)).getText().toString());
        // On the pay-password path the verification is followed by SetPasswordActivity, and the
        // cast fails at once if any other screen opens.
        return (SetPasswordActivity) passVerification(verify, phone);
    }

    /** Asks for a code for the logged-in phone, enters it and returns the screen that follows. */
    private static Activity passVerification(VerificationActivity verify, String phone) {
        // On this screen the first field takes the phone number and the second takes the SMS code.
        type(verify, R.id.pasword_in_edt, phone);
        requestCode(verify, verify.findViewById(R.id.conety_tv));
        type(verify, R.id.pasword_in_edt2, server.lastSmsCode(phone));
        click(verify.findViewById(R.id.ok_tv));
        // The check is asynchronous, so this waits until the screen has started its successor;
        // `peek` leaves the intent queued for `next` to take.
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        assertTrue(verify.isFinishing());
        String cls = shadowOf(verify).peekNextStartedActivity().getComponent().getClassName();
        // The class name of the started intent picks the expected screen, and the `next` call for
        // SetPasswordTwoActivity asserts that case.
        if (cls.equals(SetPasswordActivity.class.getName())) {
            return next(verify, SetPasswordActivity.class);
        }
        return next(verify, SetPasswordTwoActivity.class);
    }

    /**
     * My → 我的星池 → my stars → give stars: searches the user and opens the gift screen for the first row. The
     * logged-in user follows one other user.
     */
    private static PresenterDetailsStarActivity openStarGift(MainActivity main, String name) {
        click(main.findViewById(R.id.my_btn));
        click(main.mineFragment.getView().findViewById(R.id.my_star_pool_ll));
        MyStarPondActivity pond = next(main, MyStarPondActivity.class);
        click(pond.findViewById(R.id.my_star_ll));
        MyStarActivity stars = next(pond, MyStarActivity.class);
        click(stars.findViewById(R.id.apply_tv));
        PresenterStarActivity pick = next(stars, PresenterStarActivity.class);
        // the followed user shows first (a later answer would replace the search results; the loading dialog is
        // no sign of it, as any screen's answer closes the app's one loading dialog)
        RecyclerView list = pick.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        type(pick, R.id.star_in_edt, name);
        click(pick.findViewById(R.id.server_img));
        // `layout` runs on each poll so the list lays out its rows, and `getChildAt(0)` then shows
        // the search result rather than a stale row.
        waitFor(() -> {
            layout(pick);
            return list.getChildCount() > 0
                    && name.equals(((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        });
        // The button on the first row opens the gift screen for the user found by the search.
        click(list.getChildAt(0).findViewById(R.id.attention_tv));
        return next(pick, PresenterDetailsStarActivity.class);
    }

    /**
     * Toasts are cleared first so that a success toast left by an earlier request cannot end the
     * wait; the method returns once this request's success toast shows.
     */
    private static void requestCode(Activity screen, View button) {
        ShadowToast.reset();
        click(button);
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Both pay-password fields get the same value before ok is pressed; it does not wait, so
     * callers check the outcome.
     */
    private static void setPayPassword(SetPasswordActivity set, String pwd) {
        type(set, R.id.pasword_in_edt, pwd);
        type(set, R.id.pasword_in_edt2, pwd);
        click(set.findViewById(R.id.ok_tv));
    }

    /**
     * Fills the phone and password fields and presses login without waiting; callers wait for the
     * screen to finish.
     */
    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.phone_in_edt, phone);
        type(login, R.id.pasword_in_edt, password);
        click(login.findViewById(R.id.login_btn));
    }

    /**
     * Counts the fragments of the given class held by the main screen's fragment manager; after a
     * second login the settings test expects 1 for each page.
     */
    private static int count(MainActivity main, Class<?> page) {
        int n = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            n += page.isInstance(f) ? 1 : 0;
        }
        return n;
    }

    /**
     * The view must be an EditText, or the cast throws.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The texts of the screen itself (a snackbar included), not of a dialog over it. */
    private static String texts(Activity screen) {
        // The visible texts are joined with " | " so that tests can look for a message with
        // `contains`.
        return String.join(" | ", visibleTexts(screen.getWindow().getDecorView()));
    }

    /**
     * A fixed 480x800 exact measure and layout lets the RecyclerView create and bind its rows,
     * since nothing draws the screen here.
     */
    private static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /**
     * The permission is granted to the application before the screen checks it, so the screen
     * makes no request.
     */
    private static void grantPhonePermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** The user answers "allow" to the permission request the screen made. */
    private static void grantAskedPermission(Activity screen) {
        // Takes the last request the screen recorded; if there is none, the assertion fails with a
        // message instead of a NullPointerException later.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertNotNull("no permission was asked for", asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Builds one GRANTED result per requested permission; for example, two permissions give
        // {GRANTED, GRANTED}.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // the system's request screen, which Robolectric records as started
        shadowOf(screen).getNextStartedActivity();
        // The answer is delivered the way the system would deliver it, and idling then lets the
        // callback's follow-up work, such as the input check, run.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        idle();
    }

    /**
     * Gives a new user some stars to give away: collects the star drops waiting for it, over the backend's calls;
     * returns the session of that login.
     */
    private static String collectStarDrops(String phone) {
        // `login` gives a session used only for these backend calls, apart from the login made
        // later through the app.
        String session = login(phone);
        // The `data.preReceive` array of starPool lists the pending drops, and each one is claimed
        // by posting its id to receiveStar; an empty array claims nothing.
        JsonObject pool = reply(post("/api/user/v1/starPool", session, "{}")).getAsJsonObject("data");
        for (JsonElement drop : pool.getAsJsonArray("preReceive")) {
            String id = drop.getAsJsonObject().get("id").getAsString();
            reply(post("/api/user/v1/receiveStar", session, "{\"opId\":\"" + id + "\"}"));
        }
        return session;
    }
}
