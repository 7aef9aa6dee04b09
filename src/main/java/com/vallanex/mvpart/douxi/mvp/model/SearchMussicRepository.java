/*
 * Runs music queries against HomeService. musicIndex fetches a filtered page of SelectMusicBean
 * results by title, user and status. musicCollection sends a uid and returns an untyped Object
 * payload. Each call gets the service from the repository manager when invoked and returns the
 * Observable without subscribing.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.SelectMusicBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SearchMussicRepository implements IModel {

    private IRepositoryManager mManager;

    public SearchMussicRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


    /**
     * title, uid, page, user_types and status pass through in this exact order. Swapping two of
     * these Strings still compiles but sends the wrong values.
     */
    public Observable<BaseJsonData<SelectMusicBean>> musicIndex(String title, String uid, String page, String user_types, String status) {
        Observable<BaseJsonData<SelectMusicBean>> baseJsonDataObservable = mManager.createRetrofitService(HomeService.class)
                .musicIndex(title, uid, page, user_types, status);
        return baseJsonDataObservable;
    }

    public Observable<BaseJsonData<Object>> musicCollection(String uid) {
        Observable<BaseJsonData<Object>> baseJsonDataObservable = mManager.createRetrofitService(HomeService.class)
                .musicCollection(uid);
        return baseJsonDataObservable;
    }
}
