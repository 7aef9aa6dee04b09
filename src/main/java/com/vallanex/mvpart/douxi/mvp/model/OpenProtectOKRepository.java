/*
 * Wraps one network call for a screen's model layer. It gets a StarService proxy from the injected
 * repository manager and returns that service's userProtect2 request as an Observable of
 * SettingBean. Subscription and threading are left to the caller.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.StarService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.SettingBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OpenProtectOKRepository implements IModel {

    private IRepositoryManager mManager;

    public OpenProtectOKRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


    /**
     * Passes uid, state and voice on unchanged, with no checks for null or empty values.
     */
    public Observable<BaseJsonData<SettingBean>> userProtect(String uid, String state, String voice) {
        Observable<BaseJsonData<SettingBean>> baseJsonDataObservable = mManager.createRetrofitService(StarService.class).userProtect2(uid, state, voice);
        return baseJsonDataObservable;
    }
}
