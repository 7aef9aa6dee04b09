/*
 * Stand-in for MVPArt 2.x (me.jessyan.art), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.art.mvp;

/** Hands out the Retrofit services and the repositories, one instance of each class. */
public interface IRepositoryManager {

    /** The repository's (IRepositoryManager) constructor is called once; the instance is reused. */
    <T extends IModel> T createRepository(Class<T> repository);

    <T> T createRetrofitService(Class<T> service);
}
