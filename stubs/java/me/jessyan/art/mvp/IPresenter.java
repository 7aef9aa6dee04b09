/*
 * Stand-in for MVPArt 2.x (me.jessyan.art), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.art.mvp;

public interface IPresenter {
    /** Called when the screen that owns the presenter is destroyed. */
    void onDestroy();
}
