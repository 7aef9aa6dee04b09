/*
 * Fetches another user's profile data. otherIndexInfo calls UserService.otherIndexInfo through the
 * repository manager and returns an Observable of LookOtherInfoBean.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.UserService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.LookOtherInfoBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ProductionFragment1Repository implements IModel {

    private IRepositoryManager mManager;

    public ProductionFragment1Repository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


    /**
     * Puts the fixed string "20" in the service's second argument, between uid and other_user_id.
     * Callers supply only three values and cannot change that one.
     */
    public Observable<BaseJsonData<LookOtherInfoBean>> otherIndexInfo(String uid, String other_user_id, String user_id) {
        Observable<BaseJsonData<LookOtherInfoBean>> baseJsonDataObservable = mManager.createRetrofitService(UserService.class)
                .otherIndexInfo(uid, "20", other_user_id, user_id);
        return baseJsonDataObservable;
    }
}
