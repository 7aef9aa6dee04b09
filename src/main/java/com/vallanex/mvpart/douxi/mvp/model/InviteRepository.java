/*
 * Model that forwards an invite call, described by five string fields, to MoService through the
 * manager and hands the reply back as an Observable of untyped data.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MoService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class InviteRepository implements IModel {
    private IRepositoryManager mManager;

    public InviteRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Arguments go to MoService.invite in the order they arrive; all are strings, so the caller
     * formats values such as treasureNum itself.
     */
    public Observable<BaseJsonData<Object>> invite(String matchId, String type, String userId, String operation, String treasureNum) {
        return mManager.createRetrofitService(MoService.class).invite(matchId, type, userId, operation, treasureNum);
    }

    @Override
    public void onDestroy() {

    }
}
