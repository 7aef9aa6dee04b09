/*
 * Gathers the requests behind a video detail screen: paging a video's details, liking a video,
 * loading the author's video list, and following or unfollowing. Services are built from the
 * shared repository manager on each call. Every method returns an observable that does nothing
 * until subscribed.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.api.service.UserService;
import com.vallanex.mvpart.douxi.mvp.model.entity.AttentionDetailsBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.LookOtherInfoBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AttentionDetailsRepository implements IModel {

    private IRepositoryManager mManager;

    public AttentionDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        ;
    }

    /**
     * 视频详情
     * @param videoId
     * @param page
     */
    public Observable<BaseJsonData<List<AttentionDetailsBean>>> videoDetail(String videoId, String page) {
        // Both arguments are strings passed straight through, so paging is driven entirely by the
        // caller's page value.
        return mManager.createRetrofitService(HomeService.class)
                .videoDetail(videoId, page);
    }

    /**
     * 点赞
     * @param msgCode
     */
    public Observable<BaseJsonData<Object>> videoPraise(String msgCode) {
        // msgCode goes through unchanged as the only argument.
        return mManager.createRetrofitService(HomeService.class)
                .videoPraise(msgCode);
    }

    /**
     * 他人主页中的视频列表
     * @param userId
     * @param page
     * @param token
     */
    public Observable<BaseJsonData<LookOtherInfoBean>> otherIndexInfo(String userId, String page, String token){
        // Same request as in the other-user repository, with the fixed "20" placed between userId
        // and page.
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
