/*
 * Collects recharge-related calls from MyService. dxScale and userMoney each return a RechargeBean
 * Observable, and aliPay returns a PaymentBean Observable for a uid. Every method resolves the
 * service through the repository manager when called and returns the request unsubscribed, so
 * callers control threading and can combine the streams.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.PaymentBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.RechargeBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RechargeRepository implements IModel {

    private IRepositoryManager mManager;

    public RechargeRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


    /**
     * Takes no parameters and always sends an empty string as the service argument.
     */
    public Observable<BaseJsonData<RechargeBean>> dxScale() {
        Observable<BaseJsonData<RechargeBean>> baseJsonDataObservable = mManager.createRetrofitService(MyService.class)
                .dxScale("");
        return baseJsonDataObservable;
    }

    /**
     * Also sends an empty string and passes no user id.
     */
    public Observable<BaseJsonData<RechargeBean>> userMoney() {
        Observable<BaseJsonData<RechargeBean>> baseJsonDataObservable = mManager.createRetrofitService(MyService.class)
                .userMoney("");
        return baseJsonDataObservable;
    }

    public Observable<BaseJsonData<PaymentBean>> aliPay(String uid) {
        Observable<BaseJsonData<PaymentBean>> baseJsonDataObservable = mManager.createRetrofitService(MyService.class)
                .aliPay(uid);
        return baseJsonDataObservable;
    }
}
