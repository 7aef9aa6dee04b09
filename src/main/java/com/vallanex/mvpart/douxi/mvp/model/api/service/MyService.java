/*
 * Declares the Retrofit HTTP API for the user's own pages, across the user, actor, common and pay
 * endpoint groups. Each method only describes one POST request: Retrofit builds the
 * implementation, and the call is sent when the returned RxJava Observable is subscribed. Most
 * methods send form-encoded fields, all typed as String, so numbers such as page and rows must be
 * formatted by the caller. The pay-password, site-password, suggestion and follow calls instead
 * take a RequestBody the caller prepares, together with the Accept header from the shared
 * constant, and upload_img sends a multipart list. Replies are parsed into the BaseJsonData or
 * BaseJson wrapper around the declared entity type, or around Object when no typed payload is
 * read.
 */
package com.vallanex.mvpart.douxi.mvp.model.api.service;

import com.vallanex.mvpart.douxi.mvp.model.entity.ApplyAddVBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.BroadcastRemindBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.CommonBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.ExpenseRecordBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.ImagUpUrl;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MOWithdrawBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MessageDetailsBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MoEarningsBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyAttentionBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyFansBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyMoonBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyPersonageBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyResumeBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyStarPondBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyVideoBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.OftenIssueBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.PaymentBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.PresenterDetailsBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.PresenterStarBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.RechargeBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.SuperMoonBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.SystemMessagesBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.WithdrawRecordBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * @描述: 我的页面部份Api
 */
public interface MyService {

    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    @POST("/api/user/v1/sysMsg")
    @FormUrlEncoded
    Observable<BaseJsonData<SystemMessagesBean>> sysMsg(@Field("opType") String opType,@Field("opId") String opId,@Field("page") String page,@Field("rows") String rows);

    /**
     * The page and rows fields are not sent here, and the reply is parsed as MessageDetailsBean
     * rather than SystemMessagesBean. A caller that picks the wrong variant for an opType only
     * finds out when the JSON fails to map onto the declared type.
     */
    @POST("/api/user/v1/sysMsg")
    @FormUrlEncoded
    Observable<BaseJsonData<MessageDetailsBean>> sysMsg2(@Field("opType") String opType, @Field("opId") String opId);
    /**
     * 我的--消息页面---获取点赞，评论，回复，关注我 消息
     * @param page
     * @param rows
     * @return
     */
    @POST("/api/user/v1/liveNotify")
    @FormUrlEncoded
    Observable<BaseJsonData<BroadcastRemindBean>> liveNotify(@Field("page") String page, @Field("rows") String rows, @Field("opId") String opId, @Field("opType") String opType, @Field("isOpen") String isOpen);

    /**
     * 我的--消息页面---开通播放提醒 取消提醒 关闭提醒
     * @param page
     * @param rows
     * @param opType
     * @return
     */
    @POST("/api/user/v1/liveNotify")
    @FormUrlEncoded
    Observable<BaseJsonData<Object>> liveNotify1(@Field("page") String page, @Field("rows") String rows, @Field("opId") String opId, @Field("opType") String opType, @Field("isOpen") String isOpen);


    /**
     *  获取我的个资信息
     * @return
     */
    @POST("/api/user/v1/personageData")
    @FormUrlEncoded
    Observable<BaseJsonData<MyPersonageBean>> personageData(
            @Field("opType")String opType,
            @Field("name")String name,
            @Field("avatar")String avatar,
            @Field("gender")String gender,
            @Field("birthday")String birthday,
            @Field("userSign")String userSign,
            @Field("realName")String realName,
            @Field("address")String address,
            @Field("height")String height,
            @Field("weight")String weight,
            @Field("nationId")String nationId,
            @Field("bloodType")String bloodType,
            @Field("dxNum")String dxNum,
            @Field("enName")String enName
    );

    @POST("/api/user/v1/personageData")
    @FormUrlEncoded
    Observable<BaseJsonData<Object>> personageData2(
            @Field("opType")String opType,
            @Field("name")String name,
            @Field("avatar")String avatar,
            @Field("gender")String gender,
            @Field("birthday")String birthday,
            @Field("userSign")String userSign,
            @Field("realName")String realName,
            @Field("address")String address,
            @Field("height")String height,
            @Field("weight")String weight,
            @Field("nationId")String nationId,
            @Field("bloodType")String bloodType,
            @Field("dxNum")String dxNum,
            @Field("enName")String enName
    );

    /**
     *  获取我的视频
     * @return
     */
    @POST("/api/user/v1/userVideo")
    @FormUrlEncoded
    Observable<BaseJsonData<MyVideoBean>> userVideo(
            @Field("otherId")String otherId,
            @Field("opType")String opType,
            @Field("page")String page,
            @Field("rows")String rows
    );

    /**
     *  获取我的粉丝
     * @return
     */
    @POST("/api/user/v1/userFans")
    @FormUrlEncoded
    Observable<BaseJsonData<MyFansBean>> userFans(
            @Field("page")String page,
            @Field("rows")String rows,
            @Field("otherId")String otherId
    );

    /**
     *  获取我的关注
     * @return
     */
    @POST("/api/user/v1/userAttentionList")
    @FormUrlEncoded
    Observable<BaseJsonData<MyAttentionBean>> userAttentionList(
            @Field("otherId")String otherId,
            @Field("page")String page,
            @Field("rows")String rows,
            @Field("name")String name
    );
    /**
     *  我的月票记录和发放月票人员
     * @return
     */
    @POST("/api/user/v1/moonRecordAndTop")
    @FormUrlEncoded
    Observable<BaseJsonData<MyMoonBean>> moonRecordAndTop(
            @Field("page")String page,
            @Field("rows")String rows,
            @Field("opType")String opType
    );

    /**
     *  我的星池
     * @return
     */
    @POST("/api/user/v1/myStarPool")
    @FormUrlEncoded
    Observable<BaseJsonData<MyStarPondBean>> myStarPool(
            @Field("page")String page,
            @Field("rows")String rows
    );

    /**
     *  用户充值
     * @return
     */
    @POST("/api/user/v1/userMoney")
    @FormUrlEncoded
    Observable<BaseJsonData<RechargeBean>> userMoney(
            @Field("")String userId
    );

    /**
     *  月票充值
     * @return
     */
    @POST("/api/user/v1/superMoon")
    @FormUrlEncoded
    Observable<BaseJsonData<SuperMoonBean>> superMoon(
            @Field("opType")String opType
    );

    @FormUrlEncoded
    @POST("/common/v1/commonData")
    Observable<BaseJsonData<CommonBean>> commonData(
        @Field("type") String type
    );

    /**
     *  基本设定 修改支付密码
     * @return
     */
    @Headers(HEADER_API_VERSION)
    @POST("/api/user/v1/payPwd")
    Observable<BaseJsonData<Object>> payPwd(@Body RequestBody body);


    /**
     *  基本设定 更新M站点密码
     * @return
     */
    @Headers(HEADER_API_VERSION)
    @POST("/api/actor/v1/updateMZData")
    Observable<BaseJsonData<Object>> updateMZData(@Body RequestBody body);

    /**
     *  基本设定 获取主播信息
     * @return
     */
    @Headers(HEADER_API_VERSION)
    @POST("/api/actor/v1/applyData")
    Observable<BaseJson<MyResumeBean>> applyData();

    /**
     *  基本设定-- 建议
     * @return
     */
    @Headers(HEADER_API_VERSION)
    @POST("/common/v1/suggestion")
    Observable<BaseJsonData<Object>> suggestion(@Body RequestBody body);

    /**
     *  基本设定-- 登录用户的其他信息
     * @return
     */
    @Headers(HEADER_API_VERSION)
    @POST("/api/user/v1/userIndexInfo")
    Observable<BaseJson<LoginBean>> userIndexInfo();

    /**
     *  基本设定--上传文件
     * @return
     */
    @POST("/common/upload")
    @Multipart
    Observable<BaseJsonData<ImagUpUrl>> upload_img(@Part List<MultipartBody.Part> file);


    /**
     *  基本设定-- 用户关注与取消关注
     * @return
     */
    @Headers(HEADER_API_VERSION)
    @POST("/api/user/v1/attentionAndCancel")
    Observable<BaseJsonData<Object>> attentionAndCancel(@Body RequestBody body);


    /**
     *  基本设定-- 赠送月票
     * @return
     */
    @POST("/api/user/v1/sendMoon")
    @FormUrlEncoded
    Observable<BaseJsonData<Object>> sendMoon(@Field("opId") String opId, @Field("otherId") String otherId, @Field("count") String count);

    /**
     *  基本设定-- 申请买手
     * @return
     */
    @POST("/api/actor/v1/apply")
    @FormUrlEncoded
    Observable<BaseJsonData<Object>> apply(
            @Field("realName") String realName,
            @Field("enName") String enName,
            @Field("gender") String gender,
            @Field("birthday") String birthday,
            @Field("nationId") String nationId,
            @Field("constellation") String constellation,
            @Field("bloodType") String bloodType,
            @Field("height") String height,
            @Field("weight") String weight,
            @Field("address") String address,
            @Field("description") String description,
            @Field("avatar") String avatar
        );

    /**
     *  基本设定-- 赠送月票关键词搜索信息
     * @return
     */
    @POST("/common/v1/search")
    @FormUrlEncoded
    Observable<BaseJsonData<PresenterStarBean>> search(
            @Field("userId") String userId,
            @Field("opType") String opType,
            @Field("page") String page,
            @Field("rows") String rows,
            @Field("name") String name
    );


    /**
     *  基本设定-- 赠送月票记录
     * @return
     */
    @POST("/api/user/v1/sendMoonData")
    @FormUrlEncoded
    Observable<BaseJsonData<PresenterDetailsBean>> sendMoonData(
            @Field("page") String page,
            @Field("rows") String rows,
            @Field("otherId") String otherId,
            @Field("opId") String opId
    );


    /**
     * This is the only method whose payload is a List, so the data part of the reply must be a
     * JSON array of OftenIssueBean entries rather than a single object. opType, qId, page and rows
     * are all optional in the sense that null values are left out of the form body.
     */
    @POST("/common/v1/questions")
    @FormUrlEncoded
    Observable<BaseJsonData<List<OftenIssueBean>>> questions(
            @Field("opType") String opType,
            @Field("qId") String qId,
            @Field("page") String page,
            @Field("rows") String rows
    );


    /**
     * count is sent as a string form field under the pay path, and the reply is parsed as
     * PaymentBean. The caller formats any amount it holds, for example an int 30 becomes "30"
     * before the call.
     */
    @POST("/api/pay/v1/aliPay")
    @FormUrlEncoded
    Observable<BaseJsonData<PaymentBean>> aliPay(@Field("count")String count);


    /**
     *  我的余额页面---获取 充值信息
     * @return
     */
    @POST("/api/user/v1/userPayRecord")
    @FormUrlEncoded
    Observable<BaseJsonData<ExpenseRecordBean>> userPayRecord(@Field("page") String page, @Field("rows")String rows);


    /**
     *  我的余额页面---获取 提现信息
     * @return
     */
    @POST("/api/actor/v1/withdrawalRecord")
    @FormUrlEncoded
    Observable<BaseJsonData<WithdrawRecordBean>> withdrawalRecord(@Field("page") String page, @Field("rows")String rows);




    /**
     *  买手的余额，收益，提现
     * @return
     */
    @POST("/api/actor/v1/mzEarnings")
    @FormUrlEncoded
    Observable<BaseJsonData<MoEarningsBean>> mzEarnings(@Field("opType")String opType, @Field("page") String page, @Field("rows")String rows);


    /**
     *   买手可提现月票数量
     * @return
     */
    @POST("/api/actor/v1/canWithdrawalMoney")
    @FormUrlEncoded
    Observable<BaseJsonData<MOWithdrawBean>> canWithdrawalMoney(@Field("")String userId);


    /**
     *   买手申请提现
     * @return
     */
    @POST("/api/actor/v1/withdrawal")
    @FormUrlEncoded
    Observable<BaseJsonData<Object>> withdrawal(@Field("account") String account, @Field("name") String name, @Field("opType") String opType,@Field("money")  String money);


    /**
     *  升级为主播
     * @return
     */
    @POST("/api/actor/v1/upgradeApply")
    @FormUrlEncoded
    Observable<BaseJsonData<Object>> upgradeApply(@Field("")String userId);


    /**
     *  升级为主播申请的条件
     * @return
     */
    @POST("/common/v1/upgradeCondition")
    @FormUrlEncoded
    Observable<BaseJsonData<ApplyAddVBean>> upgradeCondition(@Field("userId")String userId);


    /**
     *   获取兑换比例
     * @return
     */
    @POST("/common/dxScale")
    @FormUrlEncoded
    Observable<BaseJsonData<RechargeBean>> dxScale(@Field("")String opType);


}
