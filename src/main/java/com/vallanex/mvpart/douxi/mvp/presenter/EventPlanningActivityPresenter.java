/*
 * Creates the repository and keeps the app error handler for its screen, defining no request
 * methods; its only behavior is construction and teardown.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.EventPlanningActivityRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Its screen sends no requests.
 */
public class EventPlanningActivityPresenter extends BasePresenter<EventPlanningActivityRepository> {
    private RxErrorHandler mErrorHandler;

    public EventPlanningActivityPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EventPlanningActivityRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy so the presenter no longer holds the shared handler.
        this.mErrorHandler = null;
    }
}
