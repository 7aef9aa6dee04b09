/*
 * Model for a user-search screen: search forwards its five strings to HomeService.search, and
 * attentionAndCancel sends a caller-built RequestBody to MyService, both services built by the
 * injected repository manager on each call.
 */
package com.vallanex.mvpart.douxi.mvp.model.fragment;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeSearchBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class SearchUserRepository implements IModel {
    private IRepositoryManager mManager;

    public SearchUserRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJsonData<HomeSearchBean>> search(String userId, String pageNo, String pageSize, String keywords, String videoType){
        return mManager.createRetrofitService(HomeService.class).search(userId, pageNo, pageSize, keywords, videoType);

    }

    /**
     * The body is passed through as given; its content type and fields are set entirely by the
     * caller.
     */
    public Observable<BaseJsonData<Object>> attentionAndCancel(RequestBody body){
        return mManager.createRetrofitService(MyService.class).attentionAndCancel(body);

    }

    @Override
    public void onDestroy() {
    }
}
