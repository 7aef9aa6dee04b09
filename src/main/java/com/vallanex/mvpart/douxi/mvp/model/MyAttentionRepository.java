/*
 * Model for a follow list. It reads pages of followed users from MyService, calls
 * attentionAndCancel on the same service, and also uses MoService.searchRecommend. The three calls
 * share only the manager.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MoService;
import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MoSearchBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyAttentionBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MyAttentionRepository implements IModel {
    private IRepositoryManager mManager;

    public MyAttentionRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Takes both userId and selfUserId, so the list owner and the viewer are passed separately;
     * both are forwarded unchanged.
     */
    public Observable<BaseJsonData<MyAttentionBean>> userAttentionList(String pageNo, String pageSize, String userId, String selfUserId) {
        return mManager.createRetrofitService(MyService.class).userAttentionList(pageNo, pageSize, userId, selfUserId);
    }


    /**
     * Body is passed as built; MoSearchRepository and MyFansRepository send the same call.
     */
    public Observable<BaseJsonData<Object>> attentionAndCancel(RequestBody body) {
        return mManager.createRetrofitService(MyService.class).attentionAndCancel(body);
    }

    /**
     * Duplicates MoSearchRepository.searchRecommend and returns the same MoSearchBean page type.
     */
    public Observable<BaseJsonData<MoSearchBean>> searchRecommend(String pageNum, String pageSize, String name) {
        return mManager.createRetrofitService(MoService.class).searchRecommend(pageNum, pageSize, name);
    }

    @Override
    public void onDestroy() {

    }
}
