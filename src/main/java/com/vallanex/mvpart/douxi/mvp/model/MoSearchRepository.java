/*
 * Model for search that combines two services. MoService supplies recommended and filtered results
 * as MoSearchBean pages, and MyService handles attentionAndCancel. Each method builds its service
 * through the shared manager, and none depends on another.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MoService;
import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MoSearchBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MoSearchRepository implements IModel {
    private IRepositoryManager mManager;

    public MoSearchRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Three-field query with no label; it shares the MoSearchBean result type with search, so one
     * handler can show both.
     */
    public Observable<BaseJsonData<MoSearchBean>> searchRecommend(String pageNum, String pageSize, String name) {
        return mManager.createRetrofitService(MoService.class).searchRecommend(pageNum, pageSize, name);
    }

    /**
     * Adds starLabel as a fourth argument compared with searchRecommend.
     */
    public Observable<BaseJsonData<MoSearchBean>> search(String pageNum, String pageSize, String name, String starLabel) {
        return mManager.createRetrofitService(MoService.class).search(pageNum, pageSize, name, starLabel);
    }


    /**
     * MyAttentionRepository and MyFansRepository make the same MyService call; the body is sent as
     * built and this method adds nothing to it.
     */
    public Observable<BaseJsonData<Object>> attentionAndCancel(RequestBody body) {
        return mManager.createRetrofitService(MyService.class).attentionAndCancel(body);
    }

    @Override
    public void onDestroy() {

    }
}
