/*
 * Gives a presenter the user-protection endpoint. On each call, userProtect gets a StarService
 * proxy from the repository manager and returns its userProtect2 Observable as is.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.StarService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.SettingBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OpenProtectRepository implements IModel {

    /**
     * This is the class's only state, set once in the constructor.
     */
    private IRepositoryManager mManager;

    public OpenProtectRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Left empty because the class holds no subscriptions or resources of its own.
     */
    @Override
    public void onDestroy() {

    }

    public Observable<BaseJsonData<SettingBean>> userProtect(String uid, String state, String voice) {
       return mManager.createRetrofitService(StarService.class).userProtect2(uid, state, voice);
    }

}
