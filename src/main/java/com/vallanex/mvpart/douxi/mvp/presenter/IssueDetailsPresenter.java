/*
 * Wraps an IssueDetailsRepository taken from the app component's repository manager in an MVPArt
 * presenter, and keeps the component's RxErrorHandler until onDestroy releases it.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.IssueDetailsRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Its screen sends no requests.
 */
public class IssueDetailsPresenter extends BasePresenter<IssueDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public IssueDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(IssueDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so a destroyed presenter no longer holds the handler
        // taken from the app component.
        this.mErrorHandler = null;
    }
}
