/*
 * Provides the single star power task request, built from the star service and returned as an
 * unsubscribed observable that yields a StarCheatsBean.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.StarService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.StarCheatsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CheatsRepository implements IModel {

    private IRepositoryManager mManager;

    public CheatsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        ;
    }

    /**
     * 星光值任务
     */
    public Observable<BaseJsonData<StarCheatsBean>> starPowerTask() {
        // Passes an empty string as the only argument, so callers supply nothing.
        return mManager.createRetrofitService(StarService.class)
                .starPowerTask("");
    }
}
