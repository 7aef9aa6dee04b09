/*
 * Model that combines two independent LiveService calls: liveEnd for a live id and loginIM.
 * Neither call depends on the other, so the presenter chooses when to make each.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.LiveService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.IMLogding;
import com.vallanex.mvpart.douxi.mvp.model.entity.LiveEndBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OneselfSinatvRepository implements IModel {
    private IRepositoryManager mManager;

    public OneselfSinatvRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }



    /**
     * Identical to LiveEndRepository.liveEnd, so a change to one usually belongs in both.
     */
    public Observable<BaseJsonData<LiveEndBean>> liveEnd(String liveId) {
        return mManager.createRetrofitService(LiveService.class).liveEnd(liveId);
    }


    /**
     * Always passes an empty string, matching MainRepository.loginIM.
     */
    public Observable<BaseJsonData<IMLogding>> loginIM() {
        return mManager.createRetrofitService(LiveService.class).loginIM("");
    }


    @Override
    public void onDestroy() {

    }
}
