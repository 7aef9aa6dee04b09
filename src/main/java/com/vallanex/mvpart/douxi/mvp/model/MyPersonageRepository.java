/*
 * Model layer for the own-profile screen: it forwards the screen's form values to MyService
 * through the injected IRepositoryManager and hands back the Observables untouched. The same
 * fourteen fields serve both the read and the save, and opType chooses which of the two it is. The
 * two calls differ in their reply type: a MyPersonageBean for the read, and no bean for the save.
 * Nothing is held between calls, and onDestroy has nothing to release.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.ImagUpUrl;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyPersonageBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;

/**
 * Model for the own-profile page: read (opType "0"), save (opType "1") and the avatar upload.
 */
public class MyPersonageRepository implements IModel {
    private IRepositoryManager mManager;

    public MyPersonageRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * 获取个人资料: the fourteen values in MyService.personageData's order.
     */
    public Observable<BaseJsonData<MyPersonageBean>> personageData(String opType, String name, String avatar,
                                                                   String gender, String birthday, String userSign,
                                                                   String realName, String address, String height,
                                                                   String weight, String nationId, String bloodType,
                                                                   String dxNum, String enName) {
        // All fourteen values are Strings, so the compiler cannot catch an order mistake. This
        // list must stay aligned with MyService.personageData.
        return mManager.createRetrofitService(MyService.class)
                .personageData(opType, name, avatar, gender, birthday, userSign, realName, address, height, weight,
                        nationId, bloodType, dxNum, enName);
    }

    /**
     * 保存个人资料: same fields as personageData; the reply carries no bean.
     */
    public Observable<BaseJsonData<Object>> personageData2(String opType, String name, String avatar,
                                                           String gender, String birthday, String userSign,
                                                           String realName, String address, String height,
                                                           String weight, String nationId, String bloodType,
                                                           String dxNum, String enName) {
        // Takes the same fourteen arguments in the same order as personageData, so a change to one
        // list belongs in both.
        return mManager.createRetrofitService(MyService.class)
                .personageData2(opType, name, avatar, gender, birthday, userSign, realName, address, height, weight,
                        nationId, bloodType, dxNum, enName);
    }

    /**
     * 上传头像: the parts are built by the caller.
     */
    public Observable<BaseJsonData<ImagUpUrl>> upload_img(List<MultipartBody.Part> part) {
        // The list is forwarded as it is, one multipart part per element.
        return mManager.createRetrofitService(MyService.class).upload_img(part);
    }

    @Override
    public void onDestroy() {

    }
}
