/*
 * Fetches IM login parameters through MainRepository and hands them to the view inside the
 * caller's Message. loginIM runs the request on an io thread and shows loading when it subscribes.
 * It hides loading when the stream ends, however it ends. On success it stores the response data
 * in msg.obj with what 0. A server-side failure is shown as text, and stream errors go to the
 * shared RxErrorHandler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MainRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.IMLogding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MainPresenter extends BasePresenter<MainRepository> {
    /**
     * Shared error handler taken from AppComponent; ErrorHandleSubscriber routes any stream error
     * to it, and onDestroy drops it.
     */
    private RxErrorHandler mErrorHandler;

    public MainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MainRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 请求IM登录参数
     *
     * @param msg
     */

    public void loginIM(Message msg) {
        // The first subscribeOn puts the network call on an io thread. The second, placed after
        // doOnSubscribe, makes showLoading run on the main thread. observeOn then moves onNext and
        // doFinally to the main thread as well.
        mModel.loginIM()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the subscription with the base presenter lets the request be
                    // cancelled together with the presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the loading indicator
                    // never stays on screen.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<IMLogding>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<IMLogding> baseJsonData) {
                        // When the server marks the reply unsuccessful, its text is shown and no
                        // message reaches the view's handler.
                        if (baseJsonData.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseJsonData.getData();
                            // This delivers the Message to the view without returning it to the
                            // pool, so what and obj are not cleared after handling.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseJsonData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup so the error handler reference is released last.
        this.mErrorHandler = null;
    }
}
