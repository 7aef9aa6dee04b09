/*
 * Retrofit declarations for the home, search, live list, music and short-video endpoints. Every
 * method except publishVideo is form-encoded, so Retrofit turns each @Field into a name=value
 * pair; publishVideo posts multipart parts instead. Each method returns an Observable of
 * BaseJsonData that sends its request on subscription.
 */
package com.vallanex.mvpart.douxi.mvp.model.api.service;

import com.vallanex.mvpart.douxi.mvp.model.entity.AttentionBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.AttentionDetailsBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeSearchBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeSearchHotBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MobannerBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.SelectMusicBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.ShortVideoRecommendBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.StreamingBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.SynthesizeBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface HomeService {
    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     * Paths that begin with a slash resolve against the host root, so any path segment on the base
     * URL is dropped.
     */
    @FormUrlEncoded
    @POST("/common/v1/ads")
    Observable<BaseJsonData<MobannerBean>> ads(@Field("opType") String opType);

    @FormUrlEncoded
    @POST("/api/user/v1/attentionList")
    Observable<BaseJsonData<AttentionBean>> attentionList(@Field("page") String page, @Field("rows") String rows);

    @FormUrlEncoded
    @POST("/api/user/v1/starPower")
    Observable<BaseJsonData<HomeBean>> starPower(@Field("") String empty);

    /**
     * This is one of two endpoints here whose data is a list; videoDetail is the other.
     */
    @FormUrlEncoded
    @POST("/common/v1/hotSearch")
    Observable<BaseJsonData<List<HomeSearchHotBean>>> hotSearch(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("/common/v1/search")
    Observable<BaseJsonData<HomeSearchBean>> search(@Field("userId") String userId, @Field("opType") String opType
            , @Field("page") String page, @Field("rows") String rows, @Field("name") String name);

    /**
     * This uses the same path and fields as search; only the type the response is converted into
     * differs. The caller therefore picks the method that matches the response shape it expects
     * for the opType it sends.
     */
    @FormUrlEncoded
    @POST("/common/v1/search")
    Observable<BaseJsonData<SynthesizeBean>> search2(@Field("userId") String userId, @Field("opType") String opType
            , @Field("page") String page, @Field("rows") String rows, @Field("name") String name);

    @FormUrlEncoded
    @POST("/live/v1/liveIndex")
    Observable<BaseJsonData<StreamingBean>> liveIndex(@Field("page") String page, @Field("rows") String rows);

    @FormUrlEncoded
    @POST("/api/music/v1/musicIndex")
    Observable<BaseJsonData<SelectMusicBean>> musicIndex(@Field("name") String name, @Field("typeId") String typeId
            , @Field("opType") String opType, @Field("page") String page, @Field("rows") String rows);

    @FormUrlEncoded
    @POST("/api/music/v1/musicCollection")
    Observable<BaseJsonData<Object>> musicCollection(@Field("musicId") String musicId);

    @FormUrlEncoded
    @POST("/api/video/v1/videoPraise")
    Observable<BaseJsonData<Object>> videoPraise(@Field("videoId") String videoId);

    /**
     * The page is an int that Retrofit sends as its string form; for example, 2 becomes page=2.
     */
    @FormUrlEncoded
    @POST("/video/v1/videoIndex")
    Observable<BaseJsonData<ShortVideoRecommendBean>> getShortVideoRecommendList(@Field("userId") String userId,
                                          @Field("page") int page);

    /**
     * videoIds is sent as one string field, and the response holds a list of beans for the ids it
     * names.
     */
    @FormUrlEncoded
    @POST("/video/v1/videoDetail")
    Observable<BaseJsonData<List<AttentionDetailsBean>>> videoDetail(@Field("videoIds") String videoIds, @Field("userId") String userId);

    /**
     * 发布视频: the recording as part "file", and "musicId" where background music was picked.
     */
    @POST("/api/video/v1/publishVideo")
    @Multipart
    Observable<BaseJsonData<Object>> publishVideo(@Part List<MultipartBody.Part> parts);
}
