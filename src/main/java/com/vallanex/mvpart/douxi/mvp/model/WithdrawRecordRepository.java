/*
 * Loads one page of withdrawal records from MyService.withdrawalRecord, with the page number and
 * page size passed as strings. The Observable is returned unsubscribed, so the request is sent
 * only when a caller subscribes.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.WithdrawRecordBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class WithdrawRecordRepository implements IModel {
    private IRepositoryManager mManager;

    public WithdrawRecordRepository(IRepositoryManager manager){
        mManager = manager;
    }

    public Observable<BaseJsonData<WithdrawRecordBean>> withdrawalRecord(String page, String rows) {
        return mManager.createRetrofitService(MyService.class).withdrawalRecord(page, rows);
    }

    @Override
    public void onDestroy() {

    }
}
