/*
 * Gives the live-stream details screen its network calls: entering a live room, ending a live
 * stream and logging into chat. Each call goes straight to LiveService, obtained from the
 * repository manager. The Observable comes back unsubscribed, so no request is sent until a caller
 * subscribes.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.LiveService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.IMLogding;
import com.vallanex.mvpart.douxi.mvp.model.entity.LiveEndBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.enterLiveBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class StreamingDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public StreamingDetailsRepository(IRepositoryManager manager){
        mManager = manager;
    }

    public Observable<BaseJsonData<enterLiveBean>> enterLive(String liveId, String recordId) {
        return mManager.createRetrofitService(LiveService.class).enterLive(liveId, recordId);
    }

    public Observable<BaseJsonData<LiveEndBean>> liveEnd(String liveId) {
        return mManager.createRetrofitService(LiveService.class).liveEnd(liveId);
    }

    public Observable<BaseJsonData<IMLogding>> loginIM() {
        // Sends an empty string as the single form field that LiveService.loginIM takes.
        return mManager.createRetrofitService(LiveService.class).loginIM("");
    }

    @Override
    public void onDestroy() {

    }
}
