/*
 * Retrofit declarations for listing live categories, starting, entering and ending a live stream,
 * and logging into chat. Every method except liveCategory sends form fields. Each returns an
 * Observable of BaseJsonData that sends its request on subscription.
 */
package com.vallanex.mvpart.douxi.mvp.model.api.service;

import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.IMLogding;
import com.vallanex.mvpart.douxi.mvp.model.entity.LiveCategories;
import com.vallanex.mvpart.douxi.mvp.model.entity.LiveEndBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.StartLiveBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.enterLiveBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LiveService {

    @POST("/api/live/v1/liveCategory")
    Observable<BaseJsonData<LiveCategories>> liveCategory();

    @FormUrlEncoded
    @POST("/api/live/v1/startTXLive")
    Observable<BaseJsonData<StartLiveBean>> startTXLive(@Field("category") String category, @Field("cover") String cover
            , @Field("content") String content);

    @FormUrlEncoded
    @POST("/live/v1/enterLive")
    Observable<BaseJsonData<enterLiveBean>> enterLive(@Field("liveId") String liveId, @Field("recordId") String recordId);

    @FormUrlEncoded
    @POST("/api/live/v1/liveEnd")
    Observable<BaseJsonData<LiveEndBean>> liveEnd(@Field("liveId") String liveId);

    /**
     * StreamingDetailsRepository fills the single field with an empty string.
     */
    @FormUrlEncoded
    @POST("/api/chat/v1/loginIM")
    Observable<BaseJsonData<IMLogding>> loginIM(@Field("") String empty);
}
