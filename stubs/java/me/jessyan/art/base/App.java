/*
 * Stand-in for MVPArt 2.x (me.jessyan.art), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.art.base;

import me.jessyan.art.di.component.AppComponent;

/** The Application that hosts MVPArt. */
public interface App {
    AppComponent getAppComponent();
}
