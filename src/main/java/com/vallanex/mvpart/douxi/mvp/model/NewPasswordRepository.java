/*
 * Model that sends a password reset through LogInService, using a RequestBody the caller builds.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.LogInService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class NewPasswordRepository implements IModel {
    private IRepositoryManager mManager;

    public NewPasswordRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /*
       重置密碼
     */
    public Observable<BaseJson<Object>> resetPwd(RequestBody body) {
        // The body is sent unchanged, and the reply carries an untyped payload in the BaseJson
        // wrapper.
        return mManager.createRetrofitService(LogInService.class).resetPwd(body);
    }

    @Override
    public void onDestroy() {

    }
}
