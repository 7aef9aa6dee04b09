/*
 * Handles a live room's server calls through StreamingDetailsRepository: entering a room by liveId
 * and recordId, ending a live by liveId, and fetching IM login data. Each method runs its request
 * on the IO scheduler, shows loading on subscribe, and hides it in doFinally on the main thread.
 * It then delivers a successful payload to the Message's target view under its own what code: 0
 * for enterLiveBean, 1 for LiveEndBean, 2 for IMLogding. Failed replies only show the server msg,
 * and errors go to the shared RxErrorHandler that onDestroy releases.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.StreamingDetailsRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.IMLogding;
import com.vallanex.mvpart.douxi.mvp.model.entity.LiveEndBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.enterLiveBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class StreamingDetailsPresenter extends BasePresenter<StreamingDetailsRepository> {
    /**
     * One handler serves all three subscribers. It is assigned in the constructor and nulled in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public StreamingDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(StreamingDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 进入直播间: what 0 with enterLiveBean.
     */
    public void enterLive(Message message, String liveId, String recordId) {
        // The outer subscribeOn(io) sets the request thread. The inner subscribeOn(mainThread)
        // only decides where doOnSubscribe runs, so showLoading touches the view on the UI thread.
        mModel.enterLive(liveId, recordId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the base presenter keeps the request tracked
                    // for disposal. The target must implement IView, or the cast throws.
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<enterLiveBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<enterLiveBean> json) {
                        if (json.isSuccess()) {
                            // Code 0 marks the room-entry reply, and obj holds its enterLiveBean.
                            message.what = 0;
                            message.obj = json.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * 结束直播: what 1 with LiveEndBean.
     */
    public void liveEnd(Message message, String liveId) {
        mModel.liveEnd(liveId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<LiveEndBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<LiveEndBean> json) {
                        if (json.isSuccess()) {
                            // Code 1 separates the end-of-live reply from room entry (0) and IM
                            // login (2) in the shared handler.
                            message.what = 1;
                            message.obj = json.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * IM 登录信息: what 2 with IMLogding.
     */
    public void loginIM(Message message) {
        mModel.loginIM()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<IMLogding>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<IMLogding> json) {
                        if (json.isSuccess()) {
                            // Code 2 carries IMLogding. If loginIM and enterLive run together,
                            // their replies arrive in whatever order the server answers, and the
                            // what code is the only way to tell them apart.
                            message.what = 2;
                            message.obj = json.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so none of the three request methods may run after
        // destruction.
        this.mErrorHandler = null;
    }
}
