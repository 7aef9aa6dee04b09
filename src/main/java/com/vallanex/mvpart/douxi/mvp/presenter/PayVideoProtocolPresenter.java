/*
 * Requests common data from the repository with the fixed argument "3" and delivers the result to
 * the view that the caller's Message targets. The request subscribes on an IO thread, while the
 * loading indicator and the reply handling run on the Android main thread. A successful reply
 * reaches the view with what = 0 and the data in obj, and an unsuccessful one only shows its
 * message text.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.PayVideoProtocolRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.CommonBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PayVideoProtocolPresenter extends BasePresenter<PayVideoProtocolRepository>{

    private RxErrorHandler mErrorHandler;

    public PayVideoProtocolPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PayVideoProtocolRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void commonData(Message msg){
        // The argument is a literal, so every call asks for the same data, and callers cannot pick
        // another value through this method.
        mModel.commonData("3")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The subscribeOn(mainThread) below makes this block run on the main thread,
                    // so showLoading touches the view safely. The request itself still subscribes
                    // on IO.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<CommonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<CommonBean> responseData) {
                        // Only a successful reply is handed to the view's handler. hideLoading
                        // runs from doFinally in both branches.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the error handler reference once the base presenter has torn down.
        mErrorHandler=null;
    }
}
