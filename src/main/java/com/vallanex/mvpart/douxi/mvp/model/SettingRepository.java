/*
 * Updates the user-protection setting. userProtect gets a StarService proxy through the repository
 * manager and returns its userProtect request as an Observable of SettingBean.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.StarService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.SettingBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SettingRepository implements IModel {

    private IRepositoryManager mManager;

    public SettingRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


    /**
     * Calls the service's userProtect endpoint. The OpenProtect models call userProtect2 with the
     * same three arguments instead.
     */
    public Observable<BaseJsonData<SettingBean>> userProtect(String uid, String state, String voice) {
        Observable<BaseJsonData<SettingBean>> baseJsonDataObservable = mManager.createRetrofitService(StarService.class)
                .userProtect(uid, state, voice);
        return baseJsonDataObservable;
    }

}
