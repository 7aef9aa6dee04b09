/*
 * Model for withdrawals that draws on two Retrofit interfaces: MyService for the withdrawable
 * amount and the withdrawal itself, and StarService for checking the pay password. The methods do
 * not depend on one another here, so any order, such as validating before withdrawing, is left to
 * the presenter.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.api.service.StarService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MOWithdrawBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MOWithdrawRepository implements IModel {
    private IRepositoryManager mManager;

    public MOWithdrawRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /**
     * Takes no arguments and always passes an empty string to canWithdrawalMoney.
     */
    public Observable<BaseJsonData<MOWithdrawBean>> canWithdrawalMoney() {
        return mManager.createRetrofitService(MyService.class).canWithdrawalMoney("");
    }

    /**
     * Sends the prebuilt body to StarService, unlike the other two calls, which go to MyService.
     */
    public Observable<BaseJsonData<Object>> validatePayPwd(RequestBody pwd
                                                           ) {
        return mManager.createRetrofitService(StarService.class).validatePayPwd(pwd);
    }

    /**
     * All four values are forwarded as strings in the given order; amount is neither parsed nor
     * checked here.
     */
    public Observable<BaseJsonData<Object>> withdrawal(String password, String amount, String bankAccountId,
                                                         String daId) {
        return mManager.createRetrofitService(MyService.class).withdrawal(password,amount,bankAccountId,daId);
    }

    @Override
    public void onDestroy() {

    }
}
