/*
 * Model layer for the MO card screen. Each method gets the MyService Retrofit client from the
 * injected IRepositoryManager and returns its Observable unchanged, so subscribing, threading and
 * error handling stay with the caller. Nothing is held between calls, and onDestroy has nothing to
 * release.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyResumeBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * Model for the MO (模特卡) application: the current card data, then the application.
 */
public class ApplyMORepository implements IModel {
    private IRepositoryManager mManager;

    public ApplyMORepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * 模特卡详情 (the same call as MyResumeRepository.applyData).
     */
    public Observable<BaseJson<MyResumeBean>> applyData() {
        return mManager.createRetrofitService(MyService.class).applyData();
    }

    /**
     * 申请模特卡: the twelve values in MyService.apply's order.
     */
    public Observable<BaseJsonData<Object>> apply(String realName, String enName, String gender, String birthday,
                                                  String nationId, String constellation, String bloodType,
                                                  String height, String weight, String address,
                                                  String description, String avatar) {
        // The twelve Strings are passed by position. Swapping two of them still compiles but sends
        // each value under the other field's name, so this order must match MyService.apply
        // exactly.
        return mManager.createRetrofitService(MyService.class)
                .apply(realName, enName, gender, birthday, nationId, constellation, bloodType, height, weight,
                        address, description, avatar);
    }

    @Override
    public void onDestroy() {

    }
}
