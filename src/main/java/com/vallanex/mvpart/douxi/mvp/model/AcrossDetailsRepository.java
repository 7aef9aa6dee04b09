/*
 * Supplies cold Retrofit observables for another user's page: loading their video list, and
 * following or unfollowing them. Each method builds its service from the shared repository manager
 * and returns the call unsubscribed. No request is sent until a presenter subscribes.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.api.service.UserService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.LookOtherInfoBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AcrossDetailsRepository implements IModel {

    private IRepositoryManager mManager;

    public AcrossDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        ;
    }

    /**
     * 他人主页中的视频列表
     * @param userId
     * @param page
     * @param token
     */
    public Observable<BaseJsonData<LookOtherInfoBean>> otherIndexInfo(String userId, String page, String token){
        // Passes a fixed "20" between userId and page, so callers choose only the page and the
        // token.
        return mManager.createRetrofitService(UserService.class)
                .otherIndexInfo(userId, "20", page, token);
    }

    /**
     * 关注与取消关注
     *
     * @param requestBody
     */
    public Observable<BaseJsonData<Object>> attentionAndCancel(RequestBody requestBody) {
        return mManager.createRetrofitService(MyService.class)
                .attentionAndCancel(requestBody);
    }
}
