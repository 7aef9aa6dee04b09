/*
 * Model that requests paged records from MyService.moonRecordAndTop and returns them as a
 * MyMoonBean wrapped in BaseJsonData.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyMoonBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyMoonRepository implements IModel {
    private IRepositoryManager mManager;

    public MyMoonRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /**
     * All three arguments are strings forwarded as they are; type is not validated here.
     */
    public Observable<BaseJsonData<MyMoonBean>> moonRecordAndTop(String pageNo, String pageSize, String type) {
        return mManager.createRetrofitService(MyService.class).moonRecordAndTop(pageNo,pageSize,type);
    }

    @Override
    public void onDestroy() {

    }
}
