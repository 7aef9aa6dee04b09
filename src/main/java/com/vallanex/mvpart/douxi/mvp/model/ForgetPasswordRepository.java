/*
 * Sends and checks SMS codes for password recovery by passing the caller's prepared request body
 * straight to the login service. Both calls return BaseJson rather than BaseJsonData wrappers.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.LogInService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ForgetPasswordRepository implements IModel {

    private IRepositoryManager mManager;

    public ForgetPasswordRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        ;
    }

    /**
     * 发送验证码
     */
    public Observable<BaseJson<Object>> smsCode(RequestBody requestBody) {
        return mManager.createRetrofitService(LogInService.class)
                .smsCode(requestBody);
    }

    /**
     * 校验验证码
     */
    public Observable<BaseJson<Object>> validate_smsCode(RequestBody requestBody) {
        // The body is built by the caller; this method adds no fields or checks.
        return mManager.createRetrofitService(LogInService.class)
                .validate_smsCode(requestBody);
    }
}
