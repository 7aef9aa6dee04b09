/*
 * Runs the two moon application requests for a view and reports back through the MVPArt Message:
 * what 0 carries the permission data, what 1 the apply result. Both chains fetch on an io thread,
 * show loading on subscribe and hide it in doFinally. Replies with a failed status go to
 * showMessage, while transport errors go to the shared RxErrorHandler.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import com.vallanex.mvpart.douxi.mvp.model.entity.AboutSuperMoonBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ExclusiveMonnePresenter extends BasePresenter<ExclusiveMonneRepository> {
    /**
     * Shared handler taken from the AppComponent, and each subscriber below routes its errors to
     * it.
     */
    private RxErrorHandler mErrorHandler;

    public ExclusiveMonnePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ExclusiveMonneRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 云月申请权限
     *
     * @param msg
     */
    public void moonApplyCondition(Message msg) {
        mModel.moonApplyCondition()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))                     //  失败后的retry配置
                .doOnSubscribe(disposable -> {      //  订阅的时候执行
                    // Added to the presenter's disposables so that disposing them stops the
                    // request.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<AboutSuperMoonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<AboutSuperMoonBean> data) {
                        // A reply whose isSuccess is false is shown as text, and no message is
                        // sent.
                        if (data.isSuccess()) {
                            msg.what = 0;
                            msg.obj = data.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(data.getMsg());
                        }
                    }
                });
    }


    /**
     * 云月申请
     *
     * @param msg
     */
    public void moonApply(Message msg) {
        mModel.moonApply()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))                     //  失败后的retry配置
                .doOnSubscribe(disposable -> {      //  订阅的时候执行
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> data) {
                        if (data.isSuccess()) {
                            // Using what 1 lets the view's handler tell the apply result apart
                            // from the permission data sent as 0.
                            msg.what = 1;
                            msg.obj = data.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(data.getMsg());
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
