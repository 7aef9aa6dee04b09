/*
 * Declares user-facing Retrofit endpoints, mixing a GET list call that is parsed as a plain JSON
 * array with POST calls wrapped in BaseJsonData. otherIndexInfo is form-encoded.
 * moonApplyCondition and moonApply take no arguments and send no fields.
 */
package com.vallanex.mvpart.douxi.mvp.model.api.service;

import com.vallanex.mvpart.douxi.mvp.model.entity.AboutSuperMoonBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.LookOtherInfoBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @描述: 用户相关Api
 */
public interface UserService {

    /**
     * Used only by getUsers in this interface.
     */
    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     * This is the only GET here, and its int parameters become query values. For example,
     * getUsers(0, 10) requests /users?since=0&per_page=10, and the reply is read straight into
     * List<User> with no BaseJsonData wrapper.
     */
    @GET("/users")
    @Headers(HEADER_API_VERSION)
    Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);

    /**
     *  获取个人主页的数据---他人关注
     * @return
     */
    @POST("/user/v1/otherIndexInfo")
    @FormUrlEncoded
    Observable<BaseJsonData<LookOtherInfoBean>> otherIndexInfo(
            @Field("page") String page,
            @Field("rows") String rows,
            @Field("showId") String showId,
            @Field("userId") String userId
    );

    /**
     *  申请月票的条件
     * @return
     */
    @POST("/api/actor/v1/moonApplyCondition")
    Observable<BaseJsonData<AboutSuperMoonBean>> moonApplyCondition();

    /**
     *  申请月票
     * @return
     */
    @POST("/api/actor/v1/moonApply")
    Observable<BaseJsonData<Object>> moonApply();

}
