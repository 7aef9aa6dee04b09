/*
 * Loads star-record data. starPoolMore gets StarService through the repository manager and returns
 * its starPoolMore request for a uid as an Observable of StarRecordBean.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.StarService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.StarRecordBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class StarRecordRepository implements IModel {

    private IRepositoryManager mManager;

    public StarRecordRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


    /**
     * Calls starPoolMore, not starPoolMore2, so the response is parsed as StarRecordBean.
     */
    public Observable<BaseJsonData<StarRecordBean>> starPoolMore(String uid) {
        Observable<BaseJsonData<StarRecordBean>> baseJsonDataObservable = mManager.createRetrofitService(StarService.class)
                .starPoolMore(uid);
        return baseJsonDataObservable;
    }
}
