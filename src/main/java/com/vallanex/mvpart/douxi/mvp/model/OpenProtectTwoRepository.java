/*
 * Exposes the user-protection request to a presenter. userProtect looks up StarService through the
 * repository manager each time it is called and returns its userProtect2 Observable with nothing
 * added.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.StarService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.SettingBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OpenProtectTwoRepository implements IModel {

    /**
     * This is the only field, assigned by the constructor and used for every request.
     */
    private IRepositoryManager mManager;

    public OpenProtectTwoRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Left empty because there are no subscriptions or caches here to release.
     */
    @Override
    public void onDestroy() {

    }

    public Observable<BaseJsonData<SettingBean>> userProtect(String uid, String state, String voice) {
       return mManager.createRetrofitService(StarService.class).userProtect2(uid, state, voice);
    }
}
