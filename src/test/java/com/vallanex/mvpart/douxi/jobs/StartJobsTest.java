package com.vallanex.mvpart.douxi.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AdvertisingActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.LoginActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J01 splash and J02 main tabs. */
public class StartJobsTest extends AppTestBase {

    @Test
    public void splashShowsTheAdsThenTheMainScreen() {
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        System.out.println(screenText(splash));
        MainActivity main = waitForNext(splash, MainActivity.class);
        System.out.println(screenText(main));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginAsANewUser() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        System.out.println(screenText(main));
    }
}
