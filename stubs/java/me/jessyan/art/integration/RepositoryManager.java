/*
 * Stand-in for MVPArt 2.x (me.jessyan.art), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.art.integration;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;
import retrofit2.Retrofit;

/** Services over the one Retrofit; repositories built through their (IRepositoryManager) constructor. */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private final Map<Class<?>, IModel> mRepositories = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @Override
    public synchronized <T extends IModel> T createRepository(Class<T> repository) {
        IModel model = mRepositories.get(repository);
        if (model == null) {
            try {
                model = repository.getConstructor(IRepositoryManager.class).newInstance(this);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create " + repository.getName()
                        + " through its (IRepositoryManager) constructor", e);
            }
            mRepositories.put(repository, model);
        }
        return repository.cast(model);
    }

    @Override
    public synchronized <T> T createRetrofitService(Class<T> service) {
        Object s = mServices.get(service);
        if (s == null) {
            s = mRetrofit.create(service);
            mServices.put(service, s);
        }
        return service.cast(s);
    }
}
