/*
 * Loads one page of the user's payment records as an unsubscribed observable from the shared
 * repository manager.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.ExpenseRecordBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ExpenseRecordRepository implements IModel {

    private IRepositoryManager mManager;

    public ExpenseRecordRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        ;
    }

    /**
     * 消费记录
     * @param page
     */
    public Observable<BaseJsonData<ExpenseRecordBean>> userPayRecord(String page) {
        // The page string comes from the caller, and a fixed "20" follows it that does not depend
        // on any argument.
        return mManager.createRetrofitService(MyService.class)
                .userPayRecord(page, "20");
    }
}
