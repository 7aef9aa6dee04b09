/*
 * Prepares a live broadcast. liveCategory loads the available LiveCategories. upload_img uploads
 * images as multipart parts and returns an ImagUpUrl. startTXLive starts a stream for a user with
 * a category and a snapshot. The calls mix two services, LiveService for the live endpoints and
 * MyService for the upload, each resolved through the repository manager when invoked. No call
 * order is enforced here.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.LiveService;
import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.ImagUpUrl;
import com.vallanex.mvpart.douxi.mvp.model.entity.LiveCategories;
import com.vallanex.mvpart.douxi.mvp.model.entity.StartLiveBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;

public class SinatvTypeRepository implements IModel {

    private IRepositoryManager mManager;

    public SinatvTypeRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


    public Observable<BaseJsonData<LiveCategories>> liveCategory() {
        Observable<BaseJsonData<LiveCategories>> baseJsonDataObservable = mManager.createRetrofitService(LiveService.class)
                .liveCategory();
        return baseJsonDataObservable;
    }

    /**
     * The parts are built by the caller, and the list is forwarded as is.
     */
    public Observable<BaseJsonData<ImagUpUrl>> upload_img(List<MultipartBody.Part> list) {
        Observable<BaseJsonData<ImagUpUrl>> baseJsonDataObservable = mManager.createRetrofitService(MyService.class)
                .upload_img(list);
        return baseJsonDataObservable;
    }

    /**
     * img_snapshot is sent as a plain String; this method uploads nothing.
     */
    public Observable<BaseJsonData<StartLiveBean>> startTXLive(String uid, String categories_id, String img_snapshot) {
        Observable<BaseJsonData<StartLiveBean>> baseJsonDataObservable = mManager.createRetrofitService(LiveService.class)
                .startTXLive(uid, categories_id, img_snapshot);
        return baseJsonDataObservable;
    }
}
