/*
 * Resets a password through LogInService. resetPwd forwards the caller's RequestBody via the
 * repository manager and returns a BaseJson-wrapped Observable with an Object payload.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.LogInService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class SetPasswordTwoRepository implements IModel {

    private IRepositoryManager mManager;

    public SetPasswordTwoRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


    /**
     * Returns BaseJson, not BaseJsonData, like the register and login calls in RegisterRepository.
     */
    public Observable<BaseJson<Object>> resetPwd(RequestBody map) {
        Observable<BaseJson<Object>> baseJsonDataObservable = mManager.createRetrofitService(LogInService.class)
                .resetPwd(map);
        return baseJsonDataObservable;
    }
}
