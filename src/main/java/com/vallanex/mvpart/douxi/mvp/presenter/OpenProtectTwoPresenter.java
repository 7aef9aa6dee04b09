/*
 * Hands a link name, id and phone to the repository's userProtect request and forwards the reply
 * to the view targeted by the caller's Message. The request subscribes on an IO thread, while the
 * loading indicator, the reply handling and the final hide all run on the Android main thread. A
 * successful reply is delivered with what = 0 and its data in obj, and an unsuccessful one only
 * displays its message.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.OpenProtectTwoRepository;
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

public class OpenProtectTwoPresenter extends BasePresenter<OpenProtectTwoRepository>{

    private RxErrorHandler mErrorHandler;

    public OpenProtectTwoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OpenProtectTwoRepository.class));
        // The app-wide error handler is passed to the subscriber below, which sends failed
        // requests to it, so onNext only ever sees parsed replies.
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void userProtect(Message msg, String linkName, String linkId, String linkPhone){
        mModel.userProtect(linkName,linkId,linkPhone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) makes this run on the main thread before
                    // the request starts. Adding the disposable binds the request to this
                    // presenter's lifetime.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<SettingBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<SettingBean> loginJsonBean) {
                        // Only isSuccess decides whether the view's handler is called. Otherwise
                        // the view just shows the reply's text, and doFinally still hides loading.
                        if (loginJsonBean.isSuccess()) {
                            msg.what = 0;
                            msg.obj = loginJsonBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(loginJsonBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the error handler reference after the base presenter's own cleanup has run.
        mErrorHandler=null;
    }
}
