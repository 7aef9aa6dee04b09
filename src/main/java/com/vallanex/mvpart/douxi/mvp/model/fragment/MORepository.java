/*
 * Model that issues three requests through services built by the injected repository manager: a
 * category list and an index query from MoService, and an ad list from HomeService. Each method
 * creates the service when called and returns its Observable unchanged, so subscribing, threads
 * and errors are the caller's job.
 */
package com.vallanex.mvpart.douxi.mvp.model.fragment;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.api.service.MoService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MOTypeBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MOVideoBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MobannerBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MORepository implements IModel {
    private IRepositoryManager mManager;

    public MORepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJsonData<MOTypeBean>> mzCategoryList() {
        return mManager.createRetrofitService(MoService.class).mzCategoryList("");
    }

    public Observable<BaseJsonData<MOVideoBean>> moZhuIndex(String categoryId, String lng, String lat, String location) {
        return mManager.createRetrofitService(MoService.class).moZhuIndex(categoryId, lng,lat,location);
    }

    /**
     * The argument is fixed to the string "2"; callers cannot pick another value.
     */
    public Observable<BaseJsonData<MobannerBean>> ads() {
        return mManager.createRetrofitService(HomeService.class).ads("2");
    }


    @Override
    public void onDestroy() {
    }
}
