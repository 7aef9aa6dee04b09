/*
 * Pairs a read and a write against StarService. sendStarData loads PresenterDetailsStarBean data
 * for one user_id. sendStar sends an id for that user and returns an untyped Object payload. The
 * service proxy is requested from the repository manager on every call, and subscription,
 * threading and error handling are left to the caller.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.StarService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.PresenterDetailsStarBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PresenterDetailsStarRepository implements IModel {

    private IRepositoryManager mManager;

    public PresenterDetailsStarRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Only user_id is sent; no separate uid argument exists here.
     */
    public Observable<BaseJsonData<PresenterDetailsStarBean>> sendStarData(String user_id) {
        Observable<BaseJsonData<PresenterDetailsStarBean>> baseJsonDataObservable = mManager.createRetrofitService(StarService.class)
                .sendStarData(user_id);
        return baseJsonDataObservable;
    }

    public Observable<BaseJsonData<Object>> sendStar(String user_id, String id) {
        Observable<BaseJsonData<Object>> baseJsonDataObservable = mManager.createRetrofitService(StarService.class)
                .sendStar(user_id, id);
        return baseJsonDataObservable;
    }
}
