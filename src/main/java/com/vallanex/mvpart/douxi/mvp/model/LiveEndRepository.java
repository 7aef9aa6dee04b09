/*
 * Model that calls LiveService.liveEnd for one live id and returns a LiveEndBean wrapped in
 * BaseJsonData, keeping only the injected manager.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.LiveService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.LiveEndBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LiveEndRepository implements IModel {
    private IRepositoryManager mManager;

    public LiveEndRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }



    /**
     * OneselfSinatvRepository makes the same call, so changes to LiveService.liveEnd affect both
     * models.
     */
    public Observable<BaseJsonData<LiveEndBean>> liveEnd(String liveId) {
        return mManager.createRetrofitService(LiveService.class).liveEnd(liveId);
    }

    @Override
    public void onDestroy() {

    }
}
