/*
 * Stand-in for MVPArt 2.x (me.jessyan.art), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.art.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.jessyan.art.utils.Preconditions;

/** Holds the repository and the subscriptions of running requests, which onDestroy disposes. */
public class BasePresenter<M extends IModel> implements IPresenter {
    protected M mModel;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(M model) {
        this.mModel = Preconditions.checkNotNull(model, "model");
    }

    public void addDispose(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.clear();
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
    }
}
