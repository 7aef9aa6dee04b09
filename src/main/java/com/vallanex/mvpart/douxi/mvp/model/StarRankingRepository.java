/*
 * Loads star-ranking data. starPoolMore gets StarService through the repository manager and
 * returns its starPoolMore2 request as an Observable of StarRankingBean.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.StarService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.StarRankingBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class StarRankingRepository implements IModel {

    private IRepositoryManager mManager;

    public StarRankingRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * StarRecordRepository has a method of the same name, but this one calls starPoolMore2 and
     * returns a different bean type.
     */
    public Observable<BaseJsonData<StarRankingBean>> starPoolMore(String uid) {
        Observable<BaseJsonData<StarRankingBean>> baseJsonDataObservable = mManager.createRetrofitService(StarService.class)
                .starPoolMore2(uid);
        return baseJsonDataObservable;
    }
}
