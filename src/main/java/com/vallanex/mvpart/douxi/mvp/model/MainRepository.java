/*
 * Model that only asks LiveService for IM login data and returns an IMLogding wrapped in
 * BaseJsonData.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.LiveService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.IMLogding;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MainRepository implements IModel {
    private IRepositoryManager mManager;

    public MainRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /**
     * Always passes an empty string to loginIM. OneselfSinatvRepository makes the same call.
     */
    public Observable<BaseJsonData<IMLogding>> loginIM() {
        return mManager.createRetrofitService(LiveService.class).loginIM("");
    }

    @Override
    public void onDestroy() {

    }
}
