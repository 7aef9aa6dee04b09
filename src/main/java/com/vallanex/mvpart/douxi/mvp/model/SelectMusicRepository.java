/*
 * Serves a music picker from HomeService. musicIndex returns one page of SelectMusicBean matches
 * for the given title, user and status. musicCollection sends a uid and gets an Object payload.
 * The service is obtained through the repository manager on every call, and the request is
 * returned unsubscribed.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.SelectMusicBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SelectMusicRepository implements IModel {

    private IRepositoryManager mManager;

    public SelectMusicRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


    /**
     * The arguments are passed in declaration order. page is a String, so the caller keeps the
     * paging count.
     */
    public Observable<BaseJsonData<SelectMusicBean>> musicIndex(String title, String uid, String page, String user_types, String status) {
        Observable<BaseJsonData<SelectMusicBean>> baseJsonDataObservable = mManager.createRetrofitService(HomeService.class)
                .musicIndex(title, uid, page, user_types, status);
        return baseJsonDataObservable;
    }

    /**
     * Only uid is sent, and the result payload is untyped.
     */
    public Observable<BaseJsonData<Object>> musicCollection(String uid) {
        Observable<BaseJsonData<Object>> baseJsonDataObservable = mManager.createRetrofitService(HomeService.class)
                .musicCollection(uid);
        return baseJsonDataObservable;
    }
}
