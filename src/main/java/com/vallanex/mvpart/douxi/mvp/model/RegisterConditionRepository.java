/*
 * Fetches shared content for a given unique code. commonData gets a MyService proxy from the
 * repository manager and returns its commonData request as an Observable of CommonBean.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.CommonBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RegisterConditionRepository implements IModel {

    private IRepositoryManager mManager;

    public RegisterConditionRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The code is passed on as given, with no null or empty check in this method.
     */
    public Observable<BaseJsonData<CommonBean>> commonData(String unique_code) {
        Observable<BaseJsonData<CommonBean>> baseJsonDataObservable = mManager.createRetrofitService(MyService.class)
                .commonData(unique_code);
        return baseJsonDataObservable;
    }
}
