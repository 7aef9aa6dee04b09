/*
 * Model with two requests, user index info from MyService and starPower from HomeService, each
 * service built through the injected repository manager at call time and returned as its
 * Observable with nothing added.
 */
package com.vallanex.mvpart.douxi.mvp.model.fragment;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyRepository implements IModel {
    private IRepositoryManager mManager;

    public MyRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<LoginBean>> userIndexInfo() {
        return mManager.createRetrofitService(MyService.class).userIndexInfo();
    }

    public Observable<BaseJsonData<HomeBean>> starPower() {
        // Always passes an empty string, the same call homeRepository.starPower makes.
        return mManager.createRetrofitService(HomeService.class).starPower("");
    }


    @Override
    public void onDestroy() {
    }
}
