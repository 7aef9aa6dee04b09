/*
 * Declares the Retrofit HTTP API for the star feature: the pool page, sending and receiving stars,
 * records, rankings, settings and pay-password checks. Three methods post the same starPoolMore
 * path with one opType field and differ only in the bean the reply is parsed into, so the caller
 * must match the opType it sends to the method. userProtect and userProtect2 have identical
 * signatures and paths. Only validatePayPwd sends a caller-built RequestBody with the Accept
 * header constant, while every other method is form-encoded.
 */
package com.vallanex.mvpart.douxi.mvp.model.api.service;

import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyStarBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.PresenterDetailsStarBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.SettingBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.StarCheatsBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.StarFragmentBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.StarRankingBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.StarRecordBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * @描述: 星星相关Api
 */
public interface StarService {

    /**
     * This holds the same text as the constants in the other service interfaces but is a separate
     * field. Changing it here only affects validatePayPwd, the one method in this interface that
     * uses it.
     */
    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     *   星球主页
     * @return
     */
    @POST("/api/user/v1/starPool")
    @FormUrlEncoded
    Observable<BaseJsonData<StarFragmentBean>> starPool(@Field("")String userId);


    /**
     *   赠送星星列表
     * @return
     */
    @POST("/api/user/v1/sendStarData")
    @FormUrlEncoded
    Observable<BaseJsonData<PresenterDetailsStarBean>> sendStarData(@Field("otherId")String userId);


    /**
     *   赠送星星
     * @return
     */
    @POST("/api/user/v1/sendStar")
    @FormUrlEncoded
    Observable<BaseJsonData<Object>> sendStar(@Field("otherId")String otherId,@Field("count")String count);



    /**
     *   获取星星场景介绍
     * @return
     */
    @POST("/api/user/v1/starPowerTask")
    @FormUrlEncoded
    Observable<BaseJsonData<StarCheatsBean>> starPowerTask(@Field("")String otherId);

    /**
     *   星星记录
     * @return
     */
    @POST("/api/user/v1/starPoolMore")
    @FormUrlEncoded
    Observable<BaseJsonData<StarRecordBean>> starPoolMore(@Field("opType")String otherId);


    /**
     *   星星排行
     * @return
     */
    @POST("/api/user/v1/starPoolMore")
    @FormUrlEncoded
    Observable<BaseJsonData<StarRankingBean>> starPoolMore2(@Field("opType")String otherId);

    /**
     *   领取星星
     * @return
     */
    @POST("/api/user/v1/receiveStar")
    @FormUrlEncoded
    Observable<BaseJsonData<Object>> receiveStar(@Field("opId")String opId);


    /**
     *   获取星星种类
     * @return
     */
    @POST("/api/user/v1/starPoolMore")
    @FormUrlEncoded
    Observable<BaseJsonData<MyStarBean>> MyStarBean(@Field("opType")String opType);


    /**
     *   获取通知次数
     * @return
     */
    @POST("/api/user/v1/userProtect")
    @FormUrlEncoded
    Observable<BaseJsonData<SettingBean>> userProtect(@Field("opType")String opType,@Field("str")String str,@Field("str2")String str2);

    /**
     *   获取通知次数
     * @return
     */
    @POST("/api/user/v1/userProtect")
    @FormUrlEncoded
    Observable<BaseJsonData<SettingBean>> userProtect2(@Field("opType")String opType,@Field("str")String str,@Field("str2")String str2);


    /**
     *   验证支付密码
     * @return
     */
    @Headers(HEADER_API_VERSION)
    @POST("/api/user/v1/validatePayPwd")
    Observable<BaseJsonData<Object>> validatePayPwd(@Body RequestBody body);

}
