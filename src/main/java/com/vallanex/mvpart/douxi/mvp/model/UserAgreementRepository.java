/*
 * Looks up shared content by its dictionCode argument through MyService.commonData and returns the
 * unsubscribed Observable. The code the caller passes decides which entry the server sends back.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.CommonBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class UserAgreementRepository implements IModel {
    private IRepositoryManager mManager;

    public UserAgreementRepository(IRepositoryManager manager){
        mManager = manager;
    }

    public Observable<BaseJsonData<CommonBean>> commonData(String dictionCode) {
        return mManager.createRetrofitService(MyService.class).commonData(dictionCode);
    }



    @Override
    public void onDestroy() {

    }
}
