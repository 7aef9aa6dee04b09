/*
 * Drives three things: the performer application form, a performer's résumé editor and the V-badge
 * application. The form tests fill pickers through pick, which opens the dialog behind a field,
 * turns its first wheel and confirms it, and they type the remaining values into EditTexts. They
 * then submit and reopen the same screen from the My tab to check that the saved values load back.
 * avatar reads the résumé activity's private avatar field by reflection, so an upload can be
 * compared before and after reloading. openFromMy gives every test the same route of My tab, then
 * row, then the next activity.
 */
package com.vallanex.mvpart.douxi.jobs;

import static com.vallanex.mvpart.douxi.jobs.MoJobsTest.fragment;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.lib.WheelView;
import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.activity.ApplyAddVActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.ApplyMOActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyResumeActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.PayVideoProtocolActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SettingActivity;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.MyFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Performer application and résumé, V badge. */
public class MoApplyJobsTest extends AppTestBase {
    /** A seeded performer (戏曲小站) without earnings, whose résumé lacks the real name and the figures. */
    private static final String PERFORMER_WITHOUT_RESUME = "13800000006";

    @Test
    public void applyToBeAPerformerWithTheLiveAgreementAndSeeItReloaded() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        ApplyMOActivity apply = openFromMy(main, R.id.my_resume_ll, ApplyMOActivity.class);
        // The form has loaded once the id field shows a value starting with dx.
        waitFor(() -> text(apply, R.id.douxi_det).startsWith("dx"));

        click(apply.findViewById(R.id.apply_tv));
        // An empty form is refused, and the birth date is the first check.
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());

        click(apply.findViewById(R.id.xieyi_tv));
        // The agreement opens on top while the form stays underneath, so the form is still filled
        // through apply afterwards.
        PayVideoProtocolActivity agreement = next(apply, PayVideoProtocolActivity.class);
        waitFor(() -> text(agreement, R.id.content_tv).contains("协议"));

        pick(apply, R.id.sex_tv, 0);          // 男
        pick(apply, R.id.time_tv, -1);        // the date it offers, 2019-12-28
        pick(apply, R.id.ethnic_tv, 2);       // 回族
        pick(apply, R.id.blood_type_tv, 3);   // O
        // pick returns false while no picker opens, so waitFor keeps tapping until the address
        // picker appears.
        waitFor(() -> pick(apply, R.id.address_tv, 1));  // once the area data is parsed
        ((EditText) apply.findViewById(R.id.name_edt)).setText("王小戏");
        ((EditText) apply.findViewById(R.id.height_det)).setText("172");
        System.out.println(screenText(apply));
        click(apply.findViewById(R.id.apply_tv));
        waitFor(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        // The reopened form loads the saved application. The finished first form still holds the
        // values it sent, so each field is compared between the two.
        ApplyMOActivity again = openFromMy(main, R.id.my_resume_ll, ApplyMOActivity.class);
        waitFor(() -> text(again, R.id.name_edt).equals("王小戏"));
        System.out.println(screenText(again));
        for (int id : new int[]{R.id.sex_tv, R.id.time_tv, R.id.ethnic_tv, R.id.blood_type_tv, R.id.height_det}) {
            assertEquals(text(apply, id), text(again, id));
        }
        // Submitting again is refused while the earlier application waits for review.
        click(again.findViewById(R.id.apply_tv));
        assertEquals("已提交申请，请等待审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void performerSavesTheResumeWithANewAvatar() {
        MainActivity main = loginAs(PERFORMER_WITHOUT_RESUME, PASSWORD);
        MyResumeActivity resume = openFromMy(main, R.id.my_resume_ll, MyResumeActivity.class);
        // The résumé has loaded once the nickname is filled.
        waitFor(() -> text(resume, R.id.nik_name_edt).length() > 0);
        String before = avatar(resume);
        // Tapping the avatar area replaces the avatar field with a new path, and the wait ends
        // when it differs from the old one.
        click(resume.findViewById(R.id.head_rl));
        waitFor(() -> !avatar(resume).equals(before));
        String uploaded = avatar(resume);

        pick(resume, R.id.race_tv, 0);    // 汉族
        pick(resume, R.id.blood_tv, 3);   // O
        ((EditText) resume.findViewById(R.id.name_edt)).setText("张小站");
        ((EditText) resume.findViewById(R.id.english_name_edt)).setText("Zhan Zhang");
        ((EditText) resume.findViewById(R.id.stature_edt)).setText("176");
        ((EditText) resume.findViewById(R.id.weight_edt)).setText("65");
        click(resume.findViewById(R.id.apply_tv));
        // Without the career text, the save is refused with its toast.
        assertEquals("请输入演艺生涯", ShadowToast.getTextOfLatestToast());
        ((EditText) resume.findViewById(R.id.deduce_edt)).setText("豫剧演员，每天一段经典唱段。");
        click(resume.findViewById(R.id.apply_tv));
        waitFor(resume::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        MyResumeActivity again = openFromMy(main, R.id.my_resume_ll, MyResumeActivity.class);
        waitFor(() -> text(again, R.id.nik_name_edt).length() > 0);
        System.out.println(screenText(again));
        // After reloading, the avatar, the blood type and the career text all equal what was
        // saved.
        assertEquals(uploaded, avatar(again));
        assertEquals("O", text(again, R.id.blood_tv));
        assertEquals(text(resume, R.id.deduce_edt), text(again, R.id.deduce_edt));
    }

    @Test
    public void applyForTheVBadgeFromSettings() {
        // PERFORMER_PHONE is a seeded performer who meets the conditions, so the submit button is
        // available.
        MainActivity main = loginAs(PERFORMER_PHONE, PASSWORD);
        SettingActivity settings = openFromMy(main, R.id.set_img, SettingActivity.class);
        click(settings.findViewById(R.id.apply_add_v_tv));
        ApplyAddVActivity v = next(settings, ApplyAddVActivity.class);
        waitFor(() -> text(v, R.id.two_not_tv).length() > 0);
        System.out.println(screenText(v));
        // The row that holds two_condition_tv shows its label, the threshold and the completed
        // status.
        assertEquals("粉丝数 | >2 | 已完成", String.join(" | ", visibleTexts((View) v.findViewById(R.id.two_condition_tv).getParent())));
        click(v.findViewById(R.id.submit_tv));
        waitFor(v::isFinishing);
        assertEquals("申请成功！", ShadowToast.getTextOfLatestToast());

        // After applying, reopening the screen shows all_not_tv.
        click(settings.findViewById(R.id.apply_add_v_tv));
        ApplyAddVActivity again = next(settings, ApplyAddVActivity.class);
        waitFor(() -> again.findViewById(R.id.all_not_tv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void newUserDoesNotMeetTheVBadgeConditions() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        SettingActivity settings = openFromMy(main, R.id.set_img, SettingActivity.class);
        click(settings.findViewById(R.id.apply_add_v_tv));
        ApplyAddVActivity v = next(settings, ApplyAddVActivity.class);
        waitFor(() -> text(v, R.id.two_not_tv).length() > 0);
        System.out.println(screenText(v));
        // A new user has not met the second condition, so all_not_tv shows and the submit button
        // is hidden.
        assertEquals("未完成", text(v, R.id.two_not_tv));
        assertEquals(View.VISIBLE, v.findViewById(R.id.all_not_tv).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.submit_tv).getVisibility());
    }

    // ---- helpers ----------------------------------------------------------------------------------------

    private static <T extends Activity> T openFromMy(MainActivity main, int row, Class<T> cls) {
        // The My tab is opened first so that its fragment is the visible one that fragment finds.
        click(main.findViewById(R.id.my_btn));
        click(fragment(main, MyFragment.class).getView().findViewById(row));
        return next(main, cls);
    }

    /**
     * Opens the picker behind the field, turns its first wheel to the item (-1: leaves it as offered) and
     * confirms; false if no picker opened.
     */
    private static boolean pick(Activity activity, int field, int item) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity.findViewById(field));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The same dialog as before, or a dialog already closed, means the tap opened no picker.
        if (picker == before || !picker.isShowing()) {
            return false;
        }
        // Only the first wheel is set, and the other wheels of a multi-wheel picker keep what they
        // offered.
        if (item >= 0) {
            ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(item);
        }
        click(picker.findViewById(R.id.tv_finish));
        return true;
    }

    /** The avatar path the résumé screen shows and sends back. */
    private static String avatar(MyResumeActivity resume) {
        try {
            Field f = MyResumeActivity.class.getDeclaredField("avatar");
            f.setAccessible(true);
            // String.valueOf turns a null avatar into "null", so the comparisons never meet a
            // null.
            return String.valueOf(f.get(resume));
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test instead of letting it pass silently.
            throw new AssertionError(e);
        }
    }
}
