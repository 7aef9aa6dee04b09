/*
 * Model whose one method forwards userId, pageNo, pageSize, keywords and videoType in that order
 * to HomeService.search, built through the injected repository manager, and returns the resulting
 * Observable unchanged; the request matches SearchSinatvRepository's, so any difference between
 * the two comes only from the arguments the caller passes.
 */
package com.vallanex.mvpart.douxi.mvp.model.fragment;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeSearchBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SearchVideoRepository implements IModel {
    private IRepositoryManager mManager;

    public SearchVideoRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJsonData<HomeSearchBean>> search(String userId, String pageNo, String pageSize, String keywords, String videoType){
        return mManager.createRetrofitService(HomeService.class).search(userId, pageNo, pageSize, keywords, videoType);

    }

    @Override
    public void onDestroy() {
    }
}
