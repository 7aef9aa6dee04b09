/*
 * Model for a paged live list: liveIndex builds HomeService through the injected repository
 * manager on each call and forwards page number and size, both as strings, returning the
 * Observable without threading or error handling.
 */
package com.vallanex.mvpart.douxi.mvp.model.fragment;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.StreamingBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class StreamingRepository implements IModel {
    private IRepositoryManager mManager;

    public StreamingRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJsonData<StreamingBean>> liveIndex(String pageNo, String pageSize) {
        return mManager.createRetrofitService(HomeService.class).liveIndex(pageNo, pageSize);
    }


    @Override
    public void onDestroy() {
    }
}
