package com.vallanex.mvpart.douxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.vallanex.mvpart.douxi.mvp.ui.activity.AdvertisingActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.LoginActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallanex.mvpart.douxi.app.GlobalConfiguration;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.StandInServer;

import org.simple.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app under Robolectric against the backend stand-in, started once per test JVM on a free port; the
 * app's douxi.server setting points it there before the first application is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** A seeded user (see stubs/server/resources/backend/seed.json); password {@link #PASSWORD}. */
    protected static final String USER_PHONE = "13800000000";
    /** A seeded performer with a pay password equal to {@link #PASSWORD}. */
    protected static final String PERFORMER_PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    protected static StandInServer server;
    private static final AtomicInteger users = new AtomicInteger();

    @BeforeClass
    public static void startBackend() throws Exception {
        if (server == null) {
            server = new StandInServer(0);
            server.start();
            System.setProperty("douxi.server", server.baseUrl());
        }
    }

    /** The activities this test created and has not destroyed, oldest first. */
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void trackActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle state) { opened.add(a); }
            @Override public void onActivityDestroyed(Activity a) { opened.remove(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
        });
    }

    /**
     * Robolectric leaves a test's activities alive, with their requests running: destroy them, as leaving the
     * app would, so that their presenters drop the answers still to come instead of acting on them in the next
     * test (storing a user, showing a message, closing the loading dialog).
     */
    @After
    public void destroyActivities() {
        List<Activity> open = new ArrayList<>(opened);
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            shadowOf(Looper.getMainLooper()).runPaused(
                    () -> InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity));
        }
    }

    /**
     * Robolectric leaves a test's activities alive and the event bus is one for the JVM: forget their
     * subscriptions so that they don't answer the next test's events.
     */
    @After
    public void forgetSubscribers() throws Exception {
        Field subscriptions = EventBus.class.getDeclaredField("mSubscriptions");
        subscriptions.setAccessible(true);
        ((List<?>) subscriptions.get(EventBus.getDefault())).clear();
    }

    /** Runs the main looper, moving its clock on, until the condition holds (20 s of real time at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 20 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Runs what is due on the main looper (ButterKnife's click debounce is reset this way too). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view as a user would and lets the main looper run. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Starts the activity that {@code from} started last, which must be of the given class. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until {@code from} starts an activity of the given class and starts it. */
    protected static <T extends Activity> T waitForNext(Activity from, Class<T> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    /** The app from its launcher: the splash passes to the main screen. */
    protected static MainActivity startApp() {
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        return waitForNext(splash, MainActivity.class);
    }

    /** Registers a new user with {@link #PASSWORD} on the backend stand-in and returns the phone number. */
    protected static String newUser() {
        String phone = "137" + String.format("%08d", users.incrementAndGet());
        reply(post("/account/register", null, "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\"}"));
        return phone;
    }

    /** Logs in on the backend stand-in apart from the app and returns the login session. */
    protected static String login(String phone) {
        HttpURLConnection c = post("/auth", null, "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\"}");
        String session = c.getHeaderField(GlobalConfiguration.SESSION_HEADER);
        reply(c);
        return session;
    }

    /** Posts a form to the backend stand-in as the given user (logged in apart from the app) and returns the reply. */
    protected static JsonObject api(String phone, String path, String form) {
        return reply(post(path, login(phone), form));
    }

    /** Posts a JSON or form body to the backend stand-in, with the login session where one is given. */
    protected static HttpURLConnection post(String path, String session, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            if (session != null) {
                c.setRequestProperty(GlobalConfiguration.SESSION_HEADER, session);
            }
            c.getOutputStream().write(body.getBytes("UTF-8"));
            assertEquals(200, c.getResponseCode());
            return c;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The backend stand-in's JSON reply, which must be a success. */
    protected static JsonObject reply(HttpURLConnection c) {
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            JsonObject reply = new JsonParser().parse(in).getAsJsonObject();
            assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
            return reply;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in with the password form, as a user reaches it from the "my" tab, and returns the main screen. */
    protected static MainActivity loginAs(String phone, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = startApp();
        click(main.findViewById(R.id.my_btn));
        LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone_in_edt)).setText(phone);
        ((EditText) login.findViewById(R.id.pasword_in_edt)).setText(password);
        click(login.findViewById(R.id.login_btn));
        waitFor(() -> LoginUserInfoUtil.getLoginUserInfoBean().getUserId() != null && login.isFinishing());
        idle();
        return main;
    }

    /** The text of the TextView with the given id under a view. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts a user sees in a view tree, in layout order. */
    protected static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The texts of the screen in front: the activity, or the dialog shown over it. */
    protected static String screenText(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        return String.join(" | ", visibleTexts(root));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
