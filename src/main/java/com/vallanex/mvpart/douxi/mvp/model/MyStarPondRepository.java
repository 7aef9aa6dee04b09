/*
 * Model that loads pages from MyService.myStarPool and returns a MyStarPondBean wrapped in
 * BaseJsonData.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyStarPondBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyStarPondRepository implements IModel {
    private IRepositoryManager mManager;

    public MyStarPondRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /**
     * Page size is fixed at "20", so the caller passes only pageNo; a different size needs this
     * literal changed.
     */
    public Observable<BaseJsonData<MyStarPondBean>> myStarPool(String pageNo) {
        return mManager.createRetrofitService(MyService.class).myStarPool(pageNo,"20");
    }

    @Override
    public void onDestroy() {

    }
}
