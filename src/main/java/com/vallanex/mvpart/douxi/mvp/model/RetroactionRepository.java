/*
 * Submits a suggestion. suggestion forwards a caller-built OkHttp RequestBody to
 * MyService.suggestion through the repository manager and returns the Observable, whose payload is
 * an untyped Object.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class RetroactionRepository implements IModel {

    private IRepositoryManager mManager;

    public RetroactionRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


    /**
     * The body is sent as given; its fields and encoding are set by the caller.
     */
    public Observable<BaseJsonData<Object>> suggestion(RequestBody body) {
        Observable<BaseJsonData<Object>> baseJsonDataObservable = mManager.createRetrofitService(MyService.class)
                .suggestion(body);
        return baseJsonDataObservable;
    }
}
