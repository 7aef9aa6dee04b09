/*
 * Builds its repository and takes the app's error handler from the AppComponent, but starts no
 * requests; onDestroy runs the base teardown first and then drops the handler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.ProtectRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * * @ filename  设备绑定保护（IMEI）
 */
public class ProtectPresenter extends BasePresenter <ProtectRepository> {
    private RxErrorHandler mErrorHandler;

    public ProtectPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ProtectRepository.class));
        mErrorHandler =appComponent.rxErrorHandler();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;

    }
}
