/*
 * Only connects the presenter to its repository and the shared error handler; there are no request
 * methods to call.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.GivingMoonRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Its screen sends no requests.
 */
public class GivingMoonPresenter extends BasePresenter<GivingMoonRepository> {
    private RxErrorHandler mErrorHandler;

    public GivingMoonPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GivingMoonRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after the base teardown, releasing the presenter's hold on the handler.
        this.mErrorHandler = null;
    }
}
