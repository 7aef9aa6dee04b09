/*
 * Sets up the repository and the shared error handler for a music details screen but defines no
 * requests of its own.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MusicDetailsRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MusicDetailsPresenter extends BasePresenter<MusicDetailsRepository> {
    /**
     * Taken from AppComponent in the constructor and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public MusicDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MusicDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
