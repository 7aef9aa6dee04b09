/*
 * Gives the moon presenter its two requests: the application permission check and the application
 * itself. Each is built from the user service and returned unsubscribed, and neither takes
 * arguments.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.UserService;
import com.vallanex.mvpart.douxi.mvp.model.entity.AboutSuperMoonBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ExclusiveMonneRepository implements IModel {

    private IRepositoryManager mManager;

    public ExclusiveMonneRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        ;
    }

    /**
     * 云月申请权限
     */
    public Observable<BaseJsonData<AboutSuperMoonBean>> moonApplyCondition() {
        return mManager.createRetrofitService(UserService.class)
                .moonApplyCondition();
    }

    /**
     * 云月申请
     */
    public Observable<BaseJsonData<Object>> moonApply() {
        // Returns untyped data, so callers can only check the success flag and the message.
        return mManager.createRetrofitService(UserService.class)
                .moonApply();
    }
}
