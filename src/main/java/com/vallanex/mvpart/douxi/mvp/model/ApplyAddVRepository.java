/*
 * Wraps two anchor upgrade calls. One fetches the conditions for a given type, and the other
 * submits the application. Both return unsubscribed observables from the same Retrofit service.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.ApplyAddVBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ApplyAddVRepository implements IModel {

    private IRepositoryManager mManager;

    public ApplyAddVRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        ;
    }

    /**
     * 申请成为vip   主播加V的需求
     * @param type
     */
    public Observable<BaseJsonData<ApplyAddVBean>> upgradeCondition(String type) {
        return mManager.createRetrofitService(MyService.class)
                .upgradeCondition(type);
    }

    /**
     * 申请成为vip   主播加V的申请
     */
    public Observable<BaseJsonData<Object>> upgradeApply() {
        // Sends an empty string as the only argument, so the caller supplies nothing.
        return mManager.createRetrofitService(MyService.class)
                .upgradeApply("");
    }
}
