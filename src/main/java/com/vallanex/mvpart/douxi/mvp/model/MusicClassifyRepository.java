/*
 * Model for a music list with two HomeService calls. One fetches a page of SelectMusicBean
 * filtered by classify and category ids, and the other sends a single music id to musicCollection.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.HomeService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.SelectMusicBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MusicClassifyRepository implements IModel {
    private IRepositoryManager mManager;

    public MusicClassifyRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Five strings pass through in this order: pageNum, pageSize, musicClassifyId, musicCategoryId
     * and userId. Because every argument is a String, swapping two ids would still compile.
     */
    public Observable<BaseJsonData<SelectMusicBean>> musicIndex(String pageNum, String pageSize,
                                                                String musicClassifyId, String musicCategoryId, String userId) {
        return mManager.createRetrofitService(HomeService.class).musicIndex(pageNum,
                pageSize, musicClassifyId, musicCategoryId, userId);
    }

    /**
     * Only the music id is sent, and the payload that comes back is untyped.
     */
    public Observable<BaseJsonData<Object>> musicCollection(String musicId) {
        return mManager.createRetrofitService(HomeService.class).musicCollection(musicId);
    }

    @Override
    public void onDestroy() {

    }
}
