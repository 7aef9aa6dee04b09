/*
 * Stand-in for MVPArt 2.x (me.jessyan.art), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.art.integration;

import android.content.Context;

import me.jessyan.art.di.module.GlobalConfigModule;

/**
 * The app's configuration. Declared in the manifest as
 * {@code <meta-data android:name="<class name>" android:value="ConfigModule"/>} inside {@code <application>};
 * {@link me.jessyan.art.base.BaseApplication} instantiates it through its no-argument constructor.
 */
public interface ConfigModule {
    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}
