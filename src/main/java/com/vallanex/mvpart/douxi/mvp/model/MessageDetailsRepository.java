/*
 * Model that pages through messages by forwarding a page number and page size to MyService.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.api.service.MyService;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MessageDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MessageDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public MessageDetailsRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /**
     * The method is named sysMsg but calls MyService.sysMsg2, so the endpoint to change is
     * sysMsg2. The paging values stay strings.
     */
    public Observable<BaseJsonData<MessageDetailsBean>> sysMsg(String pageNo, String pageSize) {
        return mManager.createRetrofitService(MyService.class).sysMsg2(pageNo,pageSize);
    }


    @Override
    public void onDestroy() {

    }
}
