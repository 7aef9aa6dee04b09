/*
 * Model with two StarService requests built through the injected repository manager: starPool,
 * which takes no input, and receiveStar, which forwards one id, each returning the service's
 * Observable as is.
 */
package com.vallanex.mvpart.douxi.mvp.model.fragment;

import com.vallanex.mvpart.douxi.mvp.model.api.service.StarService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.StarFragmentBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class StarRepository implements IModel {
    private IRepositoryManager mManager;

    public StarRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJsonData<StarFragmentBean>> starPool(){
        // The service argument is fixed to an empty string.
        return mManager.createRetrofitService(StarService.class).starPool("");
    }


    public Observable<BaseJsonData<Object>> receiveStar(String id){
        return mManager.createRetrofitService(StarService.class).receiveStar(id);
    }

    @Override
    public void onDestroy() {
    }
}
