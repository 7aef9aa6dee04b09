/*
 * Holds a repository from the app's repository manager and the app-wide error handler but sends no
 * requests of its own. On teardown it runs the base cleanup and then drops the handler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.PreinstallRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PreinstallPresenter extends BasePresenter<PreinstallRepository>{

    private RxErrorHandler mErrorHandler;

    public PreinstallPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PreinstallRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler=null;
    }
}
