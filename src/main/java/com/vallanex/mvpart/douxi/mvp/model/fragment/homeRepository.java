/*
 * Model with one request: starPower builds HomeService through the injected repository manager and
 * calls it with an empty string, returning the Observable unchanged; MyRepository.starPower makes
 * the identical call.
 */
package com.vallanex.mvpart.douxi.mvp.model.fragment;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class homeRepository implements IModel {
    private IRepositoryManager mManager;

    public homeRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJsonData<HomeBean>> starPower(){
        return mManager.createRetrofitService(HomeService.class).starPower("");
    }

    @Override
    public void onDestroy() {
    }
}
