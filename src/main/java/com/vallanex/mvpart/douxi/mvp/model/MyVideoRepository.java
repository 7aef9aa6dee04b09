/*
 * Model that requests videos from MyService.userVideo and returns a MyVideoBean wrapped in
 * BaseJsonData.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyVideoBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyVideoRepository implements IModel {
    private IRepositoryManager mManager;

    public MyVideoRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /**
     * matchId comes first, then userId and the paging values. All four are strings, so the order
     * must match the service signature by hand.
     */
    public Observable<BaseJsonData<MyVideoBean>> userVideo(String matchId,String userId,String pageNo,String pageSize) {
        return mManager.createRetrofitService(MyService.class).userVideo(matchId,userId,pageNo,pageSize);
    }

    @Override
    public void onDestroy() {

    }
}
