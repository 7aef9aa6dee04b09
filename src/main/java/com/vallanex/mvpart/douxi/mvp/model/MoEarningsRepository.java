/*
 * Model that loads a page of earnings records from MyService.mzEarnings and returns a
 * MoEarningsBean wrapped in BaseJsonData.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MoEarningsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MoEarningsRepository implements IModel {
    private IRepositoryManager mManager;

    public MoEarningsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * pageNo, pageSize and type pass straight through as strings, and the type value is not
     * checked here.
     */
    public Observable<BaseJsonData<MoEarningsBean>> mzEarnings(String pageNo, String pageSize, String type) {
        return mManager.createRetrofitService(MyService.class).mzEarnings(pageNo,pageSize,type);
    }



    @Override
    public void onDestroy() {

    }
}
