package com.vallanex.mvpart.douxi.app;

import com.blankj.utilcode.util.Utils;

import me.jessyan.art.base.BaseApplication;
import me.jessyan.art.integration.AppManager;

/**
 * The app's Application: hosts MVPArt (BaseApplication builds it from {@link GlobalConfiguration}) and is
 * the Context of the classes that take none, such as LoginUserInfoUtil.
 */
public class MyApplication extends BaseApplication {
    public static MyApplication mInstance;

    @Override
    public void onCreate() {
        mInstance = this;
        super.onCreate();
        // utilcode (ToastUtils, AppUtils) needs its Application; no manifest provider does it here
        Utils.init(this);
    }

    /** Finishes every open activity. */
    public void removeAllActivity() {
        AppManager.getAppManager().killAll();
    }
}
