/*
 * Declares RxCache providers: each method takes the Observable of a network call and returns it
 * wrapped in a Reply, which carries the data and whether it came from the cache or the network.
 * The @LifeCache on each method sets how long its entry is kept. Most of the providers match
 * LogInService calls by name and by response type.
 */
package com.vallanex.mvpart.douxi.mvp.model.api.cache;

import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyVideoBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CommonCache {

    /**核验验证码*/
    @LifeCache(duration = 0, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseJson<Object>>> validate_smsCode(Observable<BaseJson<Object>> observable);

    /**获取验证码*/
    @LifeCache(duration = 0, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseJson<Object>>> smsCode(Observable<BaseJson<Object>> observable);

    /** 登录 **/
    @LifeCache(duration = 0, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseJson<LoginBean>>> login(Observable<BaseJson<LoginBean>> observable);

    /** 个人视频 **/
    @LifeCache(duration = 0, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseJsonData<MyVideoBean>>> userVideo(Observable<BaseJsonData<MyVideoBean>> observable);

    /** 注册 **/
    @LifeCache(duration = 0, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseJson<Object>>> register(Observable<BaseJson<Object>> observable);

    /**
     * This is the only provider with a nonzero lifetime: entries live two minutes and are keyed
     * per DynamicKey value, so each queried id gets its own entry. The EvictProvider lets a caller
     * drop the entry and force a fresh request.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> observable, DynamicKey idLastUserQueried,
                                           EvictProvider evictProvider);

    /** 重置密码 **/
    @LifeCache(duration = 0, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseJson<Object>>> resetPwd(Observable<BaseJson<Object>> observable);
}
