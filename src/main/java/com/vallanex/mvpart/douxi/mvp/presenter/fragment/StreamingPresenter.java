/*
 * Loads one page of the live-stream list, with page and rows passed as strings, and reports it to
 * the caller's Message target. The request runs on io, while loading, the result and the failure
 * message are handled on the main thread. Transport errors go to the shared RxErrorHandler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter.fragment;

import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.StreamingBean;
import com.vallanex.mvpart.douxi.mvp.model.fragment.StreamingRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class StreamingPresenter extends BasePresenter<StreamingRepository> {
    private RxErrorHandler mErrorHandler;

    public StreamingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(StreamingRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 直播列表: what 0 with StreamingBean.
     */
    public void liveIndex(Message message, String page, String rows) {
        // The subscribeOn(io) closest to the request sets where it runs, and the later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
        // doFinally hides the loading on success, error or disposal.
        mModel.liveIndex(page, rows)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with BasePresenter so it is disposed along with
                    // the presenter.
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<StreamingBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<StreamingBean> json) {
                        // Only a response flagged successful reaches the view's handleMessage;
                        // otherwise its msg is shown through showMessage.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
