/*
 * Loads two paged lists from the repository and reports each to the view that the caller's Message
 * targets. userAttentionList takes a user, the current user, a page number and a page size. search
 * adds a position-number list and returns a different result type. Page values are passed through
 * unchanged as strings, so the caller keeps track of which page comes next. Each request
 * subscribes on an IO thread, with loading and reply handling on the Android main thread. The view
 * tells the answers apart by what: 0 for userAttentionList and 1 for search. An unsuccessful reply
 * only shows its message.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.PresenterMoonRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyAttentionBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.PresenterStarBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PresenterMoonPresenter extends BasePresenter<PresenterMoonRepository>{

    private RxErrorHandler mErrorHandler;

    public PresenterMoonPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PresenterMoonRepository.class));
        // Each subscriber built by the two list methods gets this handler, so request errors are
        // sent to it and onNext only receives parsed replies.
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void userAttentionList(Message msg,String user,String nowUser,String pageNo,String pageSize){
        mModel.userAttentionList(user, nowUser, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The subscribeOn(mainThread) that follows makes this run on the main thread.
                    // The first subscribeOn(io) still decides where the request subscribes. The
                    // disposable is registered so the request is tied to this presenter's
                    // lifetime.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MyAttentionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MyAttentionBean> responseData) {
                        // A false isSuccess shows the reply's message and skips the view's
                        // handler, so the list on screen is left as it was.
                        if (responseData.isSuccess()) {
                            msg.what = 0;
                            msg.obj = responseData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(responseData.getMsg());
                        }
                    }
                });
    }

    public void search(Message msg,String proUser,String nowUser,String positionNumList,String pageNo,String pageSize){
        mModel.search(proUser,nowUser,positionNumList,pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<PresenterStarBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<PresenterStarBean> responseData) {
                        if (responseData.isSuccess()) {
                            // A what of 1 marks a search result, as opposed to 0 for the attention
                            // list. The view's handler must branch on these same codes.
                            msg.what= 1;
                            msg.obj = responseData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(responseData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the base teardown first, then releases this presenter's reference to the error
        // handler.
        mErrorHandler=null;
    }
}
