/*
 * Model that loads pages of a user's fans and calls attentionAndCancel, both through MyService.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyFansBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MyFansRepository implements IModel {
    private IRepositoryManager mManager;

    public MyFansRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /**
     * Page size is fixed at "20", so callers supply only pageNo and userId; a different size means
     * changing this literal.
     */
    public Observable<BaseJsonData<MyFansBean>> userFans(String pageNo, String userId) {
        return mManager.createRetrofitService(MyService.class).userFans(pageNo,"20",userId);
    }

    /**
     * Forwards the body unchanged to attentionAndCancel, the same call used by the attention and
     * search models.
     */
    public Observable<BaseJsonData<Object>> attentionAndCancel(RequestBody body) {
        return mManager.createRetrofitService(MyService.class).attentionAndCancel(body);
    }

    @Override
    public void onDestroy() {

    }
}
