/*
 * Robolectric tests that drive the app from its splash screen to the main screen and its tabs,
 * using the helpers of AppTestBase such as startApp, click, next, waitFor and loginAs. The splash
 * is checked two ways: it leaves on its own after the ad, or at once when skip is tapped. Logged
 * out, the star, my and publish buttons open LoginActivity and the chosen tab stays, and two backs
 * close the app. Logged in, the star and my tabs open in place, and each page is added to the
 * fragment manager only once.
 */
package com.vallanex.mvpart.douxi.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AdvertisingActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.LoginActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.MyFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.StarFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Splash and main tabs. */
public class StartJobsTest extends AppTestBase {

    @Test
    public void splashShowsTheAdsThenTheMainScreen() {
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        ViewPager pager = (ViewPager) ((Banner) splash.findViewById(R.id.banner)).getChildAt(0);
        // the seed has one splash ad (opType 1): it shows for 2 s, then the main screen follows
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        // Checked as soon as the ad shows, so a splash that opened the main screen without its
        // delay fails here.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        MainActivity main = waitForNext(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        // The visible texts are joined in view order and only the end is compared, so other texts
        // may come first but the tab labels must come last, in the order home, MO, star, mine.
        assertTrue(String.join(" | ", visibleTexts(main.getWindow().getDecorView())).endsWith("首页 | MO | 星球 | 我的"));
    }

    @Test
    public void skipLeavesTheSplashAtOnce() {
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        // The skip label must be on screen before the skip view is clicked.
        assertTrue(screenText(splash).contains("跳过"));
        click(splash.findViewById(R.id.out_tv));
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedOutTheStarMyAndPublishButtonsAskForALoginAndTwoBacksExit() {
        MainActivity main = startApp();
        RadioButton home = main.findViewById(R.id.rb_home), mo = main.findViewById(R.id.rb_pension);
        click(mo);
        assertTrue(main.moFragment.isVisible());
        assertTrue(main.mHomeFragment.isHidden());

        // While logged out, each of the three buttons opens LoginActivity instead of changing the
        // page, so after each one the MO tab and page checked just above must still be selected
        // and visible.
        for (int id : new int[] {R.id.star_btn, R.id.my_btn, R.id.add_btn}) {
            click(main.findViewById(id));
            next(main, LoginActivity.class);
            // the tab shown before stays chosen
            assertTrue(mo.isChecked());
            assertTrue(main.moFragment.isVisible());
        }
        click(home);
        assertTrue(main.mHomeFragment.isVisible());

        // Only ACTION_DOWN events are sent. The first back only shows the press-again toast and
        // keeps the activity, and the second back finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLoggedInUserComingBackHasTheStarAndMyTabsOnce() {
        // The login happens before startApp, so the main screen it builds starts from the kept
        // login.
        loginAs(USER_PHONE, PASSWORD);
        // the app started again: the login is kept
        MainActivity main = startApp();
        click(main.findViewById(R.id.star_btn));
        assertTrue(main.starFragment.isVisible());
        assertTrue(main.mHomeFragment.isHidden());
        // When logged in, the star button starts no LoginActivity.
        assertNull(shadowOf(main).peekNextStartedActivity());

        click(main.findViewById(R.id.my_btn));
        assertTrue(main.mineFragment.isVisible());
        assertTrue(main.starFragment.isHidden());
        // This text is awaited rather than asserted, because the my page may show it only after
        // its data arrives.
        waitFor(() -> visibleTexts(main.mineFragment.getView()).contains("抖戏体验官"));
        // Switching between the tabs must reuse each page, so exactly one StarFragment and one
        // MyFragment are held by the fragment manager.
        assertEquals(1, count(main, StarFragment.class));
        assertEquals(1, count(main, MyFragment.class));
    }

    /**
     * Counts the fragments the activity's support fragment manager holds that are instances of
     * page, subclasses included. For example, a home fragment, a StarFragment and a MyFragment
     * give 1 for StarFragment.class, and the count is 0 when none match.
     */
    private static int count(MainActivity main, Class<?> page) {
        int n = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            n += page.isInstance(f) ? 1 : 0;
        }
        return n;
    }
}
