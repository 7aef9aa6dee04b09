/*
 * Supplies two MyService calls. sendMoonData fetches a page of PresenterDetailsBean data for a
 * user. sendMoon sends an id and a status and gets back a reply with an untyped Object payload.
 * Each method looks up the service through the repository manager at call time and returns the
 * request Observable without subscribing.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.PresenterDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PresenterDetailsRepository implements IModel {

    private IRepositoryManager mManager;

    public PresenterDetailsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * page is a String, so the caller keeps and increments the page count.
     */
    public Observable<BaseJsonData<PresenterDetailsBean>> sendMoonData(String uid, String user_id, String page, String live) {
        Observable<BaseJsonData<PresenterDetailsBean>> baseJsonDataObservable = mManager.createRetrofitService(MyService.class)
                .sendMoonData(uid, user_id, page, live);
        return baseJsonDataObservable;
    }

    /**
     * The arguments go through in the order uid, id, status, and nothing is checked here.
     */
    public Observable<BaseJsonData<Object>> sendMoon(String uid, String id, String status) {
        Observable<BaseJsonData<Object>> baseJsonDataObservable = mManager.createRetrofitService(MyService.class)
                .sendMoon(uid, id, status);
        return baseJsonDataObservable;
    }
}
