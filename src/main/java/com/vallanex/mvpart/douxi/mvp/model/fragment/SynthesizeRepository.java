/*
 * Model for a search screen: search2 forwards five strings to HomeService and attentionAndCancel
 * sends a caller-built RequestBody to MyService, each service built by the injected repository
 * manager when the method runs. Both return the service's Observable as is, and onDestroy releases
 * nothing since no state beyond the manager is held.
 */
package com.vallanex.mvpart.douxi.mvp.model.fragment;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.SynthesizeBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class SynthesizeRepository implements IModel {
    private IRepositoryManager mManager;

    public SynthesizeRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    public Observable<BaseJsonData<SynthesizeBean>> search2(String userId, String pageNo, String pageSize, String keywords, String videoType) {
        return mManager.createRetrofitService(HomeService.class).search2(userId, pageNo, pageSize, keywords, videoType);
    }

    public Observable<BaseJsonData<Object>> attentionAndCancel(RequestBody body) {
        return mManager.createRetrofitService(MyService.class).attentionAndCancel(body);
    }


    @Override
    public void onDestroy() {
    }
}
