/*
 * Model for a recommended short-video feed: fetching a page, praising a video and the
 * attentionAndCancel call, routed to HomeService or MyService built by the injected repository
 * manager. Every method returns the service's Observable unchanged.
 */
package com.vallanex.mvpart.douxi.mvp.model.fragment;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.ShortVideoRecommendBean;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class RecommendRepository implements IModel {
    private IRepositoryManager mManager;

    public RecommendRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJsonData<ShortVideoRecommendBean>> getShortVideoRecommendList(int pageNo) {
        // The user id is read from LoginUserInfoUtil each time this runs and getUserId() is called
        // on the result directly, so that result must be non-null here; the page number goes on as
        // an int.
        return mManager.createRetrofitService(HomeService.class).getShortVideoRecommendList(LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), pageNo);

    }


    public Observable<BaseJsonData<Object>> videoPraise(String videoId) {
        return mManager.createRetrofitService(HomeService.class).videoPraise(videoId);
    }

    public Observable<BaseJsonData<Object>> attentionAndCancel(RequestBody body) {
        return mManager.createRetrofitService(MyService.class).attentionAndCancel(body);
    }

    @Override
    public void onDestroy() {
    }
}
