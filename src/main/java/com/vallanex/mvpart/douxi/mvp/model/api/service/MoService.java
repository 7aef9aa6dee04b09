/*
 * Retrofit declarations for the moZhu listing, its category list, search, search recommendations
 * and invites. Every method is form-encoded, so Retrofit sends each @Field as a name=value pair
 * and leaves out any field given null. Each returns an Observable of BaseJsonData that makes the
 * request when subscribed.
 */
package com.vallanex.mvpart.douxi.mvp.model.api.service;

import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MOTypeBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MOVideoBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MoSearchBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MoService {
    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    @FormUrlEncoded
    @POST("/actor/v1/moZhuIndex")
    Observable<BaseJsonData<MOVideoBean>> moZhuIndex(@Field("page") String page, @Field("rows") String rows
            , @Field("tagId") String tagId, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/common/v1/mzCategoryList")
    Observable<BaseJsonData<MOTypeBean>> mzCategoryList(@Field("") String empty);

    /**
     * search and searchRecommend both return MoSearchBean; searchRecommend takes no name and sends
     * only paging and the user id.
     */
    @FormUrlEncoded
    @POST("/actor/v1/search")
    Observable<BaseJsonData<MoSearchBean>> search(@Field("page") String page, @Field("rows") String rows
            , @Field("name") String name, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/actor/v1/searchRecommend")
    Observable<BaseJsonData<MoSearchBean>> searchRecommend(@Field("page") String page, @Field("rows") String rows, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/api/actor/v1/invite")
    Observable<BaseJsonData<Object>> invite(@Field("inviteeId") String inviteeId,
                                      @Field("userName") String userName,
                                      @Field("userPhone") String userPhone,
                                      @Field("showTime") String showTime,
                                      @Field("showContent") String showContent);
}
