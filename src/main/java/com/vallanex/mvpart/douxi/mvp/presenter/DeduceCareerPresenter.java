/*
 * Holds the repository and error handler for a screen with no request methods here; it only sets
 * up and tears down.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.DeduceCareerRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Its screen sends no requests.
 */
public class DeduceCareerPresenter extends BasePresenter<DeduceCareerRepository> {
    private RxErrorHandler mErrorHandler;

    public DeduceCareerPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DeduceCareerRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter stops holding the shared handler.
        this.mErrorHandler = null;
    }
}
