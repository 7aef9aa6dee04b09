/*
 * Wraps the two SMS code requests of LogInService: asking for a code and checking one. Both take a
 * RequestBody that the caller builds and return the service Observable unsubscribed. Nothing here
 * enforces that a code is requested before it is validated; that order is left to the caller.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.LogInService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class VerificationRepository implements IModel {
    private IRepositoryManager mManager;
    public VerificationRepository(IRepositoryManager manager){
        mManager = manager;
    }

    public Observable<BaseJson<Object>> smsCode(RequestBody requestBody) {
        return mManager.createRetrofitService(LogInService.class).smsCode(requestBody);
    }

    public Observable<BaseJson<Object>> validate_smsCode(RequestBody requestBody) {
        return mManager.createRetrofitService(LogInService.class).validate_smsCode(requestBody);
    }


    @Override
    public void onDestroy() {

    }
}
