/*
 * Fetches the short-video recommendation feed as an Observable through a Retrofit HomeService that
 * the injected repository manager creates; the repository holds nothing but that manager.
 */
package com.vallanex.mvpart.douxi.mvp.presenter.dialog;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.ShortVideoRecommendBean;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CommentRepository implements IModel {
    private IRepositoryManager mManager;

    public CommentRepository(IRepositoryManager mManager){
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The user id is read from LoginUserInfoUtil at call time, so each request uses whoever is
     * logged in at that moment; the page number is passed through unchanged.
     */
    public Observable<BaseJsonData<ShortVideoRecommendBean>> getShortVideoRecommendList(int current_page_num){
        return mManager.createRetrofitService(HomeService.class)
                .getShortVideoRecommendList(LoginUserInfoUtil.getLoginUserInfoBean().getUserId(),current_page_num);
    }

}
