/*
 * Retrofit declarations for the account flow: requesting and checking an SMS code, login, code
 * login, registration and password reset. Each method posts a RequestBody that the caller builds
 * and sends the Accept header held in HEADER_API_VERSION.
 */
package com.vallanex.mvpart.douxi.mvp.model.api.service;

import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LogInService {
    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     * 验证码
     */
    @Headers({HEADER_API_VERSION})
    @POST("/account/smsCode")
    Observable<BaseJson<Object>> smsCode(@Body RequestBody requestBody);

    @Headers({HEADER_API_VERSION})
    @POST("/account/validate_smsCode")
    Observable<BaseJson<Object>> validate_smsCode(@Body RequestBody requestBody);

    /**
     * 登录
     */
    @Headers({HEADER_API_VERSION})
    @POST("auth")
    Observable<BaseJson<LoginBean>> login(@Body RequestBody requestBody);

    /**
     * Unlike the slash-prefixed paths, this one and login's auth path resolve relative to the base
     * URL's path.
     */
    @Headers({HEADER_API_VERSION})
    @POST("account/register")
    Observable<BaseJson<Object>> register(@Body RequestBody requestBody);

    /**
     * This returns the same LoginBean wrapper as login, so callers can handle both login results
     * alike.
     */
    @Headers({HEADER_API_VERSION})
    @POST("/auth/codeLogin")
    Observable<BaseJson<LoginBean>> codeLogin(@Body RequestBody requestBody);

    /**
     * 重置
     */
    @Headers({HEADER_API_VERSION})
    @POST("/account/resetPwd")
    Observable<BaseJson<Object>> resetPwd(@Body RequestBody requestBody);
}
