/*
 * Passes a link name, id and phone to the repository's userProtect request and reports the outcome
 * to the view that the caller's Message targets. The request subscribes on an IO thread. Showing
 * and hiding the loading indicator and handling the reply happen on the Android main thread. A
 * successful reply reaches the view with what set to 0 and the response data in obj, while an
 * unsuccessful one only shows its message text.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.OpenProtectOKRepository;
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

public class OpenProtectOKPresenter extends BasePresenter<OpenProtectOKRepository>{

    private RxErrorHandler mErrorHandler;

    public OpenProtectOKPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OpenProtectOKRepository.class));
        // The app-wide error handler is given to the subscriber below, so network or parsing
        // failures go there and never reach onNext.
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void userProtect(Message msg, String linkName,String linkId,String linkPhone){
        mModel.userProtect(linkName,linkId,linkPhone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // This block runs on the main thread because the later subscribeOn(mainThread)
                    // governs doOnSubscribe, while the earlier subscribeOn(io) still decides where
                    // the request subscribes. Registering the disposable ties the request to this
                    // presenter's lifetime.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<SettingBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<SettingBean> responseData) {
                        // Only a successful reply is delivered to the view's handler. Otherwise
                        // the server text is shown, and doFinally still hides the loading
                        // indicator in both cases.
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
        // Runs the base teardown first, then releases this presenter's reference to the shared
        // error handler.
        mErrorHandler=null;
    }
}
