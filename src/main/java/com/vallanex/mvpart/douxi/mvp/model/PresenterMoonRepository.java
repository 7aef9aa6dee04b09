package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyAttentionBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.PresenterStarBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * Backs a list screen with two MyService queries. userAttentionList pages through a user's
 * attention list as MyAttentionBean. search runs a filtered, sorted lookup that returns
 * PresenterStarBean. Both get the service through the repository manager when called and return
 * the Observable unsubscribed; the manager is the class's only state.
 */
public class PresenterMoonRepository implements IModel {

    private IRepositoryManager mManager;

    public PresenterMoonRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * All four arguments, page and type included, are Strings passed on unchanged.
     */
    public Observable<BaseJsonData<MyAttentionBean>> userAttentionList(String uid, String isfans, String page, String type) {
        Observable<BaseJsonData<MyAttentionBean>> baseJsonDataObservable = mManager.createRetrofitService(MyService.class)
                .userAttentionList(uid, isfans, page, type);
        return baseJsonDataObservable;
    }

    /**
     * map, value, isfans and sort go through as given, and no defaults are filled in.
     */
    public Observable<BaseJsonData<PresenterStarBean>> search(String uid, String map, String value, String isfans, String sort) {
        Observable<BaseJsonData<PresenterStarBean>> baseJsonDataObservable = mManager.createRetrofitService(MyService.class)
                .search(uid, map, value, isfans, sort);
        return baseJsonDataObservable;
    }
}
