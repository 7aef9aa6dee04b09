/*
 * Builds its repository through the app component's repository manager and keeps the app-wide Rx
 * error handler, but starts no requests of its own; onDestroy runs the base teardown before
 * dropping the handler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MyLetterRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyLetterPresenter extends BasePresenter<MyLetterRepository> {

    private RxErrorHandler mErrorHandler;


    public MyLetterPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyLetterRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
