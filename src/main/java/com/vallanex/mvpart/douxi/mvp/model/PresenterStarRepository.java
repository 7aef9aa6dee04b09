/*
 * Provides two MyService queries. userAttentionList returns one page of a user's attention list as
 * MyAttentionBean. search returns PresenterStarBean results filtered by map and value and ordered
 * by sort. Each method resolves the service through the repository manager at call time and
 * returns the request unsubscribed.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyAttentionBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.PresenterStarBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PresenterStarRepository implements IModel {

    private IRepositoryManager mManager;

    public PresenterStarRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * page travels as a String, so the caller tracks which page comes next.
     */
    public Observable<BaseJsonData<MyAttentionBean>> userAttentionList(String uid, String isfans, String page, String type) {
        Observable<BaseJsonData<MyAttentionBean>> baseJsonDataObservable = mManager.createRetrofitService(MyService.class)
                .userAttentionList(uid, isfans, page, type);
        return baseJsonDataObservable;
    }

    /**
     * The five Strings are passed in declaration order. Swapping two of them still compiles but
     * sends the wrong values.
     */
    public Observable<BaseJsonData<PresenterStarBean>> search(String uid, String map, String value, String isfans, String sort) {
        Observable<BaseJsonData<PresenterStarBean>> baseJsonDataObservable = mManager.createRetrofitService(MyService.class)
                .search(uid, map, value, isfans, sort);
        return baseJsonDataObservable;
    }
}
