/*
 * Stand-in for MVPArt 2.x (me.jessyan.art), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.art.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities and the one in front, from the activity lifecycle callbacks that
 * {@link me.jessyan.art.base.BaseApplication} registers. One per application.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static AppManager sAppManager;

    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;

    /** The manager of the application created last. */
    public static AppManager getAppManager() {
        return sAppManager;
    }

    /** Makes a fresh manager the current one and registers it on the application. */
    public static AppManager init(Application application) {
        sAppManager = new AppManager();
        application.registerActivityLifecycleCallbacks(sAppManager);
        return sAppManager;
    }

    /** The activity resumed last that is not yet destroyed, or null. */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** Finishes every open activity. */
    public void killAll() {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityList.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }
}
