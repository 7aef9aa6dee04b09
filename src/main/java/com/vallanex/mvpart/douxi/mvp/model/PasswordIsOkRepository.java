/*
 * Checks a payment password with the server. validatePayPwd passes a RequestBody built by the
 * caller straight to StarService.validatePayPwd and returns the Observable. Its BaseJsonData
 * payload is typed as Object, so no typed result body is exposed.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.StarService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class PasswordIsOkRepository implements IModel {

    private IRepositoryManager mManager;

    public PasswordIsOkRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The body is sent exactly as built by the caller, and nothing is added here.
     */
    public Observable<BaseJsonData<Object>> validatePayPwd(RequestBody requestBody) {
        Observable<BaseJsonData<Object>> baseJsonDataObservable = mManager.createRetrofitService(StarService.class)
                .validatePayPwd(requestBody);
        return baseJsonDataObservable;
    }
}
