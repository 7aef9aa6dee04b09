/*
 * Stand-in for MVPArt 2.x (me.jessyan.art), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.art.mvp;

/** A repository; created by {@link IRepositoryManager#createRepository(Class)}. */
public interface IModel {
    void onDestroy();
}
