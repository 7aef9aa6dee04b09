/*
 * Model that fetches pages of MyStarBean from StarService through the injected manager.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.StarService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyStarBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyStarRepository implements IModel {
    private IRepositoryManager mManager;

    public MyStarRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /**
     * The method is named starPoolMore but calls StarService.MyStarBean, which is named after its
     * result type. Only pageNo is sent, with no page size.
     */
    public Observable<BaseJsonData<MyStarBean>> starPoolMore(String pageNo) {
        return mManager.createRetrofitService(StarService.class).MyStarBean(pageNo);
    }

    @Override
    public void onDestroy() {

    }
}
