/*
 * Sends account registration and login requests through LogInService. Both return Observables
 * wrapped in BaseJson rather than BaseJsonData. Each method looks up the service via the
 * repository manager per call and forwards the caller's RequestBody unchanged.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.LogInService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class RegisterRepository implements IModel {

    private IRepositoryManager mManager;

    public RegisterRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<Object>> register(RequestBody map) {
        return mManager.createRetrofitService(LogInService.class)
                .register(map);
    }

    /**
     * login returns a LoginBean payload, while register's payload is an untyped Object.
     */
    public Observable<BaseJson<LoginBean>> login(RequestBody requestBody) {
        return mManager.createRetrofitService(LogInService.class)
                .login(requestBody);
    }
}
