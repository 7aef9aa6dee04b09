/*
 * Stand-in for MVPArt 2.x (me.jessyan.art), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.art.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.integration.AppManager;
import me.jessyan.art.integration.ConfigModule;
import me.jessyan.art.utils.Preconditions;

/**
 * onCreate builds the {@link AppComponent} from the ConfigModules that the manifest declares as
 * {@code <meta-data android:name="<class name>" android:value="ConfigModule"/>}, and starts tracking the
 * activities ({@link AppManager}).
 */
public class BaseApplication extends Application implements App {
    private static final String CONFIG_MODULE_VALUE = "ConfigModule";

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : configModules()) {
            module.applyOptions(this, builder);
        }
        mAppComponent = new AppComponent(this, builder.build());
        AppManager.init(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return Preconditions.checkNotNull(mAppComponent, "AppComponent is created in BaseApplication.onCreate");
    }

    private List<ConfigModule> configModules() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if (CONFIG_MODULE_VALUE.equals(metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).newInstance());
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Cannot load the ConfigModules declared in the manifest", e);
        }
        return modules;
    }
}
