/*
 * Issues two repository requests and reports each result to the view that the caller's Message
 * targets. sendMoonData passes four strings and returns detail data, while sendMoon passes three
 * strings and returns untyped data. Both share one pipeline: subscribe on an IO thread, show
 * loading and handle the reply on the main thread, and hide loading when the request ends. Because
 * both answers go through the same Message route, the what code tells them apart: 0 for
 * sendMoonData and 1 for sendMoon. An unsuccessful reply in either case only shows its message
 * text.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.PresenterDetailsRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.PresenterDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PresenterDetailsPresenter extends BasePresenter<PresenterDetailsRepository>{

    private RxErrorHandler mErrorHandler;

    public PresenterDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PresenterDetailsRepository.class));
        // This handler is passed to every subscriber created by both request methods, so transport
        // and parsing errors go to it and never reach onNext.
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void sendMoonData(Message msg, String proUser, String positionNum, String nowUser, String continued){
        mModel.sendMoonData(proUser, positionNum, nowUser, continued)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) makes this block run on the main thread,
                    // while subscribeOn(io) above still moves the request off it. The disposable
                    // is registered so the request lives no longer than the presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<PresenterDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<PresenterDetailsBean> responseData) {
                        // isSuccess alone picks the branch. A false result leaves what and obj
                        // untouched and the view's handler uncalled.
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

    public void sendMoon(Message msg, String starUser, String continued, String nowUser){
        mModel.sendMoon(starUser, continued, nowUser)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> responseData) {
                        if (responseData.isSuccess()) {
                            // A what of 1 marks this reply as coming from sendMoon rather than
                            // sendMoonData, which uses 0. The view's handler must keep these codes
                            // in step.
                            msg.what = 1;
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
        // Runs the base teardown, then releases this presenter's reference to the error handler.
        mErrorHandler=null;
    }
}
