/*
 * Sends a payment-password request. payPwd forwards a caller-built RequestBody to MyService.payPwd
 * via the repository manager and returns the Observable, whose payload is an untyped Object.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class SetPasswordRepository implements IModel {

    private IRepositoryManager mManager;

    public SetPasswordRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The RequestBody carries every field, and nothing is added or checked here.
     */
    public Observable<BaseJsonData<Object>> payPwd(RequestBody map) {
        Observable<BaseJsonData<Object>> baseJsonDataObservable = mManager.createRetrofitService(MyService.class)
                .payPwd(map);
        return baseJsonDataObservable;
    }
}
