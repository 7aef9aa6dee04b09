/*
 * Wraps two MyService calls: superMoon looks data up by user id, and attentionAndCancel posts a
 * request body that the caller builds. Each method gets the service from the repository manager
 * and returns its Observable unsubscribed, so the request starts only on subscription.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.SuperMoonBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class SuperMoonRepository implements IModel {
    private IRepositoryManager mManager;

    public SuperMoonRepository(IRepositoryManager manager){
        mManager = manager;
    }

    public Observable<BaseJsonData<SuperMoonBean>> superMoon(String userId) {
        return mManager.createRetrofitService(MyService.class).superMoon(userId);
    }

    /**
     * The caller sets the body's content and media type; this method passes the body on unchanged.
     */
    public Observable<BaseJsonData<Object>> attentionAndCancel(RequestBody requestbody) {
        return mManager.createRetrofitService(MyService.class).attentionAndCancel(requestbody);
    }

    @Override
    public void onDestroy() {

    }
}
