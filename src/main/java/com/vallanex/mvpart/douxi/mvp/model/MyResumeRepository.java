/*
 * Model that reads data with applyData, sends updates as a RequestBody and uploads images as
 * multipart parts, all through MyService. The class enforces no order between an upload and an
 * update; the caller decides it.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.ImagUpUrl;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyResumeBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyResumeRepository implements IModel {
    private IRepositoryManager mManager;

    public MyResumeRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /**
     * Returns BaseJson rather than BaseJsonData, unlike the other two calls, so its reply needs
     * handling that matches that wrapper.
     */
    public Observable<BaseJson<MyResumeBean>> applyData() {
        return mManager.createRetrofitService(MyService.class).applyData();
    }

    /**
     * The body is sent unchanged, with an untyped payload in reply.
     */
    public Observable<BaseJsonData<Object>> updateMZData(RequestBody body) {
        return mManager.createRetrofitService(MyService.class).updateMZData(body);
    }

    /**
     * Takes a list of multipart parts, so several files can go in one request, and returns an
     * ImagUpUrl.
     */
    public Observable<BaseJsonData<ImagUpUrl>> upload_img(List<MultipartBody.Part> part) {
        return mManager.createRetrofitService(MyService.class).upload_img(part);
    }
    @Override
    public void onDestroy() {

    }
}
