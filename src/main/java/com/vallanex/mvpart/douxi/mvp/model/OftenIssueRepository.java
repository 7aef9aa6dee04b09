/*
 * Model that loads a page of questions from MyService.questions and returns them as a list of
 * OftenIssueBean.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.OftenIssueBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OftenIssueRepository implements IModel {
    private IRepositoryManager mManager;

    public OftenIssueRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /**
     * The payload here is a List rather than a single bean. labelId and rank are forwarded
     * unchanged along with the paging strings.
     */
    public Observable<BaseJsonData<List<OftenIssueBean>>> questions(String pageNo, String pageSize, String labelId, String rank) {
        return mManager.createRetrofitService(MyService.class).questions(pageNo,pageSize,labelId,rank);
    }

    @Override
    public void onDestroy() {

    }
}
