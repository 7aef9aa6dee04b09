/*
 * Runs a search for a results fragment through SearchVideoRepository and sends the HomeSearchBean
 * data back through the caller's Message with what = 0. The request runs on the io scheduler.
 * doOnSubscribe sits under the main-thread subscribeOn, so it registers the subscription and shows
 * loading on the UI thread. doFinally hides loading after success, error or disposal.
 */
package com.vallanex.mvpart.douxi.mvp.presenter.fragment;

import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeSearchBean;
import com.vallanex.mvpart.douxi.mvp.model.fragment.SearchVideoRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SearchVideoPresenter extends BasePresenter<SearchVideoRepository> {
    private RxErrorHandler mErrorHandler;

    public SearchVideoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SearchVideoRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void search(final Message msg, String searchParam, String current_page_num, String cpId, String keywords, String userId){
        // All five strings pass unchanged to the repository, so page handling is left to the
        // caller.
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
                        // On a reply that isn't successful, the view gets showMessage with the
                        // server text and no Message is delivered, so the caller's what and obj
                        // stay untouched.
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
}
