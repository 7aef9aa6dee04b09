/*
 * Tests the minors' protection flow that starts from the settings screen. ProtectActivity leads to
 * OpenProtectActivity to set a password; OpenProtectOKActivity shows the protection as on and
 * leads to OpenProtectTwoActivity to switch it off. Both password screens are filled by type,
 * which enters two rows of four single-digit boxes with a step button between them. Settings is
 * reached through MiscJobsTest.settings.
 */
package com.vallanex.mvpart.douxi.jobs;

import static com.vallanex.mvpart.douxi.jobs.MiscJobsTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.OpenProtectActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.OpenProtectOKActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.OpenProtectTwoActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.ProtectActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Minors' protection: switched on with a 4-digit password typed twice, and off again with it. */
public class ProtectJobsTest extends AppTestBase {

    /**
     * Switches protection on with 1234, then tries to switch it off with a wrong password first
     * and the right one after.
     */
    @Test
    public void protectionIsSwitchedOnAndLaterOff() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        SettingActivity settings = settings(main);
        click(settings.findViewById(R.id.protect_tv));
        ProtectActivity protect = next(settings, ProtectActivity.class);
        click(protect.findViewById(R.id.open_tv));
        OpenProtectActivity open = next(protect, OpenProtectActivity.class);
        type(open, "1234", "1234");
        OpenProtectOKActivity on = waitForNext(open, OpenProtectOKActivity.class);
        // Once protection is on, the intro and password screens are both finished, so back leads
        // past them.
        assertTrue(open.isFinishing() && protect.isFinishing());
        assertEquals("未成年人保护工具 | 未成年人保护已开启 | 关闭保护", screenText(on));
        click(on.findViewById(R.id.back_img));

        // Later, from the settings again: the page of the protection that is on, which switches it off.
        settings = settings(main);
        click(settings.findViewById(R.id.protect_tv));
        on = next(settings, OpenProtectOKActivity.class);
        click(on.findViewById(R.id.close_tv));
        OpenProtectTwoActivity off = next(on, OpenProtectTwoActivity.class);
        type(off, "4321", "4321");
        // The wrong-password message shows up only after the entry is checked, so the test waits
        // for it instead of reading it right away.
        waitFor(() -> screenText(off).contains("密码错误"));
        type(off, "1234", "1234");
        // The correct password finishes the off screen and also the "on" page beneath it.
        waitFor(off::isFinishing);
        assertEquals("已关闭未成年人保护", ShadowToast.getTextOfLatestToast());
        assertTrue(on.isFinishing());
    }

    /**
     * Checks both refusals on the set-password screen: empty boxes, then two entries that differ.
     */
    @Test
    public void protectionPasswordNeedsFourDigitsTwice() {
        SettingActivity settings = settings(loginAs(newUser(), PASSWORD));
        click(settings.findViewById(R.id.protect_tv));
        ProtectActivity protect = next(settings, ProtectActivity.class);
        click(protect.findViewById(R.id.open_tv));
        OpenProtectActivity open = next(protect, OpenProtectActivity.class);
        // next_img pressed with all boxes empty.
        click(open.findViewById(R.id.next_img));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(open, "1234", "1243");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // Runs pending work so that any delayed finish would already have happened before the last
        // check.
        idle();
        assertFalse(open.isFinishing() || protect.isFinishing());
    }

    /** My tab → settings, once it knows whether protection is on. */
    /** Types the password into the first row of boxes, goes on, types the confirmation and confirms. */
    private static void type(Activity page, String password, String again) {
        // Box ids in left-to-right order, one digit per box, for the first and the confirmation
        // row.
        int[] first = {R.id.one_edt, R.id.two_edt, R.id.three_edt, R.id.fro_edt};
        int[] second = {R.id.one_new_edt, R.id.two_new_edt, R.id.three_new_edt, R.id.for_new_edt};
        // Takes one character at a time, so each password must have at least 4 characters; a
        // shorter one throws StringIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            ((EditText) page.findViewById(first[i])).setText(password.substring(i, i + 1));
        }
        // next_img moves from the first row to the confirmation row, and next_img2 confirms.
        click(page.findViewById(R.id.next_img));
        for (int i = 0; i < 4; i++) {
            ((EditText) page.findViewById(second[i])).setText(again.substring(i, i + 1));
        }
        click(page.findViewById(R.id.next_img2));
    }
}
