/*
 * Searches users and acts on the results. search sends the query and page to SearchUserRepository
 * and returns HomeSearchBean data with what = 0. attentionAndCancel posts a JSON body with
 * attentionId and opType and returns the server message with what = 1. Both share one pipeline:
 * the request runs on io, showLoading fires on the UI thread at subscribe, and hideLoading fires
 * when the stream ends. The server message is shown when a reply isn't successful.
 */
package com.vallanex.mvpart.douxi.mvp.presenter.fragment;

import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeSearchBean;
import com.vallanex.mvpart.douxi.mvp.model.fragment.SearchUserRepository;
import com.vallanex.mvpart.douxi.mvp.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class SearchUserPresenter extends BasePresenter<SearchUserRepository> {
    private RxErrorHandler mErrorHandler;

    public SearchUserPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SearchUserRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void search(final Message msg, String searchParam, String current_page_num, String cpId, String keywords, String userId){
        // Every argument is forwarded as given; page numbers are strings and no counter is kept
        // here, so the caller tracks paging.
        mModel.search(searchParam, current_page_num, cpId, keywords, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<HomeSearchBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<HomeSearchBean> homeSearchBean) {
                        if (homeSearchBean.isSuccess()){
                            msg.what=0;
                            msg.obj=homeSearchBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(homeSearchBean.getMsg());
                        }
                    }
                });
    }

    public void attentionAndCancel(Message msg, String attentionId, String opType){
        // Null values are left out of the body, because JSONObject.put removes a key when given
        // null. If put throws, the exception is only printed and the request still goes out with
        // whatever was built.
        JSONObject object = new JSONObject();
        try{
            object.put("attentionId",attentionId);
            object.put("opType",opType);
        }catch (Exception e){
            e.printStackTrace();
        }
        mModel.attentionAndCancel(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> objectBaseJsonData) {
                        if (objectBaseJsonData.isSuccess()){
                            // what = 1 keeps this reply apart from search results (0) on the same
                            // view; obj holds the server message, not data.
                            msg.what=1;
                            msg.obj= objectBaseJsonData.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(objectBaseJsonData.getMsg());
                        }
                    }
                });
    }
}
