/*
 * Offers two live reminder requests that take the same five string arguments. They differ only in
 * the service method used and the payload they return. Callers use liveNotify when they need the
 * BroadcastRemindBean reply, and liveNotify1 when the reply data is untyped.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.BroadcastRemindBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class BroadcastRemindRepository implements IModel {

    private IRepositoryManager mManager;

    public BroadcastRemindRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        ;
    }

    /**
     * 直播提醒
     * @param liveId
     * @param title
     * @param startTime
     * @param notifyType
     * @param userId
     */
    public Observable<BaseJsonData<BroadcastRemindBean>> liveNotify(String liveId, String title, String startTime, String notifyType, String userId) {
        return mManager.createRetrofitService(MyService.class)
                .liveNotify(liveId, title, startTime, notifyType, userId);
    }

    /**
     * 直播提醒（liveNotify1 接口）
     * @param liveId
     * @param title
     * @param startTime
     * @param notifyType
     * @param userId
     */
    public Observable<BaseJsonData<Object>> liveNotify1(String liveId, String title, String startTime, String notifyType, String userId) {
        // The argument order matches liveNotify exactly, so both can be called from the same
        // values.
        return mManager.createRetrofitService(MyService.class)
                .liveNotify1(liveId, title, startTime, notifyType, userId);
    }
}
