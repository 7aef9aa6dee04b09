/*
 * Sends two requests for the view behind a caller's Message: liveEnd sends a userId and returns a
 * LiveEndBean as what 0, and loginIM fetches IMLogding data as what 1. Both chains subscribe on an
 * io thread and show and hide the loading indicator on the main thread. Each delivers to the
 * target only when the body reports success, otherwise showing its message. The what code lets one
 * target handler tell the two replies apart.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.OneselfSinatvRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.IMLogding;
import com.vallanex.mvpart.douxi.mvp.model.entity.LiveEndBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class OneselfSinatvPresenter extends BasePresenter<OneselfSinatvRepository> {

    /**
     * Shared by both subscribers, so transport and parse errors from either call go to the
     * app-wide handler; released in onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public OneselfSinatvPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OneselfSinatvRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }





    public void liveEnd(Message message, String userId)
    {
        // A retry count of 0 means a failed liveEnd call is not repeated; the error goes straight
        // to the handler.
        mModel.liveEnd(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // On the main thread because the later subscribeOn(mainThread) is the nearest
                    // one after doOnSubscribe.
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<LiveEndBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<LiveEndBean> resources) {
                        if (resources.isSuccess()) {
                            message.what = 0;
                            message.obj = resources.getData();
                            message.handleMessageToTargetUnrecycle();
                        }
                        else {
                            message.getTarget().showMessage(resources.getMsg());
                        }

                    }
                });
    }








    public void loginIM(Message message)
    {
        mModel.loginIM()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<IMLogding>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<IMLogding> resources) {
                        if (resources.isSuccess()) {
                            // what 1 keeps the loginIM result apart from liveEnd's what 0 when
                            // both reach the same target.
                            message.what = 1;
                            message.obj = resources.getData();
                            message.handleMessageToTargetUnrecycle();
                        }
                        else {
                            // A rejected login leaves the message untouched and only shows the
                            // server text.
                            message.getTarget().showMessage(resources.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
