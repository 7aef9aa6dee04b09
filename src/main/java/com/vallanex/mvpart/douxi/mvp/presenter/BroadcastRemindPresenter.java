/*
 * Drives the live-start reminder screen with three requests: listing reminders, flipping the
 * global reminder switch, and flipping one anchor's reminder. The two toggles call the same model
 * method and differ only in the opId and opType strings they pass. Every request runs on io, with
 * loading shown on subscribe and hidden at the end. Success reaches the Message target with code
 * 0, 1 or 2, while a refusal goes to showMessage with the server's msg.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.BroadcastRemindRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.BroadcastRemindBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class BroadcastRemindPresenter extends BasePresenter<BroadcastRemindRepository> {
    private RxErrorHandler mErrorHandler;

    public BroadcastRemindPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(BroadcastRemindRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 开播提醒列表 (opType "0"): what 0 with BroadcastRemindBean.
     */
    public void liveNotify(Message message, String page, String rows, String opId, String opType, String isOpen) {
        // All five arguments, including opType and isOpen, are forwarded as given, so the list
        // call depends on the caller passing the listing opType.
        mModel.liveNotify(page, rows, opId, opType, isOpen)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Called on the main thread because of the later subscribeOn, so showLoading
                    // may update the view.
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<BroadcastRemindBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<BroadcastRemindBean> json) {
                        // A false success flag means no code is delivered; the screen only gets
                        // showMessage.
                        if (json.isSuccess()) {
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
     * 总开关: opType "1", isOpen "1" on / "0" off. Success arrives as what 1.
     */
    public void liveNotify1(Message message, String isOpen) {
        // Empty strings fill the first three slots because the global switch names no page, row
        // count or reminder.
        mModel.liveNotify1("", "", "", "1", isOpen)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> json) {
                        if (json.isSuccess()) {
                            message.what = 1;
                            // obj is the raw data, typed only as Object, so the target must cast
                            // it itself.
                            message.obj = json.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * One anchor's reminder: opType "2", opId = notifyId (the server toggles it). Success arrives as what 2.
     */
    public void liveNotify2(Message message, String notifyId, String isOpen) {
        // Reuses liveNotify1 rather than a separate model call; only the third slot (the reminder
        // id) and the fourth ("2") differ from the global toggle.
        mModel.liveNotify1("", "", notifyId, "2", isOpen)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> json) {
                        if (json.isSuccess()) {
                            // Code 2 separates this per-anchor result from the global switch
                            // result (1), since both arrive at the same target.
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
        // Done after super.onDestroy, dropping only the presenter's reference to the shared error
        // handler.
        this.mErrorHandler = null;
    }
}
