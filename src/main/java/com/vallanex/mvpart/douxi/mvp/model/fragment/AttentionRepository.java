/*
 * Model for a followed-list request: it builds HomeService through the injected repository manager
 * on each call and returns that service's Observable as is, adding no threading, caching or error
 * handling.
 */
package com.vallanex.mvpart.douxi.mvp.model.fragment;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.entity.AttentionBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AttentionRepository implements IModel {
    private IRepositoryManager mManager;

    public AttentionRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJsonData<AttentionBean>> attentionList(String userId, String pageNo) {
        return mManager.createRetrofitService(HomeService.class).attentionList(userId, pageNo);
    }

    @Override
    public void onDestroy() {
    }
}
