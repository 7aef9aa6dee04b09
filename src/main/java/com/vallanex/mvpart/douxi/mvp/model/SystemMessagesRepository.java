/*
 * Fetches a page of system messages through MyService.sysMsg, passing the type, page, row count
 * and tag id through as strings. The Observable is returned unsubscribed, so the request waits for
 * a subscriber.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.SystemMessagesBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SystemMessagesRepository implements IModel {


    private IRepositoryManager mManager;
      public SystemMessagesRepository(IRepositoryManager manager){
        mManager = manager;
    }

    public Observable<BaseJsonData<SystemMessagesBean>> sysMsg(String opType, String page, String rows, String tagId) {
        return mManager.createRetrofitService(MyService.class).sysMsg(opType, page, rows, tagId);
    }

    @Override
    public void onDestroy() {

    }
}
