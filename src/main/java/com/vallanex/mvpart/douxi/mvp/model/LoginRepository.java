/*
 * Model behind sign-in whose three methods each take a RequestBody the caller builds and send it
 * through LogInService. Two return LoginBean data and one returns an untyped payload; no encoding
 * happens here, so the presenter prepares each body.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.LogInService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class LoginRepository implements IModel {

    private IRepositoryManager mManager;

    public LoginRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /*
        请求登录
     */
    public Observable<BaseJson<LoginBean>> login(RequestBody body) {
        return mManager.createRetrofitService(LogInService.class).login(body);
    }

    /**
     * Works like login but calls codeLogin; both yield BaseJson<LoginBean>, so one response
     * handler type fits either path.
     */
    public Observable<BaseJson<LoginBean>> codeLogin(RequestBody body) {
        return mManager.createRetrofitService(LogInService.class).codeLogin(body);
    }

    /**
     * Sends the body to smsCode unchanged; the payload type is Object, so no typed data comes
     * back.
     */
    public Observable<BaseJson<Object>> smsCode(RequestBody body) {
        return mManager.createRetrofitService(LogInService.class).smsCode(body);
    }

    @Override
    public void onDestroy() {

    }
}
