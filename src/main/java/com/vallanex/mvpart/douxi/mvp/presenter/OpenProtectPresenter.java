/*
 * Sends a link name, id and phone through the repository's userProtect call and reports the result
 * to the view reached through the given Message. Work is subscribed on an IO thread, while the
 * loading indicator and the reply are handled on the Android main thread. On success the view
 * receives what = 0 with the response data in obj, and on failure it only gets the server message
 * shown.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.OpenProtectRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.SettingBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class OpenProtectPresenter extends BasePresenter<OpenProtectRepository>{

    private RxErrorHandler mErrorHandler;

    public OpenProtectPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OpenProtectRepository.class));
        // The error handler from the app component goes to each subscriber created here, so
        // request errors are routed to it instead of to onNext.
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void userProtect(Message msg,String linkName,String linkId,String linkPhone){
        mModel.userProtect(linkName,linkId,linkPhone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Because of the following subscribeOn(mainThread), this side effect runs on
                    // the main thread and can safely touch the view. The IO subscribeOn above it
                    // keeps the request itself off the main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<SettingBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<SettingBean> responseData) {
                        // The reply's isSuccess flag picks the branch. A failed reply never
                        // reaches the view's message handler, and hideLoading runs from doFinally
                        // either way.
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
        // Clears the error handler reference only after the base presenter has finished its own
        // teardown.
        mErrorHandler=null;
    }
}
