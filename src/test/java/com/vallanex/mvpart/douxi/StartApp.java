/*
 * Walks the app through the splash, home, a second tab, login, star and my screens in one test,
 * with a child JVM serving replies. At each stop it lets the main looper settle, prints the
 * screen's texts and renders the activity into a numbered PNG.
 */
package com.vallanex.mvpart.douxi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.vallanex.mvpart.douxi.mvp.ui.activity.AdvertisingActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the backend stand-in as its own process, starts the app at its launcher under
 * Robolectric and follows it to the main screen and its tabs, printing what each screen shows and saving a PNG of
 * it under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    private static Process backend;
    private int shot;

    /**
     * Same signature as AppTestBase.startBackend, so it hides it and JUnit 4 runs only this one.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Prefers Surefire's test class path property, falling back to this JVM's, so the child
        // can load backend.StandInServer.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        backend = new ProcessBuilder(java, "-cp", classPath, "backend.StandInServer", "--port", "0")
                .redirectErrorStream(true).start();
        // With port 0 the server picks its port, so the base URL is taken from the first output
        // line, from its first "http" on; a missing line or one without "http" throws here.
        String line = new BufferedReader(new InputStreamReader(backend.getInputStream(), "UTF-8")).readLine();
        System.out.println(line);
        System.setProperty("douxi.server", line.substring(line.indexOf("http")));
    }

    @AfterClass
    public static void stopBackend() {
        backend.destroy();
    }

    @Test
    public void run() throws Exception {
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        settle();
        show(splash, "splash");
        MainActivity main = waitForNext(splash, MainActivity.class);
        settle();
        show(main, "home");
        click(main.findViewById(R.id.rb_pension));
        settle();
        show(main, "mo");
        // loginAs starts the app again from a new splash, so main now refers to a fresh
        // MainActivity.
        main = loginAs(USER_PHONE, PASSWORD);
        click(main.findViewById(R.id.star_btn));
        settle();
        show(main, "star");
        click(main.findViewById(R.id.my_btn));
        settle();
        show(main, "my");
    }

    /** Lets replies and images arrive. */
    private static void settle() throws InterruptedException {
        // At least a second of real time, running what is due every 10 ms; unlike waitFor it does
        // not move the looper clock on.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + name + ") ==");
        System.out.println(screenText(activity));
        View root = activity.getWindow().getDecorView().getRootView();
        // Exact 480 by 800 measure and layout give every screenshot the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode makes this draw real pixels.
        root.draw(new Canvas(bitmap));
        // shot counts up per test instance, giving 1-splash.png through 5-my.png.
        File out = new File("target/screens/" + (++shot) + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("saved " + out.getPath());
    }
}
