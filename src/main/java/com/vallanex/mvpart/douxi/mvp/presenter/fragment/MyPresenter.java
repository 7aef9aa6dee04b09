/*
 * Fetches data for a user screen, user index info and starPower, each through MyRepository and
 * reported to the caller's Message. Both methods follow the same path. The request runs on io,
 * loading is shown on subscribe and hidden when the stream ends. The data is sent with what = 0
 * for user info or 1 for starPower, and the server message is shown when the reply isn't
 * successful. userIndexInfo expects a BaseJson wrapper, while starPower expects BaseJsonData.
 */
package com.vallanex.mvpart.douxi.mvp.presenter.fragment;

import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;
import com.vallanex.mvpart.douxi.mvp.model.fragment.MyRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyPresenter extends BasePresenter<MyRepository> {
    /**
     * Set from the app component in the constructor and cleared in onDestroy after the base class
     * cleanup.
     */
    private RxErrorHandler mErrorHandler;

    public MyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

    public void userIndexInfo(final Message msg) {
        // The io subscribeOn nearest the source runs the request. The later main-thread
        // subscribeOn governs doOnSubscribe, so showLoading runs on the UI thread. observeOn
        // brings onNext and doFinally back there.
        mModel.userIndexInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<LoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<LoginBean> loginBeanBaseJsonData) {
                        // isSuccess decides the branch: only a successful reply reaches the view
                        // through handleMessageToTargetUnrecycle. Otherwise the view just gets
                        // showMessage with the server text, and what is left unset.
                        if (loginBeanBaseJsonData.isSuccess()) {
                            msg.what = 0;
                            msg.obj = loginBeanBaseJsonData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJsonData.getMsg());
                        }
                    }
                });

    }

    public void starPower(final Message msg) {
        mModel.starPower()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<HomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<HomeBean> homeBeanBaseJsonData) {
                        if (homeBeanBaseJsonData.isSuccess()){
                            msg.what=1;
                            msg.obj=homeBeanBaseJsonData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(homeBeanBaseJsonData.getMsg());
                        }
                    }
                });
    }
}
