/*
 * Loads shared content keyed by a unique code. commonData asks the repository manager for a
 * MyService proxy and returns its commonData request as an Observable of CommonBean, without
 * subscribing.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.CommonBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PayVideoProtocolRepository implements IModel {

    private IRepositoryManager mManager;

    public PayVideoProtocolRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * unique_code is forwarded unchanged, and this method makes no null or empty check.
     */
    public Observable<BaseJsonData<CommonBean>> commonData(String unique_code) {
        Observable<BaseJsonData<CommonBean>> baseJsonDataObservable = mManager.createRetrofitService(MyService.class)
                .commonData(unique_code);
        return baseJsonDataObservable;
    }
}
