/*
 * Model with a single search call: it builds HomeService through the injected repository manager
 * and forwards the five strings in the same order, returning the service's Observable untouched.
 * SearchVideoRepository and SearchUserRepository issue the same call.
 */
package com.vallanex.mvpart.douxi.mvp.model.fragment;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeSearchBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SearchSinatvRepository implements IModel {
    private IRepositoryManager mManager;

    public SearchSinatvRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJsonData<HomeSearchBean>> search(String userId,String pageNo,String pageSize,String keywords,String videoType){
        return mManager.createRetrofitService(HomeService.class).search(userId,pageNo,pageSize,keywords,videoType);

    }

    @Override
    public void onDestroy() {
    }
}
