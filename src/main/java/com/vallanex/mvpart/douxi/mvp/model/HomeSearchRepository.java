/*
 * Model that turns a user id into a hot-search request through the HomeService Retrofit interface
 * it gets from the injected manager. It keeps no cache or state of its own beyond that manager.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeSearchHotBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HomeSearchRepository implements IModel {
    private IRepositoryManager mManager;

    public HomeSearchRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /**
     * Passes useId through unchanged and returns the service Observable as it is, with no
     * scheduler applied, so the caller chooses threads and subscribes.
     */
    public Observable<BaseJsonData<List<HomeSearchHotBean>>> hotSearch(String useId) {
        return mManager.createRetrofitService(HomeService.class).hotSearch(useId);
    }

    @Override
    public void onDestroy() {

    }
}
